package app.exception

/**
 * An error answered by the backend: errorCode is the code from the error body (for example
 * "UNAUTHORIZED" or "ORDER_NOT_REDEEMABLE"), errorMessage its text and httpCode the HTTP status,
 * when known.
 */
class ApiException(
    val errorCode: String?,
    val errorMessage: String?,
    val httpCode: Int?
) : Exception(errorMessage ?: errorCode) {

    val code: String? get() = errorCode
}
