package app.interceptors

import android.os.Build
import app.AppPreferences2
import app.AuthTokens
import app.ui2.ServerHolder
import java.util.Locale
import java.util.TimeZone
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Prepares every API request: sends it to the server currently held by [serverHolder] (so a
 * server change applies without rebuilding the client), and adds the session headers and, unless
 * the request carries "withoutAuthorization: true", the bearer access token. The marker header
 * itself never leaves the app.
 */
class ApiRequestInterceptor(
    private val authTokens: AuthTokens,
    private val correlationId: String,
    private val serverHolder: ServerHolder
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()

        // API paths all start with "api/" under the base URL; they are re-rooted on the held
        // server's base URL. Other requests (an absolute @GET URL) keep their own address.
        val base = serverHolder.environment.url.toHttpUrlOrNull()
        val url = original.url
        val apiIndex = url.encodedPath.indexOf("/api/")
        if (base != null && apiIndex >= 0) {
            val relative = url.encodedPath.substring(apiIndex + 1)
            val target = base.resolve(relative)
            if (target != null) {
                builder.url(target.newBuilder().encodedQuery(url.encodedQuery).build())
            }
        }

        // The environment list has a fixed address; the "environmentListUrl" setting points it at
        // another host (a backend on this machine).
        if (apiIndex < 0 && url.encodedPath.endsWith("/env/v1/list.json")) {
            AppPreferences2.settings.getString("environmentListUrl", null)?.toHttpUrlOrNull()?.let { builder.url(it) }
        }

        val withoutAuthorization = original.header(HEADER_WITHOUT_AUTHORIZATION) == "true"
        builder.removeHeader(HEADER_WITHOUT_AUTHORIZATION)
        if (!withoutAuthorization && original.header(HEADER_AUTHORIZATION) == null) {
            authTokens.getAuthorizationHeader()?.let { builder.header(HEADER_AUTHORIZATION, it) }
        }

        builder.header("X-Correlation-ID", correlationId)
        builder.header("Accept-Language", Locale.getDefault().toLanguageTag())
        builder.header("Accept", "application/json")
        builder.header("User-Agent", "Android/${Build.VERSION.RELEASE} (${Build.MANUFACTURER} ${Build.MODEL})")
        if (original.header("X-TimezoneOffset") == null) {
            builder.header("X-TimezoneOffset", (TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60_000).toString())
        }
        return chain.proceed(builder.build())
    }

    companion object {
        const val HEADER_AUTHORIZATION = "Authorization"
        const val HEADER_WITHOUT_AUTHORIZATION = "withoutAuthorization"
    }
}
