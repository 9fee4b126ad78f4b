/*
 * Exposes the item card as a composable in this package that keeps no state and adds no layout of
 * its own.
 */
package app.ralravik

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import app.ui.binding.ViewBindings

/**
 * The call is positional, so reordering same-typed parameters here, such as startFraction and
 * endFraction, would swap them.
 */
@Composable
fun SeltaRiaItemContent(
    modifier: Modifier,
    primaryContentHeight: Boolean,
    startFraction: Float,
    endFraction: Float,
    item: SeltaRiaItem,
    indefiniteItemMode: Boolean,
    storeLogo: String,
    onActionClicked: () -> Unit,
    onCardClicked: () -> Unit,
    content: @Composable () -> Unit
) {
    // Forwards every argument unchanged to ViewBindings.SeltaRiaItemCard, with content as its
    // composable slot.
    ViewBindings.SeltaRiaItemCard(modifier, primaryContentHeight, startFraction, endFraction, item, indefiniteItemMode, storeLogo, onActionClicked, onCardClicked, content)
}
