// Minified Retrofit CompletableFutureCallAdapterFactory.CallCancelCompletableFuture: a future that cancels its call.
package pp

import java.util.concurrent.CompletableFuture
import retrofit2.Call

class h_2(private val call: Call<*>) : CompletableFuture<Any?>() {
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        if (mayInterruptIfRunning) call.cancel()
        return super.cancel(mayInterruptIfRunning)
    }
}
