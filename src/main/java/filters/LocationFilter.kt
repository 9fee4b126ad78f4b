package filters

import app.AppPreferences

/**
 * The location the item lists are filtered by.
 */
object LocationFilter {

    /** "Your location", "Selected location" or "No selected location". */
    @JvmStatic
    fun selectedLocationName(): String = AppPreferences.getSelectedLocationName()
}
