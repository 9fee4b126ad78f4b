package app.ui.binding

import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Views of the dialog asking the user for an e-mail address (layout prompt_for_user_email_dialog).
 * The root FrameLayout fills both [root] and [container]; [layoutId] is the dialog kind its caller
 * passes (6 for this layout).
 */
class PromptForUserEmailDialogBinding(
    val root: FrameLayout,
    val btnDialogNegative: Button,
    val btnDialogPositive: Button,
    val container: FrameLayout,
    val tvDialogDescription: TextView,
    val tvDialogTitle: TextView,
    val layoutId: Int,
)
