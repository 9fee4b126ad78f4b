package favorites

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener

/**
 * Mode 0 shows the loaded composition frozen at its first frame; any other mode starts playback.
 */
class LottieResultListener(private val view: LottieAnimationView, private val mode: Int) : LottieListener<LottieComposition>
{
    override fun onResult(result:LottieComposition) {
        when (mode) { 0 -> {
            view.setComposition(result)
            view.progress = 0.0f
        } else -> {
            view.setComposition(result)
            view.playAnimation()
        }
        }
    }
}
