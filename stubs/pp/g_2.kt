// Minified Retrofit CompletableFutureCallAdapterFactory callback: kind 0 completes with the body (BodyCallback), kind 1 with the Response (ResponseCallback).
package pp

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class g_2(private val adapter: Any?, private val kind: Int, private val future: h_2) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (kind == 1) {
            future.complete(response)
        } else if (response.isSuccessful) {
            future.complete(response.body())
        } else {
            future.completeExceptionally(HttpException(response))
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        future.completeExceptionally(t)
    }
}
