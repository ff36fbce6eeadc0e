package cn.solroto.api.model

import androidx.annotation.Keep
import app.clean.StringDecoder
import java.io.Serializable

@Keep
data class RegisterBean(
    val udid: String?,
    val bucket_id: String?,
    val activation_time: String?,
    val market_code: String?,
    val risk_level: Int?,
    val risk_advice: String?,
    val risk_score: Int?,
    val risk_tags: String?
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisterBean) return false

        if (udid != other.udid) return false
        if (bucket_id != other.bucket_id) return false
        if (activation_time != other.activation_time) return false
        if (market_code != other.market_code) return false
        if (risk_level != other.risk_level) return false
        if (risk_advice != other.risk_advice) return false
        if (risk_score != other.risk_score) return false
        if (risk_tags != other.risk_tags) return false

        return true
    }

    override fun hashCode(): Int {
        var result = udid?.hashCode() ?: 0
        result = 31 * result + (bucket_id?.hashCode() ?: 0)
        result = 31 * result + (activation_time?.hashCode() ?: 0)
        result = 31 * result + (market_code?.hashCode() ?: 0)
        result = 31 * result + (risk_level?.hashCode() ?: 0)
        result = 31 * result + (risk_advice?.hashCode() ?: 0)
        result = 31 * result + (risk_score?.hashCode() ?: 0)
        result = 31 * result + (risk_tags?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode(""))
            append(udid)
                .append(StringDecoder.decode(""))
                .append(bucket_id)
                .append(StringDecoder.decode(""))
                .append(activation_time)
                .append(StringDecoder.decode(""))
                .append(market_code)
                .append(StringDecoder.decode(""))
                .append(risk_level)
                .append(StringDecoder.decode(""))
                .append(risk_advice)
                .append(StringDecoder.decode(""))
                .append(risk_score)
                .append(StringDecoder.decode(""))
                .append(risk_tags)
                .append(')')
        }
    }
}
