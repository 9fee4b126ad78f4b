// Stand-in for the image loader's minified transformation that app/ui2's ImageErrorCallback sets on a
// user image's request whose load failed: crops the image to a circle, as coil's CircleCropTransformation.
package transform

import android.graphics.Bitmap
import coil.size.Size
import coil.transform.CircleCropTransformation
import coil.transform.Transformation

class ImageTransformation : Transformation {
    private val circleCrop = CircleCropTransformation()

    override val cacheKey: String get() = circleCrop.cacheKey

    override suspend fun transform(input: Bitmap, size: Size): Bitmap = circleCrop.transform(input, size)
}
