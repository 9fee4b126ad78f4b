/*
 * Captures a modifier, four arguments and a variant so that a render call can be replayed later as
 * a two-argument composable function. invoke hands the composer and flags to
 * OrderComposables.runComposable, which runs renderContent with the captured values.
 */
package app.invitation.ui

import androidx.compose.material3.q_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import components.ModifierLabel
import kotlin.jvm.internal.Lambda
import ui.ViewModelScopes

/**
 * Re-runs one of three composables with the modifier and arguments it captured.
 */
class ComposeContentWrapper(
    val modifier: Modifier,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Boolean,
    val arg4: Any?,
    val changedFlags: Int,
    val defaultFlags: Int,
    val variant: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    
    /**
     * Variant 0 needs two Strings and a TextStyle, and variant 1 needs two Lists and a
     * one-argument function. Any other variant needs a String, a q_2 and a zero-argument function.
     * arg3 always goes through as the Boolean, and a mismatched argument fails its cast.
     */
    @Composable
    fun renderContent() {
        when (variant) {
            0 -> ViewModelScopes.renderTitle(modifier, arg1 as String, arg2 as String, arg3, arg4 as TextStyle)
            1 -> ViewModelScopes.renderList(modifier, arg1 as List<*>, arg2 as List<*>, arg3, arg4 as Function1<*, *>)
            else -> ModifierLabel.renderLabel(modifier, arg1 as String, arg2 as q_2, arg3, arg4 as Function0<*>)
        }
    }
    
    override fun invoke(composer: Composer, flags: Int): Unit {
        orderui.OrderComposables.runComposable(composer, flags) { renderContent() }
    }
}
