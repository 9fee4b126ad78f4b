/*
 * Chooses one of four ways to show preview content based on variant, all driven by the same
 * isVisible flag. Variants 0 and 2 call AnimatedVisibility directly with a 1000 ms fade-in after
 * an 800 ms delay and a 1500 ms fade-out, and differ only in the body taken from
 * ComposableSingletons. Variant 1 delegates to FadeInContent and any other value to FadeInOverlay.
 * invoke forwards to renderPreview.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.invitation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import screens.FadeInContent
import screens.FadeInOverlay

/**
 * Renders content for the given [variant].
 *
 * Variants 0 and 2 fade their content in and out with [isVisible];
 * the other variants render [FadeInContent] or [FadeInOverlay].
 */
class PreviewContent(
    private val composerFlags: Int,
    private val variant: Int,
    private val isVisible: Boolean
) : Function2<Composer, Int, Unit> {

    fun renderPreview(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Only variants 0 and 2 read changed: when its bits masked by 0xB equal 2 and the
                // composer reports skipping, the group is skipped and nothing new is emitted. For
                // example, changed 2 or 6 masks to 2, while changed 3 masks to 3 and renders.
                if ((changed and 0xB) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // contentFlags keeps only the 0xE bits of composerFlags and ORs in the fixed
                // 0x30D80, so composerFlags 6 gives 0x30D86.
                AnimatedVisibility(
                    visible = isVisible,
                    modifier = null,
                    enter = fadeIn(
                        animationSpec = tween(durationMillis = 1000, delayMillis = 800)
                    ),
                    exit = fadeOut(
                        animationSpec = tween(durationMillis = 1500)
                    ),
                    label = null,
                    content = ComposableSingletons.fadeInContentBody,
                    composer = composer,
                    contentFlags = 0x30D80 or (composerFlags and 0xE),
                    scopeFlags = 0x12
                )
            }

            1 -> FadeInContent(isVisible, composer, updateChangedFlags(composerFlags or 0x1))

            2 -> {
                if ((changed and 0xB) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                AnimatedVisibility(
                    visible = isVisible,
                    modifier = null,
                    enter = fadeIn(
                        animationSpec = tween(durationMillis = 1000, delayMillis = 800)
                    ),
                    exit = fadeOut(
                        animationSpec = tween(durationMillis = 1500)
                    ),
                    label = null,
                    content = ComposableSingletons.fadeInOverlayBody,
                    composer = composer,
                    contentFlags = 0x30D80 or (composerFlags and 0xE),
                    scopeFlags = 0x12
                )
            }

            else -> FadeInOverlay(isVisible, composer, updateChangedFlags(composerFlags or 0x1))
        }
    }

    override fun invoke(composer: Composer, composerFlags: Int) = renderPreview(composer, composerFlags)
}
