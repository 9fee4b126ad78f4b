/*
 * Keeps a label's text, resource id, bold setting and bit masks, and forwards them to
 * ViewExtensions.renderLabel when invoked, ignoring the changed argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.invitation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import app.util.ViewExtensions

class LabelContent(
    val text: String,
    val resId: Int,
    val flags: Int,
    val changedFlags: Int,
    val extraFlags: Int,
    val isBold: Boolean,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Only changedFlags gets bit 0 forced; flags and extraFlags reach renderLabel unchanged in
        // their own argument slots.
        ViewExtensions.renderLabel(
            resId,
            text,
            flags,
            isBold,
            composer,
            updateChangedFlags(changedFlags or 1),
            extraFlags,
        )
    }
}
