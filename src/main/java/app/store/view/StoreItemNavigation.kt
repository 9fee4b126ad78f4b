package app.store.view

import android.app.Activity
import app.navigation.Navigator

/**
 * Opens the item screen for an item of a store page: [type] is where it was opened from, the store
 * id goes as the deep-link id, and the tracking source (else the tracking screen, else [screenName])
 * names the opener.
 */
fun Navigator.Companion.openItemView(
    activity: Activity,
    itemId: String,
    storeId: String?,
    type: String?,
    trackingSource: String?,
    screenName: String?,
    trackingScreen: String?,
) {
    Navigator.openItemView(
        hostActivity = activity,
        itemId = itemId,
        deeplinkId = storeId,
        enterFrom = type,
        openedFrom = trackingSource ?: trackingScreen,
        screenName = screenName,
    )
}
