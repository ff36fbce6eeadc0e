package com.solroto.clean.ui.autov.model

/**
 * One automatic virus-kill time: hour and minute of the day and whether it is switched on. Saved
 * as Gson JSON, so the property names are the stored keys.
 */
data class AutoVirusBean(var hour: Int, var minute: Int, var switch: Boolean)
