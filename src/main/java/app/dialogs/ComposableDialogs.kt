package app.dialogs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.demographics.ui.UserInsightsButtonContent
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import orderui.OrderComposables.runComposable

/**
 * The invitation button (its label says whether the invitation was already offered) and a flash sale's name line,
 * greyed while it is disabled.
 */
object ComposableDialogs {
    @Composable
    @JvmStatic
    fun Content(modifier: Modifier, offered: Boolean, onClick: () -> Unit) {
        Button(onClick = onClick, modifier = modifier.fillMaxWidth()) { UserInsightsButtonContent(offered) }
    }

    @Composable
    @JvmStatic
    fun ItemContent(modifier: Modifier, disabled: Boolean, item: SeltaRiaItem) {
        Text(item.displayName, modifier = modifier, color = if (disabled) Color.Gray else Color.Unspecified)
    }

    /** [Content] run on [composer], as its restart lambda calls it. */
    @JvmStatic
    fun Content(modifier: Modifier, offered: Boolean, onClick: () -> Unit, composer: Composer?, changed: Int, default: Int) =
        runComposable(composer!!, changed) { Content(modifier, offered, onClick) }

    /** [ItemContent] run on [composer], as its restart lambda calls it. */
    @JvmStatic
    fun ItemContent(modifier: Modifier, offered: Boolean, item: SeltaRiaItem, composer: Composer?, changed: Int, default: Int) =
        runComposable(composer!!, changed) { ItemContent(modifier, offered, item) }
}
