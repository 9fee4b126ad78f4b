/*
 * Feeds a list of onboarding pages into a RecyclerView. Each row is inflated from one layout, and
 * its four child views are looked up and wrapped in a binding held by OnboardingViewHolder. At
 * bind time the page's animation file, title and body are pushed into that binding. Binding relies
 * on creation having succeeded, since it casts the binding's fields without further checks.
 */
package app.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R
import app.onboarding.OnboardingItemBinding
import views.findChildViewById

class OnboardingAdapter(
    val onboardingList: List<OnboardingItemData>
) : RecyclerView.Adapter<OnboardingViewHolder>() {
    /**
     * Reads the item at position and sets its animation, title and body; a position outside
     * onboardingList throws, and the casts assume the binding holds a LottieAnimationView and two
     * AppCompatTextViews.
     */
    override fun onBindViewHolder(
        holder: OnboardingViewHolder,
        position: Int
    ) = with(onboardingList[position]) {
        (holder.binding.lottieAnimationView as LottieAnimationView).setAnimation(animationFile)
        (holder.binding.tvTitle as AppCompatTextView).setText(title)
        (holder.binding.tvBody as AppCompatTextView).setText(body)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OnboardingViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(
            parent.context
        ).inflate(R.layout.onboarding_view, parent, false)
        // Tracks the id of the view being looked up, for the error message
        var missingId = R.id.lottieAnimationView
        // Each lookup runs only after the previous view was found, and missingId is advanced just
        // before each lookup, so when the chain stops it names the first absent view; e.g. if
        // tvBody is missing, missingId is R.id.tvBody.
        val lottieAnimationView = findChildViewById(view, R.id.lottieAnimationView) as LottieAnimationView?
        if (lottieAnimationView != null) {
            missingId = R.id.middle
            val middle = findChildViewById(view, R.id.middle) as Guideline?
            if (middle != null) {
                missingId = R.id.tvBody
                val tvBody = findChildViewById(view, R.id.tvBody) as AppCompatTextView?
                if (tvBody != null) {
                    missingId = R.id.tvTitle
                    val tvTitle = findChildViewById(view, R.id.tvTitle) as AppCompatTextView?
                    if (tvTitle != null) {
                        return OnboardingViewHolder(
                            OnboardingItemBinding(
                                view as ConstraintLayout,
                                lottieAnimationView,
                                middle,
                                tvBody,
                                tvTitle,
                                2
                            )
                        )
                    }
                }
            }
        }
        // Reached only when one lookup returned null; getResourceName turns the stored id into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * One row per list element; an empty list shows no rows.
     */
    override fun getItemCount() = onboardingList.size
}
