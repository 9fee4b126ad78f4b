/*
 * Draws the help centre's section rows: categoryRow takes an explicit Composer and changed mask
 * and runs CategoryRow through runComposable, for callers that pass them by hand.
 */
package dialogs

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

/** The help centre's section rows. */
object DialogFactory {

    /** One section of the help centre under its title [label]; a tap runs [onClick]. */
    @JvmStatic
    fun categoryRow(@StringRes label: Int, onClick: () -> Any?, composer: Composer, changed: Int) =
        runComposable(composer, changed) { CategoryRow(label, onClick) }

    @Composable
    @JvmStatic
    fun CategoryRow(@StringRes label: Int, onClick: () -> Any?) {
        // clickable comes before padding, so the 16 dp padding lies inside the tap area and the
        // whole full-width row responds to a tap.
        Text(text = stringResource(label), style = AppTypography.subtitle, modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(16.dp))
        // Each row draws its own divider below it, so the last section is followed by one too.
        HorizontalDivider()
    }
}
