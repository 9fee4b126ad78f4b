package app.network.adapter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Presents a Call<Any> as Call<Result<Any>>. Through CallbackAdapter, the caller's callback only
 * ever receives onResponse.
 */
class DelegatingCall(val delegate: Call<Any>) : Call<Result<Any>> {
    override fun enqueue(callback: Callback<Result<Any>>) = delegate.enqueue(
        CallbackAdapter(callback, this)
    )

    override fun isCanceled() = delegate.isCanceled

    // Return the wrapped Result instead of throwing an exception
    override fun execute() = Response.success(
        Result.failure<Any>(RuntimeException("We don't use synchronous calls"))
    )

    override fun cancel() = delegate.cancel()

    /**
     * Wraps a cloned delegate so the copy can be enqueued on its own.
     */
    override fun clone() = DelegatingCall(delegate.clone())

    override fun request() = delegate.request()

    override fun isExecuted() = delegate.isExecuted

    override fun timeout() = delegate.timeout()
}
