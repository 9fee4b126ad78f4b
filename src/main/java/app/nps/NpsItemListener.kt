package app.nps

/** Told by the NPS rating row when a rating card changes or is dismissed. */
interface NpsItemListener {
    /** The card at [position] now holds [item] (its rating, feedback or step changed). */
    fun onItemUpdated(item: NpsItem, position: Int)

    /** The card at [position] was closed by the user. */
    fun onItemDismissed(position: Int) {}

    /** The card at [index] was tapped. */
    fun onItemClicked(index: Int) {}
}
