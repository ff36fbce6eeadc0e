package cn.solroto.api.model

import java.io.Serializable

/** One installed app in the app-list upload (PUT /track/app/batch). */
data class AppBatchItem(
    val package_name: String?,
    val app_name: String?,
    val version_name: String?,
    val version_code: Long?
) : Serializable
