package app.network.adapter

import errors.wrap
import okhttp3.Protocol
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Bridges the delegate's callback to the caller's Result callback. Every outcome, including
 * transport errors and HTTP errors, arrives through onResponse.
 */
class CallbackAdapter(
    private val callback: Callback<Result<Any>>,
    private val call: DelegatingCall
) : Callback<Any> {

    /**
     * Failures are delivered as a successful Response that carries a failed Result, so callers
     * never get onFailure.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        callback.onResponse(this.call, Response.success(Result.failure<Any>(t.wrap())))
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val rawResponse = response.raw()
        val isSuccessful = rawResponse.isSuccessful
        if (isSuccessful) {
            // A 2xx response with a null body, such as 204, becomes a failed Result holding an
            // HttpException.
            val data = response.body()?.let { Result.success(it) }
            when {
                data != null -> {
                    val code = rawResponse.code
                    // Response.success rejects codes outside 200..299, so this check fails first
                    // with the actual code in the message.
                    if (code < 200 || code >= 300) {
                        throw IllegalArgumentException("code < 200 or >= 300: $code")
                    }
                    val successfulResponse = Response.success(
                        data,
                        okhttp3.Response.Builder()
                            .code(code)
                            .message("Response.success()")
                            .protocol(Protocol.HTTP_1_1)
                            .request(Request.Builder().url("http://localhost/").build())
                            .build()
                    )
                    callback.onResponse(this.call, successfulResponse)
                }
                else -> callback.onResponse(this.call, Response.success(Result.failure<Any>(HttpException(response))))
            }
        } else {
            // Non-2xx responses become a failed Result holding the wrapped HttpException.
            callback.onResponse(
                this.call,
                Response.success(Result.failure<Any>(HttpException(response).wrap()))
            )
        }
    }

}
