package app.api

import com.app.tgtg.model.remote.user.requests.RefreshTokenRequest
import com.app.tgtg.model.remote.user.response.LoginResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Token endpoints, served by a client without the token interceptors so a refresh never
 * triggers another refresh. Calls are synchronous, as they run inside OkHttp interceptors.
 */
interface AuthApiService {
    @POST("api/auth/v4/token/refresh")
    @Headers("withoutAuthorization: true")
    fun refreshToken(@Body request: RefreshTokenRequest): Call<LoginResponse>
}
