package formatting

import app.util.PriceFormatter
import com.app.tgtg.model.remote.payment.Price
import java.util.Locale

/** [amount] in its currency; [scale] 1 leaves out the decimals of a whole amount (see PriceFormatter). */
fun formatMoney(amount: Price?, scale: Int): String = PriceFormatter.format(amount, scale)

/** Whether the device's region measures weight in pounds (United States, Liberia, Myanmar). */
fun isImperial(): Boolean = Locale.getDefault().country in setOf("US", "LR", "MM")
