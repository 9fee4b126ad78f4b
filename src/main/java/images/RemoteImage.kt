package images

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** The image at [url], loaded through the app's image loader; [placeholder] shows until it has loaded or when it fails. */
@Composable
fun RemoteImage(url: String, modifier: Modifier, placeholder: Painter, contentScale: ContentScale) {
    AsyncImage(model = url, contentDescription = null, modifier = modifier, placeholder = placeholder,
        error = placeholder, fallback = placeholder, contentScale = contentScale)
}
