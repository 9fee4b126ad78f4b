package app.network.json

import java.lang.reflect.Type
import kotlinx.serialization.KSerializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Retrofit converter for every @Serializable body type, sent and read as [contentType].
 */
class JsonConverterFactory(
    private val contentType: MediaType,
    private val serializer: JsonSerializer
) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val loader = serializer.serializer(type)
        return Converter<ResponseBody, Any?> { body -> body.use { serializer.fromResponseBody(loader, it) } }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val saver: KSerializer<Any?> = serializer.serializer(type)
        return Converter<Any?, RequestBody> { value -> serializer.toRequestBody(contentType, saver, value) }
    }
}
