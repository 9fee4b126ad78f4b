// The app's analytics event enum under the minified name (zd.j_2) that app.ui.screens.ScreenContent kind 17 uses.
package zd

typealias j_2 = tracking.TrackingEvent
