package app

/** The tracking settings' keys as the flag writers name them (TrackingSettingsRepository's key names). */
object PreferenceKeys {
    @JvmField
    val storedKey = b4.d_2("isTrackingSettingsSaved")

    @JvmField
    val flagKey = b4.d_2("allowMarketingDataCollection")
}

/** The key FlagWriteAction writes its flag under. */
object RegionPreferences {
    @JvmField
    val flagKey = b4.d_2("allowMarketingDataCollection")
}
