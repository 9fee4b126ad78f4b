package app.onboarding

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.airbnb.lottie.LottieAnimationView

/** View binding of one onboarding page (onboarding_view). */
class OnboardingItemBinding(
    val root: ConstraintLayout,
    val lottieAnimationView: LottieAnimationView,
    val middle: Guideline,
    val tvBody: AppCompatTextView,
    val tvTitle: AppCompatTextView,
    val variant: Int,
)
