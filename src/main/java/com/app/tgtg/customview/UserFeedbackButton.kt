/*
 * Draws one feedback face button whose own face is feedbackRating. setupViews takes the rating the
 * user picked, and the button turns green with the selected icon only when that rating equals its
 * own face. The picked rating is kept in requestedRating, so each later layout pass redraws with
 * it, falling back to feedbackRating before any pick.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import bindings.UserFeedbackButtonBinding
import com.app.tgtg.R
import com.app.tgtg.model.remote.feedback.FeedbackContext
import com.app.tgtg.model.remote.feedback.FeedbackRating
import drawables.DrawableLoader
import viewlookup.ViewLookup

class UserFeedbackButton(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    var binding: UserFeedbackButtonBinding

    var feedbackContext: FeedbackContext
    /**
     * Both draw methods compare against this, so a change shows at the next setupViews call or
     * layout pass.
     */
    var feedbackRating: FeedbackRating

    private var requestedRating: FeedbackRating? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.user_feedback_button, this, false)
        this.addView(view)
        val layout = view as LinearLayout
        // The inflated layout must contain R.id.icon, or construction fails with a
        // NullPointerException naming that ID.
        val icon = ViewLookup.findChild<ImageView>(view, R.id.icon)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.icon))
        binding = UserFeedbackButtonBinding(layout, layout, icon)
        feedbackContext = FeedbackContext.DEFAULT
        feedbackRating = FeedbackRating.NONE
        // A laid-out button draws at once; otherwise the listener redraws on every layout change.
        if (isLaidOut && !isLayoutRequested) setupViews(feedbackRating) else {
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                val rating = requestedRating ?: feedbackRating
                setIcon(rating)
                setButton(rating)
            }
        }
    }

    private fun setButton(newRateType: FeedbackRating) {
        binding.buttonLayout.background = if (newRateType == feedbackRating) {
            DrawableLoader.getDrawable(this.resources, R.drawable.feedback_button_green, null)
        } else {
            DrawableLoader.getDrawable(this.resources, R.drawable.feedback_button_white, null)
        }
    }

    private fun setIcon(newRateType: FeedbackRating) {
        binding.icon.setImageResource(
            when (feedbackRating) {
                FeedbackRating.SAD -> {
                    if (newRateType == feedbackRating) R.drawable.ic_user_feedback_sad_selected else R.drawable.ic_user_feedback_sad_default
                }

                FeedbackRating.NEUTRAL -> {
                    if (newRateType == feedbackRating) R.drawable.ic_user_feedback_neutral_selected else R.drawable.ic_user_feedback_neutral_default
                }

                FeedbackRating.HAPPY -> {
                    if (newRateType == feedbackRating) R.drawable.ic_user_feedback_happy_selected else R.drawable.ic_user_feedback_happy_default
                }

                else -> {
                    R.drawable.ic_user_feedback_neutral_default
                }
            }
        )
    }

    fun setupViews(newRateType: FeedbackRating) {
        requestedRating = newRateType
        setIcon(newRateType)
        setButton(newRateType)
    }
}
