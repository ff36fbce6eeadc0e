package cn.solroto.api.model

/** The analytics server's reply envelope: {"code": int, "data": …}. */
data class DeviceApiRes<T>(val code: Int?, val data: T?)
