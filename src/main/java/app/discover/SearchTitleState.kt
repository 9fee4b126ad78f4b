package app.discover

/** State shared by the search screen's observers: the latest label state, true when the last page found nothing. */
class SearchTitleState {
    var isEmpty: Any? = null
}
