package app

/** The name of the location the user picked for the feed, "No selected location" when none was picked. */
fun getSelectedLocation(): String = AppPreferences.getSelectedLocationName()
