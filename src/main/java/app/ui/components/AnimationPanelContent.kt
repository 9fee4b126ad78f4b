/*
 * Wraps AnimationPanel in a composable lambda, passing on the nullable composition, height and
 * item list unchanged.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import app.ui.widgets.AnimationPanel
import com.airbnb.lottie.LottieComposition

fun AnimationPanelContent(
    animation: LottieComposition?,
    height: Float,
    items: List<String>
): @Composable () -> Unit = {
    AnimationPanel(animation, height, items)
}
