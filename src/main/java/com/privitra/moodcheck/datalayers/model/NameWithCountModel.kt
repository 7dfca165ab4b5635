/*
 * Pairs a mood name with an Int count; both fields are read-only.
 */
package com.privitra.moodcheck.datalayers.model

data class NameWithCountModel(
    val moodName: String,
    val count: Int
)
