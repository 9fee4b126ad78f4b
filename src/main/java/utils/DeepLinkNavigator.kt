package utils

/** Opens the main screen on a destination, with where it was opened from: the main screen's launcher. */
typealias DeepLinkNavigator = app.ui2.MainActivityNavigator
