/*
 * Lays out a full-width column that centres an optional looping Lottie animation above one centred
 * Text per string.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTypography
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieConstants

/** A looping animation of the given height (dp) above its lines of text; no animation leaves only the text. */
@Composable
fun AnimationPanel(animation: LottieComposition?, height: Float, items: List<String>) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // A null composition skips the animation, so height is then not used and the column holds
        // only the text.
        if (animation != null) {
            LottieAnimation(
                composition = animation,
                iterations = LottieConstants.IterateForever,
                modifier = Modifier.fillMaxWidth().height(height.dp)
            )
        }
        // Each string gets an 8 dp top gap, including the first, which sets 8 dp between the
        // animation and the text. An empty list shows only the animation.
        items.forEach { item ->
            Text(
                text = item,
                style = AppTypography.body,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
            )
        }
    }
}
