package extensions

import app.util.PriceFormatter
import com.app.tgtg.model.remote.payment.Price

/** The price as text in the given PriceFormatter mode. */
fun formatPrice(price: Price?, mode: Int): String = PriceFormatter.format(price, mode)
