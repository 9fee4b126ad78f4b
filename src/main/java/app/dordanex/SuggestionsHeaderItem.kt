package app.dordanex

/** The header over the search's suggestions beyond the search radius ("Suggestions within 30 km"). */
typealias SuggestionsHeaderItem = MaxDistanceItem
