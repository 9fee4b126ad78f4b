package rating

/** Takes the stars an order's rating row was given. */
fun interface OrderRatingHandler {
    fun onRate(rating: Int)

    companion object {
        @JvmStatic
        fun rate(handler: OrderRatingHandler, rating: Int) = handler.onRate(rating)
    }
}
