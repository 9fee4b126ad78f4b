/*
 * Draws one tappable help-centre question row. questionRow hands the composer and change flags to
 * runComposable, which runs QuestionRow inside it. The row looks up the string resource, fills the
 * width and puts a divider under the text.
 */
package questions

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTypography
import orderui.OrderComposables.runComposable

/** The rows of the help centre's question lists. */
object ViewBindings {

    /** One question of a section: its text, and a tap that runs [onClick]. */
    @JvmStatic
    fun questionRow(@StringRes text: Int, onClick: () -> Any?, composer: Composer, changed: Int) =
        runComposable(composer, changed) { QuestionRow(text, onClick) }

    @Composable
    @JvmStatic
    fun QuestionRow(@StringRes text: Int, onClick: () -> Any?) {
        // clickable comes before padding, so the 16dp padding lies inside the tap area and the
        // whole padded row responds to a tap.
        Text(text = stringResource(text), style = AppTypography.body1, modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(16.dp))
        HorizontalDivider()
    }
}
