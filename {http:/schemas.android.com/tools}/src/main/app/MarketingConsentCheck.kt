package app

import kotlinx.coroutines.flow.first

suspend fun TrackingSettingsRepository.checkMarketingConsent(): Boolean {
    // A missing key counts as no consent.
    return settingsDataStore.data.first()[TrackingSettingsRepository.marketingConsentKey] ?: false
}
