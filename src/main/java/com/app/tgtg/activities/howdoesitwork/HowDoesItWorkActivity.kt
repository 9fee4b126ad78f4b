/*
 * Shows an explainer screen whose six steps are revealed one after another by dotted-line Lottie
 * animations. onCreate inflates the layout, checks that each looked-up child view exists, builds
 * the binding, adapts the title and buttons to whether the screen was opened from onboarding, and
 * starts step 1. Each showStep call goes through loadAnimation, which marks isAnimating and loads
 * a Lottie JSON asset, passing the step's views and an AnimatorCallbacks whose end callback
 * carries the step number. While the user scrolls, advanceWhenScrolled reads currentStep and
 * starts the next step only when that step's dotted animation is in view and nothing is animating.
 */
package com.app.tgtg.activities.howdoesitwork

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.activity.z_2
import androidx.compose.ui.platform.n_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.adyen.checkout.issuerlist.a_2
import com.adyen.threeds2.internal.k_2
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R
import com.app.tgtg.customview.BottomFadingScrollView
import app.ui.binding.HowDoesItWorkBinding as ItemViewBinding
import app.ui2.AnimatorCallbacks
import app.badges.ComponentInjectingActivity
import app.checkout.ui.AnimatorEndAction
import extensions.setOnClickAction
import assets.NetworkCallbacks
import howitworks.ClickAction
import howitworks.ItemClickListener
import howitworks.LocationPickerHostFragment
import tracking.AnalyticsParam
import tracking.TrackingEvent
import util.ViewUtils
import kotlinx.coroutines.launch

class HowDoesItWorkActivity : ComponentInjectingActivity(8) {

    val viewModel by viewModels<HowDoesItWorkViewModel>()
    var isFromOnboarding: Boolean = false
    /**
     * Starts at NO_STEP (0); advanceWhenScrolled ignores 0 and any value above 5, so scrolling
     * advances nothing until this holds a step from 1 to 5.
     */
    var currentStep = NO_STEP
    /**
     * Set to true by loadAnimation; while true, advanceWhenScrolled starts no new step, so
     * scrolling cannot launch two step animations at once.
     */
    var isAnimating = false

    lateinit var binding: ItemViewBinding

