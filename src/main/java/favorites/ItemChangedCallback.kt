package favorites

/** The owner of the saved items list (the favourites tab) as its item rows name it. */
typealias ItemChangedCallback = ComponentProvider
