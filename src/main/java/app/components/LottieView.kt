package app.components

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.ui.components.LottieMarkerData
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.launch

/**
 * The Lottie animation of the asset [url], stepped through by taps: each tap plays the next of
 * [items]' markers (in list order, starting over after the last) and runs that marker's action.
 * [number] is the change mask the callers pass along; it selects nothing here.
 */
@Composable
fun LottieView(
    modifier: Modifier = Modifier,
    url: String,
    items: List<LottieMarkerData>,
    number: Int,
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset(url))
    val animatable = rememberLottieAnimatable()
    val scope = rememberCoroutineScope()
    var nextMarker by remember { mutableIntStateOf(0) }
    LottieAnimation(
        composition = composition,
        progress = { animatable.progress },
        modifier = modifier.clickable {
            // Taps before the animation has loaded, or with no markers, do nothing.
            val loaded = composition ?: return@clickable
            if (items.isEmpty()) return@clickable
            val marker = items[nextMarker % items.size]
            nextMarker = (nextMarker + 1) % items.size
            marker.action?.invoke()
            scope.launch {
                animatable.animate(loaded, clipSpec = LottieClipSpec.Marker(marker.name))
            }
        },
    )
}
