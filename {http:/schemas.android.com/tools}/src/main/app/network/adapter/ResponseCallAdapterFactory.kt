package app.network.adapter

import java.lang.reflect.ParameterizedType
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
