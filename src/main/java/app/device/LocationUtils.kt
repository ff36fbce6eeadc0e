package app.device

import android.Manifest
import android.content.Context
import android.util.Log
import androidx.core.content.ContextCompat
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import android.content.pm.PackageManager

object LocationUtils {

    suspend fun requestLocation(context: Context): String {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Without fine location permission this returns the empty string and never starts a
            // client.
            return ""
        }

        // Up to three attempts; a blank address counts as a failure.
        var result = ""
        // The index is 1-based and is only passed to the listener for its log line.
        var index = 1
        do {
            try {
                result = fetchLocation(context, index)
            } catch (e: Throwable) {
                // A cancellation goes on to the caller; any other failure of one attempt is
                // printed and counts as a blank result, so the next attempt still runs.
                if (e is CancellationException) throw e
                e.printStackTrace()
            }
        } while (result.isBlank() && ++index <= 3)
        return result.ifBlank { "" }
    }

    suspend fun fetchLocation(context: Context, index: Int): String {
        // Each attempt builds a new client, so a listener that fires late from an earlier attempt
        // cannot resume a later one; the client is destroyed when its fix arrives or the attempt
        // is cancelled.
        val aMapLocationClient = AMapLocationClient(context)
        val aMapLocationClientOption = AMapLocationClientOption()
        return suspendCancellableCoroutine { c ->
            aMapLocationClient.setLocationListener(LocationListener(index, aMapLocationClient, c))
            aMapLocationClientOption.locationMode =
                AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            aMapLocationClientOption.isOnceLocation = true
            // A one-shot request with the latest fix gives exactly one callback, and that callback
            // resumes the continuation.
            aMapLocationClientOption.isOnceLocationLatest = true
            // The address is needed because the result is built from district and street.
            aMapLocationClientOption.isNeedAddress = true
            aMapLocationClient.setLocationOption(aMapLocationClientOption)
            aMapLocationClient.startLocation()
            c.invokeOnCancellation { aMapLocationClient.onDestroy() }
        }
    }

    private class LocationListener(
        private val index: Int,
        private val client: AMapLocationClient,
        private val continuation: CancellableContinuation<String>
    ) : AMapLocationListener {

        override fun onLocationChanged(mapLocation: AMapLocation) {
            Log.d(
                "__debug_sound_location",
                "getLocationCity, index = $index, errorCode = ${mapLocation.errorCode}, city = ${mapLocation.city}"
            )

            client.stopLocation()
            client.onDestroy()

            // The district counts only on success when it is non-blank and has no "****";
            // otherwise it is empty.
            val district =
                if (mapLocation.errorCode == AMapLocation.LOCATION_SUCCESS && mapLocation.district != null && mapLocation.district.isNotBlank() && !mapLocation.district.contains(
                        "****"
                    )
                ) {
                    mapLocation.district
                } else {
                    ""
                }

            val street =
                if (mapLocation.errorCode == AMapLocation.LOCATION_SUCCESS && mapLocation.street != null && mapLocation.street.isNotBlank() && !mapLocation.street.contains(
                        "****"
                    )
                ) {
                    mapLocation.street
                } else {
                    ""
                }

            // The continuation is resumed once per client. A fix with no usable parts gives a
            // single space, and requestLocation treats that as blank.
            continuation.resume("$district $street")
        }
    }
}
