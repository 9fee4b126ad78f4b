package app.util

import com.app.tgtg.model.remote.payment.Price
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Formats a [Price] as money in the user's locale, with its currency symbol (minorUnits 1250 with
 * decimals 2 in EUR gives "€12.50").
 */
object PriceFormatter {

    /** Mode that shows every decimal of the currency. */
    const val FULL = 0

    /** Mode that drops the decimals of whole amounts ("€12" rather than "€12.00"). */
    const val COMPACT = 1

    @JvmStatic
    fun format(price: Price?, mode: Int): String {
        if (price == null) return ""
        val amount = BigDecimal.valueOf(price.minorUnits.toLong(), price.decimals)
        val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
        price.code?.let { code ->
            runCatching { Currency.getInstance(code) }.getOrNull()?.let { format.currency = it }
        }
        val whole = amount.stripTrailingZeros().scale() <= 0
        val digits = if (mode == COMPACT && whole) 0 else price.decimals
        format.minimumFractionDigits = digits
        format.maximumFractionDigits = digits
        return format.format(amount)
    }
}
