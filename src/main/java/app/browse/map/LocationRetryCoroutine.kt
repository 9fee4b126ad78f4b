/*
 * Both phases catch any Throwable and log its message. A failure while setting the radius or
 * resolving the location ends retry before items are fetched, while a failure while fetching or
 * drawing is only logged.
 */
package app.browse.map

import jalrilin.JalriLinFragment
import logging.Logger2
import util.ViewUtils

// Sets the radius, resolves the start location when it is missing, then loads the map items.
class LocationRetryCoroutine(val owner: JalriLinFragment) {
    suspend fun retry() {
        try {
            owner.radius = ViewUtils.defaultRadius()
            if (owner.startLocation == null) {
                owner.startLocation = owner.resolveStartLocation()
                val location = owner.userLocation
                // A null resolved location leaves the user location at 0.0, 0.0.
                location.setLatitude(owner.startLocation?.latitude ?: 0.0)
                location.setLongitude(owner.startLocation?.longitude ?: 0.0)
            }
        } catch (e: Throwable) { Logger2.log("Exception Ignored: " + e.message.toString()); return }
        try {
            owner.fetchMapItems()
            owner.drawRadiusCircle(owner.startLocation)
        } catch (e: Throwable) { Logger2.log("Exception Ignored: " + e.message.toString()) }
    }
}
