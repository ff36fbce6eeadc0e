package cn.solroto.api.model

/** The analytics server's upload answer. */
data class OkBean(val ok: Boolean?)
