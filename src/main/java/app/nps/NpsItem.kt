/*
 * Holds one order's rating card state, which the adapter, view holder and click listeners read and
 * change as the card moves between the rating, feedback and thank-you pages.
 */
package app.nps

class NpsItem(
    val orderId: String,
    val itemName: String,
    var feedback: String?,
    val showItemName: Boolean = true
) {
    /**
     * New items start on the rating page unless the secondary constructor sets another state.
     */
    var viewState = RatingViewStateType.ViewStateRating
    var rating: Int? = null
    var itemShown = false

    /** False for an order that can no longer be rated. */
    var canRate = true

    /** An entry without feedback yet, starting in [viewState]. */
    constructor(orderId: String, itemName: String, viewState: RatingViewStateType, canRate: Boolean) :
        this(orderId, itemName, null) {
        this.viewState = viewState
        this.canRate = canRate
    }

    /**
     * Compares every property except canRate, so two items that differ only in canRate are equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is NpsItem) return false

        if (orderId != o.orderId) return false
        if (viewState != o.viewState) return false
        if (itemName != o.itemName) return false
        if (rating != o.rating) return false
        if (feedback != o.feedback) return false
        if (showItemName != o.showItemName) return false
        return itemShown == o.itemShown
    }

    /**
     * Uses the same properties as equals and leaves out canRate. A null rating and a rating of 0
     * both add 0, so they hash alike but stay unequal.
     */
    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + viewState.hashCode()
        result = 31 * result + itemName.hashCode()
        result = 31 * result + (rating ?: 0)
        result = 31 * result + (feedback?.hashCode() ?: 0)
        result = 31 * result + (if (showItemName) 1 else 0)
        result = 31 * result + (if (itemShown) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "NpsItem(orderId=$orderId, viewState=$viewState, itemName=$itemName, rating=$rating, feedback=$feedback" +
            ", showItemName=$showItemName, itemShown=$itemShown)"
    }
}
