/*
 * Builds a clickable Modifier during composition. invoke forwards to composeClickable, which
 * remembers one MutableInteractionSource in the composer's slot table, wraps onClick according to
 * variant, and then applies clickable.
 */
package app.badges2

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import app.actions.DeferredAction
import app.ralravik.IndexedLambdaDispatcher
import app.invitation.ui.ActionWrapper
import app.rating.callbacks.TaggedInvoker
import kotlin.jvm.internal.Lambda

/**
 * Factory for [Modifier.composed] that adds a clickable modifier with a remembered
 * interaction source and no indication.
 *
 * [variant] selects which wrapper [onClick] is passed through before it reaches the clickable.
 */
class ComposedClickable(
    val variant: Int,
    val onClick: () -> Unit
) : Lambda<Modifier>(3), Function3<Modifier, Composer, Int, Modifier> {
    /**
     * The Int argument is ignored. Only the modifier and the composer shape the result.
     */
    override operator fun invoke(modifier: Modifier, composer: Composer, composerKey: Int): Modifier {
        return composeClickable(modifier, composer)
    }

    fun composeClickable(modifier: Modifier, composer: Composer): Modifier {
        // Opens an outer replaceable group that is closed just before returning. Both calls must
        // run on every pass, or the composer's group nesting goes out of balance.
        composer.startReplaceableGroup(1587470550)
        // Same groups and slot use as remember { MutableInteractionSource() }
        composer.startReplaceableGroup(-492369756)
        val remembered = composer.rememberedValue()
        // On first composition the slot holds Composer.Empty, so a new source is created and
        // stored. Later recompositions get back that same instance, which keeps interaction state
        // across recompositions.
        val interactionSource = if (remembered === Composer.Empty) {
            MutableInteractionSource().also { composer.updateRememberedValue(it) }
        } else {
            remembered
        } as MutableInteractionSource
        composer.endReplaceableGroup()
        val indication: Indication? = null
        val enabled = true
        val role: Role? = null
        // For example, variant 7 yields IndexedLambdaDispatcher(12, onClick). Any value outside
        // 0..11, such as -1 or 12, falls through to TaggedInvoker(6, onClick).
        val resolvedOnClick: () -> Unit = when (variant) {
            0 -> DeferredAction(12, onClick)
            1 -> DeferredAction(14, onClick)
            2 -> DeferredAction(15, onClick)
            3 -> DeferredAction(21, onClick)
            4 -> DeferredAction(22, onClick)
            5 -> DeferredAction(28, onClick)
            6 -> IndexedLambdaDispatcher(11, onClick)
            7 -> IndexedLambdaDispatcher(12, onClick)
            8 -> ActionWrapper(26, onClick)
            9 -> ActionWrapper(28, onClick)
            10 -> TaggedInvoker(3, onClick)
            11 -> TaggedInvoker(4, onClick)
            else -> TaggedInvoker(6, onClick)
        } as () -> Unit
        // Since enabled is fixed to true, clicks are always handled.
        val result = modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            role = role,
            onClick = resolvedOnClick
        )
        composer.endReplaceableGroup()
        return result
    }
}
