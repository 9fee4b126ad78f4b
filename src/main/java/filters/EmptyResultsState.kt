package filters

/**
 * What the search results show when nothing was found. States that offer a way out carry the
 * action their button runs.
 */
sealed class EmptyResultsState

/** Filters are active: the button resets them. */
class ResetFiltersState(val onAction: () -> Unit) : EmptyResultsState()

/** A search radius is set: the button widens it. */
class ExpandRadiusState(val onAction: () -> Unit) : EmptyResultsState()

/** Nothing narrows the search: only a message is shown. */
object NoResultsState : EmptyResultsState()
