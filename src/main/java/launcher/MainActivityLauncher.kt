package launcher

/** The main screen's launcher and destination, under the names app.navigation.Navigator uses. */
typealias MainActivityLauncher = app.ui2.MainActivityNavigator

typealias MainDestination = app.ui2.Destination
