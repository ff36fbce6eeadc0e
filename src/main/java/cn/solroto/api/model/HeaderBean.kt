package cn.solroto.api.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import app.clean.StringDecoder
import java.io.Serializable

data class HeaderBean(
        val device: Device,
        val os: Os = Os(),
        val ad: Ad = Ad(),
        val app: App,
        val market: Market?,
        val location: Location?,
        val risk: Risk?
) : Serializable {
    data class Location(val province: String?,
                        val city: String?,
                        val district: String?,
                        val street: String?,
                        val latitude: String?,//纬度
                        val longitude: String?//经度
    ) : Parcelable, Serializable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(province)
            parcel.writeString(city)
            parcel.writeString(district)
            parcel.writeString(street)
            parcel.writeString(latitude)
            parcel.writeString(longitude)
        }

        companion object CREATOR : Parcelable.Creator<Location> {
            override fun createFromParcel(parcel: Parcel): Location {
                return Location(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Location?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Ad(val mediation_type: Int = 1) : Serializable

    data class Os(
            val build_id: String = Build.ID,
            val huawei_os_type: String = huaweiOsType(),
            val release_version: String = Build.VERSION.RELEASE,
            val sdk_version_int: Int = Build.VERSION.SDK_INT,
            val core_version: String? = System.getProperty(StringDecoder.decode("")) ?: "",
            val version_incremental: String = Build.VERSION.INCREMENTAL
    ) : Serializable

    data class App(val id: String,
                   val package_name: String,
                   val version_name: String,
                   val version_code: Int,
                   val activation_time: String?,//安装激活时间
                   val install_time: String?//应用包安装时间
    ) : Serializable

    data class Device(val imei: String?,
                      val oaid: String?,
                      val mac: String?,
                      val android_id: String?,
                      val device_id: String?,
                      val bucket_id: String?,
                      val brand: String = Build.BRAND,
                      val manufacturer: String = Build.MANUFACTURER,
                      val model: String = Build.MODEL,
                      val board: String = Build.BOARD,
                      val hardware: String = Build.HARDWARE,
                      val fingerprint: String = Build.FINGERPRINT,
                      val host: String = Build.HOST,
                      val bdid: String?,
                      val tkid: String? = null,
                      val atid: String?
    ) : Serializable

    data class Market(val channel_code: String?, val market_code: String?) : Serializable

    data class Risk(val level: Int?, val code: String?, val advice: String?, val score: Int?, val tags: String?) : Serializable
}

// Looks up an OS brand through reflection; any failure counts as a non-match
private fun huaweiOsType() = runCatching {
    val cls = Class.forName(StringDecoder.decode(""))
    cls.getMethod(StringDecoder.decode("")).invoke(cls)?.toString().equals(StringDecoder.decode(""), true)
}.getOrDefault(false).takeIf { it }?.let { StringDecoder.decode("") } ?: StringDecoder.decode("")
