package ratingheader

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The rating pager's header pieces. */
object RatingHeader {
    /** The header's step indicator: the step [value] shown as its number. Bit 1 of [defaults] gives [modifier] its default. */
    @Composable
    fun StepIndicator(modifier: Modifier, value: Int) {
        Text(value.toString(), modifier, style = MaterialTheme.typography.labelLarge)
    }

    /** [StepIndicator] in compiled form, run on [composer]. */
    @JvmStatic
    fun renderIndicator(modifier: Modifier, value: Int, composer: Composer, changed: Int, defaults: Int) =
        orderui.OrderComposables.runComposable(composer, changed) {
            StepIndicator(if ((defaults and 1) != 0) Modifier else modifier, value)
        }
}
