/*
 * Obtains the push token off the caller's thread and registers it with the app repository when it
 * differs from the one in the app settings; a null token ends the call and any exception is
 * dropped.
 */
package app.main

import app.ui2.FcmTokenCoroutine
import com.app.tgtg.activities.main.MainActivityViewModel
import kotlinx.coroutines.withContext
import app.AppPreferences2

class PushTokenRegistrar(
    private val viewModel: MainActivityViewModel,
) {
    suspend operator fun invoke() {
        try {
            val token = withContext(ho.p0_2.b) {
                FcmTokenCoroutine(null).invokeSuspend(Unit) as String?
            } ?: return

            val savedToken = AppPreferences2.appsettings.getString("pushToken", "")!!
            if (savedToken != token || savedToken.isEmpty()) {
                viewModel.appRepository.registerPushToken(token)
            }
        } catch (e: Exception) {
            // failures are ignored
        }
    }
}
