package favorites

/** The favourites list's empty state hands its button's tap to [onEmptyButtonClick] (favorites.ActionDispatcher kind 2). */
class FavoritesAdapter(val onEmptyButtonClick: () -> Unit)
