package app.orderview.actions

/** Told when the user has slid an order's redeem slider to its end. */
fun interface RedeemListener {
    fun redeem()

    /** [redeem] under the name the order dispatchers call it by. */
    fun onRedeem() = redeem()
}
