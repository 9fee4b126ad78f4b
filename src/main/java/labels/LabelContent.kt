package labels

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A tappable label's area (app.badges2.ComposableForwardLambda's other kinds): its callers give it
 * no text, so it only hands the tap to [onClick].
 */
@Composable
fun LabelContent(modifier: Modifier, onClick: () -> Unit) {
    Box(modifier = modifier.clickable(onClick = onClick))
}
