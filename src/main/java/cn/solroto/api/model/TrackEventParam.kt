package cn.solroto.api.model

import androidx.annotation.Keep
import app.clean.StringDecoder
import java.io.Serializable

/**
 * 通用埋点事件实体
 */
@Keep
data class TrackEventParam(
    val category: String?,
    val action: String?,
    val opt_label: String?,
    val opt_value: Long?,
    val opt_extra: OptExtra?
) : Serializable {

    data class OptExtra(
        val event_time: Long = 0,
        val ecpm: Double? = null,
        val ad_type: Int? = null,
        val request_id: String? = null
    ) : Serializable {
        override fun toString(): String {
            return buildString {
                append(StringDecoder.decode(""))
                    .append(event_time).append(StringDecoder.decode(""))
                    .append(ecpm).append(StringDecoder.decode(""))
                    .append(ad_type).append(StringDecoder.decode(""))
                    .append(request_id).append(')')
            }
        }
    }

    /**
     * 缓存键
     */
    fun cacheKey(): String {
        return buildString {
            append(category)
            append(StringDecoder.decode(""))
            append(action)
            append(StringDecoder.decode(""))
            append(opt_label)
        }
    }

    /**
     * 排除校验用的键
     */
    fun excludeKey(): String {
        return "${category}_${action}_${opt_label}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackEventParam) return false
        if (category != other.category) return false
        if (action != other.action) return false
        if (opt_label != other.opt_label) return false
        if (opt_value != other.opt_value) return false
        if (opt_extra != other.opt_extra) return false
        return true
    }

    override fun hashCode(): Int {
        var result = category?.hashCode() ?: 0
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (opt_label?.hashCode() ?: 0)
        result = 31 * result + (opt_value?.hashCode() ?: 0)
        result = 31 * result + (opt_extra?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode(""))
                .append(category)
                .append(StringDecoder.decode(""))
                .append(action)
                .append(StringDecoder.decode(""))
                .append(opt_label)
                .append(StringDecoder.decode(""))
                .append(opt_value)
                .append(StringDecoder.decode(""))
                .append(opt_extra).append(')')
        }
    }

    companion object {
        @JvmField val category_app = StringDecoder.decode("")
        @JvmField val category_page = StringDecoder.decode("")
        @JvmField val category_config = StringDecoder.decode("")
        @JvmField val category_scene = StringDecoder.decode("")
        @JvmField val category_device = StringDecoder.decode("")
        @JvmField val category_ad = StringDecoder.decode("")
        @JvmField val category_h5 = StringDecoder.decode("")
        @JvmField val action_start = StringDecoder.decode("")
        @JvmField val action_stop = StringDecoder.decode("")
        @JvmField val action_show = StringDecoder.decode("")
        @JvmField val action_get = StringDecoder.decode("")
        @JvmField val action_reg = StringDecoder.decode("")
        @JvmField val action_ping = StringDecoder.decode("")
        @JvmField val action_view = StringDecoder.decode("")
        private fun optExtraTime(): OptExtra {
            return OptExtra(event_time = System.currentTimeMillis())
        }

        /**
         * app启动事件
         */
        fun appStart(opt_label: String?): TrackEventParam {
            return TrackEventParam(category_app, action_start, opt_label, null, optExtraTime())
        }

        /**
         * app停止事件
         */
        fun appStop(opt_label: String?, opt_value: Long?): TrackEventParam {
            return TrackEventParam(category_app, action_stop, opt_label, opt_value, optExtraTime())
        }

        /**
         * 页面显示事件
         */
        fun pageShow(): TrackEventParam {
            return TrackEventParam(category_page, action_show, StringDecoder.decode(""), null, optExtraTime())
        }

        /**
         * 配置获取事件
         */
        fun configGet(opt_label: String = StringDecoder.decode("")): TrackEventParam {
            return TrackEventParam(category_config, action_get, opt_label, null, optExtraTime())
        }

        /**
         * 场景曝光事件
         * @param opt_label 场景 id
         */
        @JvmStatic
        fun sceneExpose(opt_label: String): TrackEventParam {
            return TrackEventParam(
                category_scene,
                StringDecoder.decode(""),
                opt_label.replace(StringDecoder.decode(""), "", ignoreCase = false),
                null,
                optExtraTime()
            )
        }

        /**
         * 场景展示事件
         * @param opt_label 场景 id
         */
        fun sceneShow(opt_label: String, opt_value: Int): TrackEventParam {
            return TrackEventParam(
                category_scene,
                action_show,
                opt_label.replace(StringDecoder.decode(""), "", ignoreCase = false),
                opt_value.toLong(),
                optExtraTime()
            )
        }

        /**
         * 设备注册事件
         */
        fun registerDevice(new: Boolean): TrackEventParam {
            return TrackEventParam(
                category_device,
                action_reg,
                if (new) StringDecoder.decode("") else StringDecoder.decode(""),
                null,
                optExtraTime()
            )
        }

        fun ping(): TrackEventParam {
            return TrackEventParam(category_device, action_ping, null, null, optExtraTime())
        }

        /**
         * h5页面事件
         */
        fun h5(opt_value: Int): TrackEventParam {
            return TrackEventParam(
                category_h5, action_view, StringDecoder.decode(""), opt_value.toLong(), optExtraTime()
            )
        }

        @JvmStatic
        @JvmOverloads
        fun device(action: String, label: String?, value: Int? = null): TrackEventParam {
            return TrackEventParam(category_device, action, label, value?.toLong(), optExtraTime())
        }

        /**
         * 广告事件
         */
        @JvmStatic
        @JvmOverloads
        fun ad(
            position_id: String,
            opt_label: String,
            price_gear: Int? = null,
            ecpm: Double? = null,
            reason_code: Int? = null,
            request_id: String? = null
        ): TrackEventParam {
            return TrackEventParam(
                category_ad, position_id, opt_label, price_gear?.toLong(),
                OptExtra(System.currentTimeMillis(), ecpm, reason_code, request_id)
            )
        }
    }
}
