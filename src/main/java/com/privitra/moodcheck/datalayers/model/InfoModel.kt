/*
 * Holds an Int, a title and a description; Serializable, so instances can be written into a
 * Bundle.
 */
package com.privitra.moodcheck.datalayers.model

import java.io.Serializable

data class InfoModel(var info_lotte: Int, var title: String, var description: String):
    Serializable
