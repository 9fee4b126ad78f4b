package app.invitation.ui

import android.content.Context
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/** The status card's embedded view: the animation StatusCardContent shows in place of the round image. */
val StatusViewFactory: (Context) -> LottieAnimationView = { context -> LottieAnimationView(context) }

/** Binds the status animation at [url], played in a loop; a view already showing it is left as it is. */
fun bindStatusView(view: LottieAnimationView, url: String) {
    if (view.tag == url) return
    view.tag = url
    view.setAnimationFromUrl(url)
    view.repeatCount = LottieDrawable.INFINITE
    view.playAnimation()
}
