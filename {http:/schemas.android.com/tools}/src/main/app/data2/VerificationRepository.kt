package app.data2

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.TrackingSettingsRepository
import app.api.ApiService
import app.order.repository.OrderRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger2
import tracking.EventTrackingManager
import widgetupdate.FavouriteWidgetRepository

/**
 * Checks the session with the backend when the app starts, after a login and each time the app
 * comes back: it loads the app settings, reports the start-up and refreshes the user's data and
 * settings, then the user's orders, vouchers and widget in the background.
 */
class VerificationRepository(
    val context: Context,
    val scope: CoroutineScope,
    val apiService: ApiService,
    val userRepository: UserRepository,
    val authService: AuthService,
    val orderRepository: OrderRepository,
    val voucherRepository: VoucherRepository,
    val appRepository: AppRepository,
    val favouriteWidgetRepository: FavouriteWidgetRepository,
    val trackingSettingsRepository: TrackingSettingsRepository,
    val eventTrackingManager: EventTrackingManager,
    val notificationCompat: NotificationManagerCompat,
) {

    /**
     * Set when the app start ran the check itself, so the next trip to the background does not
     * run it again.
     */
    var isApplicationStarted = false

    /**
     * The check of the app start; true when the user is signed in with a session the backend
     * accepted.
     */
    suspend fun fetchVerification(): Boolean {
        isApplicationStarted = true
        return verifySession(true)
    }

    /**
     * The check right after a login stored new tokens; true when the new session holds.
     */
    suspend fun saveTokens(): Boolean = verifySession(false)

    /**
     * Returns true when the user is signed in and stays so after the checks. A refused token
     * clears the session on the way (the user is then signed out), while a failed request alone
     * keeps the user signed in with the stored data.
     */
    suspend fun verifySession(isAppStart: Boolean): Boolean {
        appRepository.fetchAppSettings()
            .onFailure { Logger2.logger.warn(it, "App settings not loaded") }
        if (isAppStart) {
            // The marketing SDKs follow the stored consent from the start.
            if (trackingSettingsRepository.isMarketingAllowed) {
                eventTrackingManager.trackingSdkController.enable()
            } else {
                eventTrackingManager.trackingSdkController.disable()
            }
        }
        if (!authService.tokenManager.hasValidTokens()) {
            return false
        }
        apiService.onStartup()
            .onFailure { Logger2.logger.warn(it, "Startup not reported") }
        try {
            userRepository.sync()
        } catch (e: Exception) {
            Logger2.logger.warn(e, "User not refreshed")
        }
        if (!authService.tokenManager.hasValidTokens()) {
            return false
        }
        scope.launch { refreshUserContent() }
        return true
    }

    /**
     * The user's own content that depends on the session; each part fails on its own.
     */
    private suspend fun refreshUserContent() {
        try {
            orderRepository.sync()
        } catch (e: Exception) {
            Logger2.logger.warn(e, "Orders not synced")
        }
        voucherRepository.refreshVouchers()
            .onFailure { Logger2.logger.warn(it, "Vouchers not refreshed") }
        favouriteWidgetRepository.refreshWidget()
    }
}
