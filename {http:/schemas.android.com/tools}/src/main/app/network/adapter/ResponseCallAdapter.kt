package app.network.adapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import retrofit2.Call
import retrofit2.CallAdapter

/**
 * Kind 0 wraps the call so that results arrive as [Result]; the other kinds
 * return a future that a callback completes.
 */
class ResponseCallAdapter(
    private val kind: Int,
    private val responseType: Type
) :
    CallAdapter<Any, Any> {

    /**
     * For kind 0, the body type given to converters is computed by pm.e_2.y from the parameterized
     * Result type. Other kinds use the declared type unchanged.
     */
    override fun responseType(): Type {
        return when (kind) {
            0 -> (responseType as ParameterizedType).actualTypeArguments[0].let { if (it is WildcardType) it.upperBounds[0] else it }
            else -> responseType
        }
    }

    override fun adapt(call: Call<Any>): Any {

        return when (kind) {
            0 -> DelegatingCall(call)
            1 -> adaptDeferred(call)
            else -> adaptDeferred(call)
        }
    }

    /**
     * The request is enqueued at once, so it starts when adapt runs. Kind 1 passes 0 to pp.g_2 and
     * other kinds pass 1.
     */
    private fun adaptDeferred(call: Call<Any>): pp.h_2 {
        return when (kind) {
            1 -> pp.h_2(call).apply {
                call.enqueue(pp.g_2(
                    this@ResponseCallAdapter, 0, this))
            }
            else -> pp.h_2(call).apply {
                call.enqueue(pp.g_2(
                    this@ResponseCallAdapter, 1, this))
            }
        }
    }
}
