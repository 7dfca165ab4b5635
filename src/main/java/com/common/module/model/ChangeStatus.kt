package com.common.module.model

/**
 * The server's changeStatus object (AdDataResponse.changeStatus): the app that replaces this one,
 * shown by DemoActivity. Gson fills the fields by these names; a missing one stays null.
 */
class ChangeStatus(
    val name: String? = null,
    val description: String? = null,
    val logo: String? = null,
    val link: String? = null
)
