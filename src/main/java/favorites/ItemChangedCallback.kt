package favorites

/** The favourites list's callback handed to each item card: the list itself ([ComponentProvider]). */
typealias ItemChangedCallback = ComponentProvider
