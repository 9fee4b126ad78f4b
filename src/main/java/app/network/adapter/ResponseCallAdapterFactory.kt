package app.network.adapter

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ResponseCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next factory. Only a parameterized Call is handled.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType)
            return null

        val responseType = getParameterUpperBound(0, returnType)
        // Result must be parameterized because the adapter reads its type argument.
        if (responseType !is ParameterizedType || responseType.rawType != Result::class.java)
            return null

        return ResponseCallAdapter(
            0, responseType
        )
    }
}

private val resultValue = Result::class.java.getDeclaredField("value").apply { isAccessible = true }

/**
 * A suspend method of [service] that has its answer before it suspends returns its [Result] boxed,
 * while the compiled caller takes a value returned at once unboxed; this hands that one on unboxed.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> withUnboxedResults(service: T, type: Class<T>): T =
    Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        val answer = try {
            method.invoke(service, *(args ?: emptyArray()))
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
        if (answer is Result<*>) resultValue.get(answer) else answer
    } as T
