package app.location

import app.AppPreferences

/** The saved search location: how it was chosen and its coordinates (0.0 when none was picked). */
object LocationPreferences {
    /** "Your location", "Selected location" or "No selected location". */
    @JvmStatic
    fun getLocationLabel(): String = AppPreferences.getLocationSelectionType()

    @JvmStatic
    fun getLatitude(): Double = AppPreferences.savedLatitude()

    @JvmStatic
    fun getLongitude(): Double = AppPreferences.savedLongitude()
}
