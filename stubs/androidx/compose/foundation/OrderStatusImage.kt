// Image in the compiled form the app's compiled lambdas call (app.invitation.ui.OrderStatusCard: the composer, its
// change flags and the mask of defaulted parameters passed in): runs the served Image on that composer.
@file:JvmName("OrderStatusImage")

package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

@Suppress("UNCHECKED_CAST")
fun Image(painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
          alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int) {
    val content: @Composable () -> Unit = {
        Image(
            painter,
            contentDescription,
            modifier = modifier ?: Modifier,
            alignment = alignment ?: Alignment.Center,
            contentScale = contentScale ?: ContentScale.Fit,
            alpha = if (defaults and 32 != 0) DefaultAlpha else alpha,
            colorFilter = colorFilter,
        )
    }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
