/*
 * Serialises a request value to JSON with the given Gson TypeAdapter into an in-memory buffer. The
 * bytes become the request body, sent as they are when debug is true and passed through
 * BodyEncoder otherwise. The media type and charset are built from encoded strings when the
 * converter is constructed.
 */
package app.converter

import app.clean.StringDecoder
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.Writer
import java.nio.charset.Charset
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Converter

internal class GsonRequestBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>,
    private val debug: Boolean
) : Converter<Any, RequestBody> {
    private val MEDIA_TYPE: MediaType = StringDecoder.decode("UEBAWF5SUURdWF8fWkdYXwsQV19QQkNRQwxlZHIaCQ==").toMediaType()
    private val UTF_8: Charset = Charset.forName(StringDecoder.decode("ZGR2GQ8="))
    @Throws(IOException::class)
    override fun convert(value: Any): RequestBody {
        val buffer = Buffer()
        val writer: Writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
        val jsonWriter = gson.newJsonWriter( writer)
        adapter.write(jsonWriter, value as T?)
        // Closing the JsonWriter also closes and flushes the OutputStreamWriter into the buffer,
        // so the buffer must only be read after this.
        jsonWriter.close()
        //写入byte数组
        val write = buffer.readByteArray()
        //是否加密
        val body = if (debug) {
            write
        } else {
            BodyEncoder.encode(write)
        }
        return RequestBody.create( MEDIA_TYPE,body )
    }

}
