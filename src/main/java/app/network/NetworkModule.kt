/*
 * Supplies the polymorphic JSON serializers module for item types and builds the app's
 * OkHttpClient. The module maps three BasicItem subclasses and falls back to Item for any other
 * discriminator. createOkHttpClient chains request decoration, the DataDome interceptor and, when
 * given an auth service, token refresh. Below API 22 it also installs a TLS 1.2 socket factory; if
 * that setup fails, the error is logged and the client is built without it.
 */
package app.network

import android.app.Application
import android.os.Build
import app.deeplink.ActionHandler
import app.AuthTokens
import app.api.AuthApiService
import app.api.TLSSocketFactory
import app.auth.TokenAuthenticator
import app.ui2.ServerHolder
import app.core.Factories
import app.interceptors.ApiRequestInterceptor
import app.interceptors.TokenRefreshInterceptor
import co.datadome.sdk.DataDomeInterceptor
import co.datadome.sdk.DataDomeSDK
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ManufacturerItem
import java.security.KeyStore
import java.util.Collections
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import timber.log.Timber

class NetworkModule : JsonFactory {

    val json : SerializersModule = SerializersModule {
        polymorphic(BasicItem::class) {
            subclass(Item::class, Item.serializer())
            subclass(SeltaRiaItem::class, SeltaRiaItem.serializer())
            subclass(ManufacturerItem::class, ManufacturerItem.serializer())
            defaultDeserializer(ItemSerializerProvider)
        }
    }

    override val module: SerializersModule
        get() = json

    /**
     * Built eagerly at construction and handed this instance. The json module is already set by
     * then, because Kotlin initialises properties in declaration order.
     */
    val apiService : vo.q_2 = Factories.create(ActionHandler(26, this))

    companion object {
        fun createOkHttpClient(
            application: Application,
            authTokens: AuthTokens,
            authApiService: AuthApiService?,
            serverHolder: ServerHolder,
            correlationId: String
        ): OkHttpClient {
            return OkHttpClient.Builder().apply {
                connectTimeout(30, TimeUnit.SECONDS)
                writeTimeout(30, TimeUnit.SECONDS)
                readTimeout(30, TimeUnit.SECONDS)
                // OkHttp retries failed connections itself, and connect, write and read each get
                // their own 30-second limit.
                retryOnConnectionFailure(true)
                followRedirects(true)
                // Interceptors run in the order they are added, so ApiRequestInterceptor sees each
                // request before the DataDome and token-refresh interceptors.
                addInterceptor(ApiRequestInterceptor(authTokens, correlationId, serverHolder))
                val dataDomeInterceptor =
                    DataDomeInterceptor(
                        application,
                        DataDomeSDK.with(
                            application,
                            "YOUR_DATADOME_CLIENT_KEY",
                            "24.1.0"
                        )
                    )
                addInterceptor(dataDomeInterceptor)
                // Without an auth service there is no token refresh and no authenticator, so 401
                // responses reach the caller unchanged.
                if (authApiService != null) {
                    addInterceptor(TokenRefreshInterceptor(authApiService, authTokens))
                    authenticator(TokenAuthenticator(authApiService, authTokens))
                }
                if (Build.VERSION.SDK_INT < 22) enableLegacyTls()
            }.build()
        }

        private fun OkHttpClient.Builder.enableLegacyTls() {
            try {
                // Use the platform's default trust manager
                val trustManagerFactory: TrustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm()
                )
                // A null KeyStore makes the factory use the platform's default trusted
                // certificates.
                trustManagerFactory.init(null as KeyStore?)
                val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
                // sslSocketFactory needs exactly one X509TrustManager. Any other result throws
                // here, and the catch below logs it.
                check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) {
                    "Unexpected default trust managers:" + trustManagers.contentToString()
                }
                val trustManager: X509TrustManager = trustManagers[0] as X509TrustManager

                val sslContext: SSLContext = SSLContext.getInstance("TLSv1.2")
                // Null key managers, trust managers and random source select the provider
                // defaults.
                sslContext.init(null, null, null)
                val sslSocketFactory: SSLSocketFactory = TLSSocketFactory(sslContext.socketFactory)

                // Restrict the modern spec to TLS 1.2, keeping the compatible and cleartext specs as fallbacks
                val connectionSpecs = listOf(
                    (ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .allEnabledCipherSuites()
                        .build()),
                    ConnectionSpec.COMPATIBLE_TLS,
                    ConnectionSpec.CLEARTEXT
                )
                sslSocketFactory(sslSocketFactory, trustManager)
                // OkHttp tries these specs in list order, so a failed TLS 1.2 handshake falls back
                // to the compatible spec; cleartext applies only to http URLs.
                connectionSpecs(Collections.unmodifiableList(connectionSpecs))
            } catch (e: Exception) {
                Timber.tag("OkHttpTLSCompat").e(e)
            }
        }
    }
}
