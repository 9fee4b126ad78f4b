package app.discover

/** State shared by the search screen's observers: the latest list error, null when none. */
class SearchTitleState {
    var error: Any? = null
}
