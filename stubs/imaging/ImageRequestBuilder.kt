// Stand-in for the image loader's minified request builder (coil's ImageRequest.Builder) as app/ui2's
// ImageErrorCallback drives it: writable data and transformations, a target view, and build() handing
// on to coil's own builder.
package imaging

import android.content.Context
import android.widget.ImageView
import coil.request.ImageRequest
import coil.transform.Transformation

class ImageRequestBuilder(private val context: Context) {
    /** What to load (a URL, a file, a resource id). */
    @JvmField
    var data: Any? = null

    /** Applied to the loaded image in order. */
    @JvmField
    var transformations: List<Transformation> = emptyList()

    private var target: ImageView? = null

    /** Loads into [imageView]. */
    fun target(imageView: ImageView): ImageRequestBuilder {
        target = imageView
        return this
    }

    fun build(): ImageRequest {
        val builder = ImageRequest.Builder(context).data(data).transformations(transformations)
        target?.let { builder.target(it) }
        return builder.build()
    }
}
