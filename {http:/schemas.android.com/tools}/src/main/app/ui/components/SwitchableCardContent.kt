package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieConstants

/**
 * compositionResult.value stays null until loading finishes, so nothing is drawn before then. Once
 * loaded, the animation loops forever.
 */
fun SwitchableCardContent(
    compositionResult: LottieCompositionResult
): @Composable ColumnScope.() -> Unit = {
    LottieAnimation(
        composition = compositionResult.value,
        modifier = Modifier.padding(8.dp),
        iterations = LottieConstants.IterateForever
    )
}
