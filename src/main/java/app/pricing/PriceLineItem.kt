package app.pricing

/** One line of a price breakdown: its label, the formatted amount, and whether it is the total. */
data class PriceLineItem(val label: String, val amount: String, val isTotal: Boolean)
