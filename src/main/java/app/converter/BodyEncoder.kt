package app.converter

import android.util.Base64

/** Encodes request bodies sent outside debug mode (Base64, no line breaks). */
object BodyEncoder {
    fun encode(bytes: ByteArray): ByteArray = Base64.encode(bytes, Base64.NO_WRAP)
}
