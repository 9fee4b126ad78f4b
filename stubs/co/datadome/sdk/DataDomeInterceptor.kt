// Stand-in for the DataDome SDK's OkHttp interceptor (outside SDK, not available): passes every request through unchanged.
package co.datadome.sdk

import android.app.Application
import okhttp3.Interceptor
import okhttp3.Response

class DataDomeInterceptor(val application: Application, val sdk: DataDomeSDK) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
