package app.quarario.coroutines

/** What a sheet that loads its content shows: the content loading, nothing, an error, or nothing any more. */
sealed interface ContentState

data object Loading : ContentState

data object Empty : ContentState

data object Error : ContentState

data object Dismissed : ContentState
