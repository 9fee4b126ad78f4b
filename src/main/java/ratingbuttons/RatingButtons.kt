package ratingbuttons

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.rating.callbacks.RatingSkipButton

/** The rating questions pager's bottom bar. */
object RatingButtons {
    /**
     * The forward button: it runs [onClick] and reads "Skip question" while the page's question is [unanswered] ("Skip"
     * on the spend question, [howMuchSpent]), else "Submit" on the [lastQuestion] and "Next" before it.
     */
    @Composable
    fun BottomBar(modifier: Modifier, unanswered: Boolean, lastQuestion: Boolean, onClick: () -> Unit, howMuchSpent: Boolean) {
        Row(modifier.padding(16.dp)) {
            TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth(), content = RatingSkipButton(howMuchSpent, unanswered, lastQuestion))
        }
    }

    /** [BottomBar] in compiled form, run on [composer]; bit 1 of [defaults] gives [modifier] its default. */
    @JvmStatic
    fun render(modifier: Modifier, unanswered: Boolean, lastQuestion: Boolean, onClick: () -> Unit, howMuchSpent: Boolean,
               composer: Composer, changed: Int, defaults: Int) =
        orderui.OrderComposables.runComposable(composer, changed) {
            BottomBar(if ((defaults and 1) != 0) Modifier else modifier, unanswered, lastQuestion, onClick, howMuchSpent)
        }
}
