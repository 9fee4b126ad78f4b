package app.ui.binding

import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.customview.BottomFadingScrollView

/**
 * Views of the how-does-it-work screen (layout how_does_it_work): five numbered steps, each with a
 * dotted line leading to it, and the last line leading to the primary button.
 */
class HowDoesItWorkBinding(
    val root: ConstraintLayout,
    val appIconImage: ImageView,
    val btnBack: ImageButton,
    val btnPositive: Button,
    val fifthStepDescription: TextView,
    val fifthStepDottedAnimation: LottieAnimationView,
    val fifthStepHeader: TextView,
    val fifthStepNumber: TextView,
    val fifthStepView: LinearLayout,
    val firstStepDescription: TextView,
    val firstStepDottedAnimation: LottieAnimationView,
    val firstStepHeader: TextView,
    val firstStepImage: ImageView,
    val firstStepNumber: TextView,
    val firstStepView: LinearLayout,
    val fourthStepDescription: TextView,
    val fourthStepDottedAnimation: LottieAnimationView,
    val fourthStepHeader: TextView,
    val fourthStepNumber: TextView,
    val fourthStepView: LinearLayout,
    val lastStepDottedAnimation: LottieAnimationView,
    val readMoreText: TextView,
    val scrollView: BottomFadingScrollView,
    val secondStepDescription: TextView,
    val secondStepDottedAnimation: LottieAnimationView,
    val secondStepHeader: TextView,
    val secondStepImage: ImageView,
    val secondStepNumber: TextView,
    val secondStepView: LinearLayout,
    val skipButton: TextView,
    val thirdStepDottedAnimation: LottieAnimationView,
    val thirdStepHeader: TextView,
    val thirdStepNumber: TextView,
    val thirdStepView: LinearLayout,
    val toolbar: ConstraintLayout,
    val toolbarTitle: TextView
)
