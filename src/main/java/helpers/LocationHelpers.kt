package helpers

import app.AppPreferences

/**
 * The search radius in km sent with discover requests: the radius the user chose, or null when
 * none was chosen, which leaves the backend's default.
 */
fun chosenSearchRadius(): Double? = AppPreferences.savedDistanceKm().takeIf { it > 0.0 }
