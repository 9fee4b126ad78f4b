// Stand-in for Lottie's minified composition factory (LottieCompositionFactory): loadAsset reads a Lottie JSON file
// from the app's assets.
package assets

import android.content.Context
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask

object NetworkCallbacks {
    @JvmStatic
    fun loadAsset(context: Context, fileName: String): LottieTask<LottieComposition> =
        LottieCompositionFactory.fromAsset(context, fileName)
}
