package app.extensions

import app.util.PriceFormatter
import com.app.tgtg.model.remote.payment.Price

/** The price as shown to the user ("€ 3.99"); [mode] as PriceFormatter.format takes it. */
fun Price?.formatPrice(mode: Int): String = PriceFormatter.format(this, mode)
