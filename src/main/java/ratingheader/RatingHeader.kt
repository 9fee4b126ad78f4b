package ratingheader

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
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

    /**
     * The pager's header: back ([onBack]), skip ([onSkip], which ends the rating) and close ([onClose]) while the thanks
     * are not [showingThanks], the store's [title] and the step shown out of [stepCount].
     */
    @Composable
    fun Header(modifier: Modifier, title: String, stepCount: Int, currentStep: Int, onSkip: () -> Unit, onClose: () -> Unit,
               onBack: () -> Unit, showingThanks: Boolean) {
        Column(modifier.padding(horizontal = 24.dp, vertical = 8.dp)) {
            Row(Modifier.fillMaxWidth()) {
                TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
                Spacer(Modifier.weight(1f))
                if (!showingThanks) {
                    TextButton(onClick = onSkip) { Text(stringResource(R.string.order_rating_skip_question_alternate)) }
                    TextButton(onClick = onClose) { Text(stringResource(R.string.close)) }
                }
            }
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text("$currentStep / $stepCount", style = MaterialTheme.typography.labelLarge)
        }
    }

    /** [Header] in compiled form, run on [composer]; bit 1 of [defaults] gives [modifier] its default. */
    @JvmStatic
    fun render(modifier: Modifier, title: String, stepCount: Int, currentStep: Int, onSkip: () -> Unit, onClose: () -> Unit,
               onBack: () -> Unit, showingThanks: Boolean, composer: Composer, changed: Int, defaults: Int) =
        orderui.OrderComposables.runComposable(composer, changed) {
            Header(if ((defaults and 1) != 0) Modifier else modifier, title, stepCount, currentStep, onSkip, onClose, onBack, showingThanks)
        }
}
