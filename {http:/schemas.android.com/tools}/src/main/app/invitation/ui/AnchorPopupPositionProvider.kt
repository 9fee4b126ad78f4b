package app.invitation.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Positions the popup relative to [anchorLayout].
 *
 * The popup is placed at the anchor's position, moved up by [popupHeight]
 * and down by a fixed 24 pixels.
 */
class AnchorPopupPositionProvider(
    private val anchorLayout: LayoutCoordinates,
    private val popupHeight: MutableFloatState
) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // anchorBounds and popupContentSize are not used, and popupHeight is read on every call.
        // Example: an anchor at y 500.0 with popupHeight 120.7 gives 500 − 120 + 24 = 404, because
        // both values are truncated.
        return IntOffset(
            x = anchorLayout.positionInWindow().x.toInt(),
            y = anchorLayout.positionInWindow().y.toInt() - popupHeight.floatValue.toInt() + 24
        )
    }
}
