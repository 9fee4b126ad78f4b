package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.app.tgtg.R
import images.RemoteImage

/** The store logo at [url] in [modifier], through the app's image loader; the default logo shows until it loads, or when it fails. */
@Composable
fun NetworkImage(url: String, modifier: Modifier) =
    RemoteImage(url, modifier, painterResource(R.drawable.default_logo), ContentScale.Fit)
