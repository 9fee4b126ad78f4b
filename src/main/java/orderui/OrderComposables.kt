package orderui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.holder.ComposeUtils
import app.invitation.ui.StatusCardContent
import app.util.ViewExtensions
import com.app.tgtg.R
import screens.ActionButtonsVariant

/** The order screen's composable helpers that its lambdas call. */
object OrderComposables {
    /** The index of the tab that [state] holds as selected. */
    @JvmStatic
    fun selectedIndex(state: MutableIntState): Int = state.intValue

    /** Whether weights are shown in pounds, as distances in miles. */
    @JvmStatic
    fun usesImperialUnits(): Boolean = ViewExtensions.usesImperialUnits()

    /** A composable lambda is compiled to a function of the composer and the change flags: [content] run on [composer]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun runComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) =
        (content as (Composer, Int) -> Unit).invoke(composer, changed)

    /** The collect button of an order ("tap to collect"), which runs [onClick] while [enabled]. */
    @Composable
    @JvmStatic
    fun ActionButton(onClick: () -> Unit, enabled: Boolean) {
        Button(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.order_bottom_sheet_collection_tap_to_collect))
        }
    }

    @JvmStatic
    @JvmName("restartActionButton")
    fun ActionButton(changed: Int, composer: Composer, onClick: () -> Unit, enabled: Boolean) =
        runComposable(composer, changed) { ActionButton(onClick, enabled) }

    /** The order's pickup reminders: on or off as [enabled], a change runs [onClick]; variant 0 shows the title alone, another the description too. */
    @Composable
    @JvmStatic
    fun ToggleContent(variant: Int, onClick: () -> Unit, enabled: Boolean) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(stringResource(if (enabled) R.string.order_card_push_enabled_title else R.string.order_card_push_disabled_title),
                    style = MaterialTheme.typography.titleSmall)
                if (variant != 0) {
                    Text(stringResource(if (enabled) R.string.order_card_push_enabled_description else R.string.order_card_push_disabled_description),
                        style = MaterialTheme.typography.bodySmall)
                }
            }
            Switch(checked = enabled, onCheckedChange = { onClick() })
        }
    }

    @JvmStatic
    @JvmName("restartToggleContent")
    fun ToggleContent(variant: Int, changed: Int, composer: Composer, onClick: () -> Unit, enabled: Boolean) =
        runComposable(composer, changed) { ToggleContent(variant, onClick, enabled) }

    /** A page indicator: [count] dots, the one at [selected] in the primary colour. */
    @Composable
    @JvmStatic
    fun IndexedContent(selected: Int, count: Int) {
        Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally)) {
            for (index in 0 until count) {
                val color = if (index == selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant
                androidx.compose.foundation.layout.Box(Modifier.size(8.dp).background(color, CircleShape))
            }
        }
    }

    @JvmStatic
    @JvmName("restartIndexedContent")
    fun IndexedContent(selected: Int, count: Int, changed: Int, composer: Composer) =
        runComposable(composer, changed) { IndexedContent(selected, count) }

    /** Preview: the send sheet's buttons. */
    @JvmStatic
    fun OrderSheetPreview(composer: Composer, changed: Int) = runComposable(composer, changed) { ActionButtonsVariant({}, {}, {}) }

    /** Preview: the order's header card. */
    @JvmStatic
    fun OrderHeaderPreview(composer: Composer, changed: Int) = runComposable(composer, changed) {
        StatusCardContent(false, "", "Green Bakery", "18:00 - 18:30", {}, {})
    }

    /** Preview: the order's bought-on label of a collected order. */
    @JvmStatic
    fun OrderStatusPreview(composer: Composer, changed: Int) = runComposable(composer, changed) {
        ComposeUtils.LabelContent(1_700_000_000_000L, true) {}
    }

    /** Preview: the page indicator on its first of three pages. */
    @JvmStatic
    fun OrderDetailsPreview(composer: Composer, changed: Int) = runComposable(composer, changed) { IndexedContent(0, 3) }

    /** Preview: the collect button. */
    @JvmStatic
    fun OrderActionsPreview(composer: Composer, changed: Int) = runComposable(composer, changed) { ActionButton({}, true) }

    /** Preview: the reminders toggle, on, with its description. */
    @JvmStatic
    fun OrderFooterPreview(composer: Composer, changed: Int) = runComposable(composer, changed) { ToggleContent(1, {}, true) }
}
