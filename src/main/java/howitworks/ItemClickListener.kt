package howitworks

import app.animation.AnimationCallback
import app.ui.binding.HowDoesItWorkBinding
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity

/**
 * End of steps 1 to 5 of the how-does-it-work screen: marks [step] as shown and, when the line of the
 * next step is already in sight (no scroll needed), goes on with it. [index] is the step's index (0 for
 * step 1).
 */
class ItemClickListener(
    private val activity: HowDoesItWorkActivity,
    private val binding: HowDoesItWorkBinding,
    private val step: Int,
    private val index: Int
) : AnimationCallback {

    override fun onAnimationEnd(animation: Any?) {
        activity.isAnimating = false
        activity.currentStep = step
        val nextLine = when (index) {
            0 -> binding.secondStepDottedAnimation
            1 -> binding.thirdStepDottedAnimation
            2 -> binding.fourthStepDottedAnimation
            3 -> binding.fifthStepDottedAnimation
            else -> binding.lastStepDottedAnimation
        }
        if (activity.isViewInScrollArea(nextLine)) {
            activity.showStep(step + 1)
        }
    }
}