    companion object {
        const val NO_STEP = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ViewUtils.setStatusBarColor(window, this, R.color.beige_10, true)

        // Inflated without a parent so the root can be cast and handed to setContentView itself.
        val view = layoutInflater.inflate(R.layout.how_does_it_work, null, false)

        // Fails the same way a generated view binding does when the layout lacks a view
        fun requireChild(id: Int): View {
            // A null result means the layout has no view with this id; the next line turns that
            // into an exception naming the resource.
            val child: View? = qj.b_2.P(view, id)
            return child
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        val appIconImage = requireChild(R.id.appIconImage) as ImageView
        val btnBack = requireChild(R.id.btnBack) as ImageButton
        val btnPositive = requireChild(R.id.btnPositive) as Button
        val fifthStepDescription = requireChild(R.id.fifthStepDescription) as TextView
        val fifthStepDottedAnimation = requireChild(R.id.fifthStepDottedAnimation) as LottieAnimationView
        val fifthStepHeader = requireChild(R.id.fifthStepHeader) as TextView
        // Looked up only so a missing view fails here; its result goes into no local and the
        // binding constructor takes no image for this step.
        requireChild(R.id.fifthStepImage) as ImageView
        val fifthStepNumber = requireChild(R.id.fifthStepNumber) as TextView
        val fifthStepView = requireChild(R.id.fifthStepView) as LinearLayout
        val firstStepDescription = requireChild(R.id.firstStepDescription) as TextView
        val firstStepDottedAnimation = requireChild(R.id.firstStepDottedAnimation) as LottieAnimationView
        val firstStepHeader = requireChild(R.id.firstStepHeader) as TextView
        val firstStepImage = requireChild(R.id.firstStepImage) as ImageView
        val firstStepNumber = requireChild(R.id.firstStepNumber) as TextView
        val firstStepView = requireChild(R.id.firstStepView) as LinearLayout
        val fourthStepDescription = requireChild(R.id.fourthStepDescription) as TextView
        val fourthStepDottedAnimation = requireChild(R.id.fourthStepDottedAnimation) as LottieAnimationView
        val fourthStepHeader = requireChild(R.id.fourthStepHeader) as TextView
        requireChild(R.id.fourthStepImage) as ImageView
        val fourthStepNumber = requireChild(R.id.fourthStepNumber) as TextView
        val fourthStepView = requireChild(R.id.fourthStepView) as LinearLayout
        val lastStepDottedAnimation = requireChild(R.id.lastStepDottedAnimation) as LottieAnimationView
        val readMoreText = requireChild(R.id.readMoreText) as TextView
        val scrollView = requireChild(R.id.scrollView) as BottomFadingScrollView
        val secondStepDescription = requireChild(R.id.secondStepDescription) as TextView
        val secondStepDottedAnimation = requireChild(R.id.secondStepDottedAnimation) as LottieAnimationView
        val secondStepHeader = requireChild(R.id.secondStepHeader) as TextView
        val secondStepImage = requireChild(R.id.secondStepImage) as ImageView
        val secondStepNumber = requireChild(R.id.secondStepNumber) as TextView
        val secondStepView = requireChild(R.id.secondStepView) as LinearLayout
        val skipButton = requireChild(R.id.skipButton) as TextView
        // Also checked for presence only; the binding receives no third step description.
        requireChild(R.id.thirdStepDescription) as TextView
        val thirdStepDottedAnimation = requireChild(R.id.thirdStepDottedAnimation) as LottieAnimationView
        val thirdStepHeader = requireChild(R.id.thirdStepHeader) as TextView
        requireChild(R.id.thirdStepImage) as ImageView
        val thirdStepNumber = requireChild(R.id.thirdStepNumber) as TextView
        val thirdStepView = requireChild(R.id.thirdStepView) as LinearLayout
        val toolbar = requireChild(R.id.toolbar) as ConstraintLayout
        val toolbarTitle = requireChild(R.id.toolbarTitle) as TextView
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        val root = view as ConstraintLayout

        binding = ItemViewBinding(
            root, appIconImage, btnBack, btnPositive,
            fifthStepDescription, fifthStepDottedAnimation, fifthStepHeader, fifthStepNumber, fifthStepView,
            firstStepDescription, firstStepDottedAnimation, firstStepHeader, firstStepImage, firstStepNumber, firstStepView,
            fourthStepDescription, fourthStepDottedAnimation, fourthStepHeader, fourthStepNumber, fourthStepView,
            lastStepDottedAnimation, readMoreText, scrollView,
            secondStepDescription, secondStepDottedAnimation, secondStepHeader, secondStepImage, secondStepNumber, secondStepView,
            skipButton,
            thirdStepDottedAnimation, thirdStepHeader, thirdStepNumber, thirdStepView,
            toolbar, toolbarTitle
        )
        // Set only after the binding exists, since every later step reads views through the
        // binding.
        setContentView(root)

        // backPressedCallback is a property initializer, so it already exists here even though it
        // is declared at the end of the class.
        onBackPressedDispatcher.addCallback(backPressedCallback)

        // Either extra alone counts as onboarding; with neither present both default to false and
        // the screen uses the Discover wording.
        isFromOnboarding = intent.getBooleanExtra("IS_FROM_OPT_IN", false)
                || intent.getBooleanExtra("IS_FROM_SIGN_UP", false)

        if (isFromOnboarding) {
            binding.toolbarTitle.text = getString(R.string.how_does_it_work_after_signup_title)
            binding.btnPositive.text = getString(R.string.how_does_it_work_primary_action_after_signup)
            binding.skipButton.visibility = View.VISIBLE
            binding.btnBack.visibility = View.GONE

            // The view model's navigation events are observed only in onboarding mode; in the
            // other mode nothing here subscribes to them.
            viewModel.navigationEvent.e(this, a_2(2, this))
        } else {
            binding.toolbarTitle.text = getString(R.string.how_does_it_work_title)
            binding.btnPositive.text = getString(R.string.how_does_it_work_primary_action)
            binding.skipButton.visibility = View.GONE
            binding.btnBack.visibility = View.VISIBLE
        }

        // Each control gets the same ClickAction type, told apart by the index 0 to 3 passed with
        // this activity.
        binding.btnBack.setOnClickAction(ClickAction(this, 0))

        binding.btnPositive.setOnClickAction(ClickAction(this, 1))

        binding.skipButton.setOnClickAction(ClickAction(this, 2))

        binding.readMoreText.setOnClickAction(ClickAction(this, 3))

        // Runs step 1 through the lifecycle scope, so the launch is cancelled if the activity's
        // lifecycle is destroyed before it runs.
        lifecycleScope.launch {
            showStep(1)
        }

        setOwnElementsEventInsets(arrayOf(binding.toolbarTitle, binding.btnBack), arrayOf())

        // scrollListener is likewise built at construction; it stays registered on the view tree
        // observer until onDestroy removes it.
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        
        // The app icon starts fully transparent and fades to opaque over 200 ms, after which its
        // end callback runs with this activity and the binding.
        binding.appIconImage.alpha = 0f
        binding.appIconImage.animate().alpha(1f).setDuration(200).setListener(AnimatorCallbacks().apply {
            onEndCallback = k_2(this@HowDoesItWorkActivity, 3, binding)
        })

        // Source and placement both follow isFromOnboarding, for example Onboarding with
        // AFTER_OPT_IN, or Discover with DISCOVER.
        viewModel.eventTrackingManager.trackEvent(TrackingEvent.SCREEN_HOW_IT_WORKS,
            hashMapOf(AnalyticsParam.SOURCE to if (isFromOnboarding) "Onboarding" else "Discover",
                AnalyticsParam.CARD_PLACEMENT to if (isFromOnboarding) AnalyticsParam.AFTER_OPT_IN else AnalyticsParam.DISCOVER))
    }

    override fun onDestroy() {
        // Removed before super.onDestroy so the observer stops calling into this activity once it
        // is destroyed.
        binding.scrollView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        backPressedCallback.b()
        super.onDestroy()
    }

    /**
     * Steps 1 to 5 pair a dotted line with a step view and its number, alternating left and right
     * line assets; step 6 uses the straight line with btnPositive and readMoreText. Any other
     * value does nothing.
     */
    fun showStep(step: Int) {
        // Local copy so the callbacks capture the binding current at this call.
        val binding = binding
        when (step) {
            1 -> {
                loadAnimation(
                    binding.firstStepDottedAnimation,
                    "how_does_it_work_line_going_left.json",
                    binding.firstStepView,
                    binding.firstStepNumber,
                    AnimatorCallbacks().apply {
                        // The end callback receives the step shown here and a zero-based index,
                        // one less than the step.
                        onEndCallback = ItemClickListener(this@HowDoesItWorkActivity, binding, step, 0)
                    }
                )
            }

            2 -> {
                loadAnimation(
                    binding.secondStepDottedAnimation,
                    "how_does_it_work_line_going_right.json",
                    binding.secondStepView,
                    binding.secondStepNumber,
                    AnimatorCallbacks().apply {
                        onEndCallback = ItemClickListener(this@HowDoesItWorkActivity, binding, step, 1)
                    }
                )
            }

            3 -> {
                loadAnimation(
                    binding.thirdStepDottedAnimation,
                    "how_does_it_work_line_going_left.json",
                    binding.thirdStepView,
                    binding.thirdStepNumber,
                    AnimatorCallbacks().apply {
                        onEndCallback = ItemClickListener(this@HowDoesItWorkActivity, binding, step, 2)
                    }
                )
            }

            4 -> {
                loadAnimation(
                    binding.fourthStepDottedAnimation,
                    "how_does_it_work_line_going_right.json",
                    binding.fourthStepView,
                    binding.fourthStepNumber,
                    AnimatorCallbacks().apply {
                        onEndCallback = ItemClickListener(this@HowDoesItWorkActivity, binding, step, 3)
                    }
                )
            }

            5 -> {
                loadAnimation(
                    binding.fifthStepDottedAnimation,
                    "how_does_it_work_line_going_left.json",
                    binding.fifthStepView,
                    binding.fifthStepNumber,
                    AnimatorCallbacks().apply {
                        onEndCallback = ItemClickListener(this@HowDoesItWorkActivity, binding, step, 4)
                    }
                )
            }

            6 -> {
                loadAnimation(
                    binding.lastStepDottedAnimation,
                    "how_does_it_work_line_going_straight.json",
                    binding.btnPositive,
                    binding.readMoreText,
                    AnimatorCallbacks().apply {
                        // The final step ends with a different callback type than steps 1 to 5,
                        // still given the step number.
                        onEndCallback = AnimatorEndAction(
                            this@HowDoesItWorkActivity,
                            step,
                            1)
                    }
                )
            }
        }
    }

    // True when the view's top lies inside the visible scroll area and at least its upper half is shown
    fun isViewInScrollArea(view: LottieAnimationView): Boolean {
        // getDrawingRect reports the visible area offset by the current scroll position, so the
        // bounds move as the user scrolls.
        val scrollBounds = Rect()
        binding.scrollView.getDrawingRect(scrollBounds)

        val viewTop = view.y
        // Only half the height is added, so a view counts as visible once its upper half is on
        // screen.
        val viewBottom = viewTop + (view.height / 2)

        // Both comparisons are strict, so a view whose top is exactly at the visible edge does not
        // count.
        return viewTop > scrollBounds.top && viewBottom < scrollBounds.bottom
    }

    fun advanceWhenScrolled() {
        // Each case checks the dotted animation of the following step. For example, with
        // currentStep 2, once thirdStepDottedAnimation is in view and isAnimating is false,
        // showStep(3) runs. Step 5 checks the last line and leads to step 6.
        when (currentStep) {
            1 -> if (isViewInScrollArea(binding.secondStepDottedAnimation) && !isAnimating) showStep(currentStep + 1)
            2 -> if (isViewInScrollArea(binding.thirdStepDottedAnimation) && !isAnimating) showStep(currentStep + 1)
            3 -> if (isViewInScrollArea(binding.fourthStepDottedAnimation) && !isAnimating) showStep(currentStep + 1)
            4 -> if (isViewInScrollArea(binding.fifthStepDottedAnimation) && !isAnimating) showStep(currentStep + 1)
            5 -> if (isViewInScrollArea(binding.lastStepDottedAnimation) && !isAnimating) showStep(currentStep + 1)
            else -> return
        }
    }

    fun setupStepViews(
        dottedAnimation: LottieAnimationView,
        stepView: View,
        stepNumber: TextView
    ) {
        // The dotted line is shown at once, while the step view and number become visible but
        // fully transparent, so they take layout space and show nothing until their alpha is
        // raised.
        dottedAnimation.visibility = View.VISIBLE
        stepView.alpha = 0f
        stepView.visibility = View.VISIBLE
        stepNumber.alpha = 0f
        // readMoreText is passed as the step number for step 6 and is hidden in onboarding mode;
        // every real step number stays visible.
        stepNumber.visibility =
            if (isFromOnboarding && stepNumber == binding.readMoreText) View.GONE else View.VISIBLE
    }

    fun loadAnimation(
        animation: LottieAnimationView,
        fileName: String,
        stepView: View,
        stepNumber: TextView,
        callbacks: AnimatorCallbacks
    ) {
        // Set before the asset load starts, so scroll events that arrive while the file is still
        // loading cannot start another step.
        isAnimating = true
        // The listener gets the animation view, step views and callbacks, so playing the animation
        // and running the end callback happen only once the asset has loaded.
        NetworkCallbacks.loadAsset(this, fileName).addListener(LocationPickerHostFragment(animation, stepView, stepNumber, callbacks))
    }

    val scrollListener = n_2(1, this)

    val backPressedCallback = z_2(11, this)
}
