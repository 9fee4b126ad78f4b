/*
 * Returns the content lambda for an AnimatedContent keyed on ContentState: Loading, Empty and
 * Error each draw their own allergen composable, and any other state draws nothing.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.allergens.AllergensContent
import app.allergens.AllergensErrorMessage
import app.allergens.AllergensLoadingIndicator
import com.app.tgtg.model.remote.item.response.AllergensInfo
import app.quarario.coroutines.ContentState
import app.quarario.coroutines.Loading
import app.quarario.coroutines.Empty
import app.quarario.coroutines.Error
import app.quarario.coroutines.Dismissed

internal fun AllergensAnimatedContent(
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
    allergensInfo: AllergensInfo,
    onInfoClick: (Int) -> Unit
): @Composable AnimatedContentScope.(ContentState) -> Unit = { state ->
    when (state) {
        Loading -> AllergensLoadingIndicator()
        Empty -> AllergensContent(onRetry, onDismiss, allergensInfo, onInfoClick)
        Error -> AllergensErrorMessage()
        // Dismissed draws no UI and only calls onDismiss from inside the composable lambda.
        Dismissed -> onDismiss()
        else -> {}
    }
}
