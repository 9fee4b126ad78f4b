package errors

import app.exception.ApiException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import retrofit2.HttpException

private val errorJson = Json { ignoreUnknownKeys = true; isLenient = true }

/**
 * Turns an HTTP error into an [ApiException] carrying the backend's error code, read from an error
 * body shaped {"errors":[{"code":"...","message":"..."}]} (or a top-level "code"/"message").
 * Any other throwable, such as an IOException, is returned unchanged.
 */
fun Throwable.wrap(): Throwable {
    if (this !is HttpException) return this
    val status = code()
    val body = try {
        response()?.errorBody()?.string()
    } catch (e: Exception) {
        null
    }
    var errorCode: String? = null
    var errorMessage: String? = null
    if (!body.isNullOrBlank()) {
        try {
            val root = errorJson.parseToJsonElement(body) as? JsonObject
            val first = root?.get("errors")?.jsonArray?.firstOrNull()?.jsonObject ?: root
            errorCode = first?.get("code")?.jsonPrimitive?.contentOrNull
            errorMessage = first?.get("message")?.jsonPrimitive?.contentOrNull
        } catch (e: Exception) {
            // Not a JSON error body: only the status is known.
        }
    }
    if (errorCode == null && status == 401) errorCode = "UNAUTHORIZED"
    return ApiException(errorCode, errorMessage ?: message(), status).also { it.initCause(this) }
}
