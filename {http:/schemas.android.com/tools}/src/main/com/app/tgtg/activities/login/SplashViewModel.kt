package com.app.tgtg.activities.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data2.AuthService
import app.data2.UserRepository
import app.data2.VerificationRepository
import kotlinx.coroutines.CoroutineScope
import tracking.EventTrackingManager

/**
 * Checks the session while the splash is shown (loadSettings), then tells the splash where to
 * go: [verificationDone] carries whether the user is signed in. A deep link the splash was
 * opened with waits in [deepLinkHolder] under "DEEP_LINK".
 */
class SplashViewModel(
    private val applicationScope: CoroutineScope,
    val repository: VerificationRepository,
    val authService: AuthService,
    val userRepository: UserRepository,
    val eventTracker: EventTrackingManager,
    val deepLinkHolder: SavedStateHandle,
) : ViewModel() {

    /** True while the splash waits for the session check or a deep link. */
    val loading = MutableLiveData(true)

    /** Set once the session check ended: true when the user is signed in. */
    val verificationDone = MutableLiveData<Boolean>()

    var isUserVerified = false
        private set

    /** What the app settings say about this app version. */
    val config: SplashConfig
        get() = SplashConfig(
            SplashFeatureFlags(
                userRepository.getAppSettings().minSupportedAppVersion,
                appVersion(),
            )
        )

    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    fun handleVerification(isUserVerified: Boolean) {
        this.isUserVerified = isUserVerified
        setLoading(false)
        verificationDone.value = isUserVerified
    }

    private fun appVersion(): String? = try {
        val context = repository.context
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: Exception) {
        null
    }
}

/** The start-up settings the splash acts on. */
class SplashConfig(val featureFlags: SplashFeatureFlags)

/**
 * The force-update switch: disabled (the app may run) unless the settings name a minimum
 * version newer than this one.
 */
class SplashFeatureFlags(
    private val minSupportedVersion: String?,
    private val currentVersion: String?,
) {
    fun isDisabled(): Boolean {
        if (minSupportedVersion.isNullOrEmpty() || currentVersion.isNullOrEmpty()) return true
        return compareVersions(currentVersion, minSupportedVersion) >= 0
    }

    /** Compares dotted versions part by part as numbers ("1.10.0" is newer than "1.9.2"). */
    private fun compareVersions(first: String, second: String): Int {
        val a = first.split('.').map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
        val b = second.split('.').map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val diff = a.getOrElse(i) { 0 }.compareTo(b.getOrElse(i) { 0 })
            if (diff != 0) return diff
        }
        return 0
    }
}
