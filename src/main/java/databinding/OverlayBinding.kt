package databinding

import android.view.View

/** Views of an overlay: its root and the content that is hidden once the overlay's animation ends. */
class OverlayBinding(
    val root: View,
    val content: View,
)
