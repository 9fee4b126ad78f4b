package extensions

import android.widget.ImageView
import util.ViewUtils

/** Loads the image at [url] into [imageView]; a missing url clears it. */
fun loadImage(url: String?, imageView: ImageView) {
    if (url.isNullOrEmpty()) ViewUtils.clearImage(imageView) else ViewUtils.loadImage(url, imageView)
}
