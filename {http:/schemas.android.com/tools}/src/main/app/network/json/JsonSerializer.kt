package app.network.json

import java.lang.reflect.Type
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * The JSON format of the API, over kotlinx-serialization with the given module (polymorphic
 * items and their fallback). Unknown keys are ignored, nulls are left out of requests and a null
 * or unknown enum value falls back to the property's default.
 */
class JsonSerializer(module: SerializersModule) {

    val json: Json = Json {
        serializersModule = module
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
        explicitNulls = false
        encodeDefaults = true
    }

    @Suppress("UNCHECKED_CAST")
    fun serializer(type: Type): KSerializer<Any?> = json.serializersModule.serializer(type) as KSerializer<Any?>

    fun <T> fromResponseBody(loader: KSerializer<T>, body: ResponseBody): T =
        json.decodeFromString(loader, body.string())

    fun <T> toRequestBody(contentType: MediaType, saver: KSerializer<T>, value: T): RequestBody =
        json.encodeToString(saver, value).toRequestBody(contentType)
}
