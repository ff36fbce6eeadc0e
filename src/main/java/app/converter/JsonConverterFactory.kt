/*
 * Retrofit asks this factory for a converter per body type, and each converter gets a Gson adapter
 * for that exact type. Requests go through GsonRequestBodyConverter with the debug flag, and
 * responses are parsed here.
 */
package app.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Gson converters for the analytics API: request bodies through GsonRequestBodyConverter
 * (encoded by BodyEncoder unless [debug]), replies read as JSON.
 */
class JsonConverterFactory(private val gson: Gson, private val debug: Boolean) : Converter.Factory() {
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        // The adapter is widened to Any so that one converter class can write whatever value
        // Retrofit passes.
        @Suppress("UNCHECKED_CAST")
        val adapter = gson.getAdapter(TypeToken.get(type)) as com.google.gson.TypeAdapter<Any>
        return GsonRequestBodyConverter(gson, adapter, debug)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        // body.use closes the response even when reading throws, and newJsonReader applies this
        // Gson's reader settings.
        return Converter<ResponseBody, Any> { body ->
            body.use { adapter.read(gson.newJsonReader(it.charStream())) }
        }
    }
}
