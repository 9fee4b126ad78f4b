/*
 * Collects a confirmation popup's content in mutable properties, then builds and shows it in
 * show(). The content includes texts, string resource ids, a cover image or Lottie animation URL,
 * colours and button actions. show() inflates confirm_popup into an ExpandCallback container and
 * binds each value, hiding the view when the value is absent. It wires the three buttons to run
 * their action and then dismiss, and shows the PopupWindow at an anchor view or by posting to the
 * activity's content view. Texts, images and flags are read once when show() runs, but the button
 * and dismiss actions are read at click time, so reassigning them afterwards still takes effect.
 */
package app.checkout.overview

import android.app.Activity
import android.graphics.Point
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.donation.ui.LayoutCallback
import app.ui.scroll.PopupShowRunnable
import app.ui2.UrlClickListener
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R
import com.app.tgtg.customview.BottomFadingScrollView
import app.util.ViewExtensions
import favorites.LottieResultListener
import listeners.PopupClickListener
import util.ViewUtils

/**
 * The activity may be null; the resource setters then store null, and show() returns null without
 * building anything.
 */
class ConfirmPopup(val activity: Activity?) {
    var title: String? = null
    var description: CharSequence? = null
    var helperText: String? = null
    var positiveText: String? = null
    var negativeText: String? = null
    var middleText: String? = null
    var positiveBackgroundRes: Int? = null
    var negativeTextColorRes: Int? = null
    /**
     * -1 means no cover image, and show() hides ivCover for it.
     */
    var imageResId = -1
    /**
     * The setter is renamed on the JVM because the explicit setFocusable(Boolean) below has the
     * same signature.
     */
    @set:JvmName("assignFocusable")
    var focusable = true
    /**
     * When non-null, the animation view is shown and its composition is loaded from this URL.
     */
    var animationUrl: String? = null
    var fadeAnimation = false
    var negativeAllCaps = false
    var dismissable = false
    /**
     * The setter is renamed on the JVM to avoid clashing with setPositiveAction(() -> Unit).
     */
    @set:JvmName("assignPositiveAction")
    var positiveAction: (() -> Unit)? = null
    var negativeAction: (() -> Unit)? = null
    var middleAction: (() -> Unit)? = null
    var dismissAction: (() -> Unit)? = null
    /** The middle (neutral) button's action. */
    val neutralAction: (() -> Unit)? get() = middleAction
    /** The positive and the negative button's actions, as a popup's action listener runs them. */
    val onPrimaryClick: (() -> Unit)? get() = positiveAction
    val onSecondaryClick: (() -> Unit)? get() = negativeAction
    /**
     * Only setAnchorView can set this; when it is set, show() displays the popup at once instead
     * of posting it.
     */
    var anchorView: View? = null
        private set
    /**
     * When true, the description is parsed as HTML and its links are made clickable.
     */
    var linkifyDescription = false
    /**
     * Height in pixels for the cover image; show() applies it only when it is greater than 0.
     */
    var imageHeight = 0

    fun setPositiveAction(action: () -> Unit) {
        positiveAction = action
    }

    fun setFocusable(focusable: Boolean) {
        this.focusable = focusable
    }

    fun setTitleRes(@StringRes titleResId: Int) {
        // With a null activity the title becomes null, so show() would hide the title view.
        title = activity?.resources?.getString(titleResId)
    }

    fun setDescriptionRes(@StringRes descriptionResId: Int) {
        description = activity?.resources?.getString(descriptionResId)
    }

    fun setPositiveTextRes(@StringRes positiveTextResId: Int) {
        positiveText = activity?.resources?.getString(positiveTextResId)
    }

    fun setNegativeTextRes(@StringRes negativeTextResId: Int) {
        negativeText = activity?.resources?.getString(negativeTextResId)
    }

    // The same setters in property form (titleRes = ...); reading one gives the last id set, 0 if none.
    @StringRes
    var titleRes: Int = 0
        /**
         * Renamed on the JVM because setTitleRes(Int) has the same signature; it stores the id and
         * then resolves it to the text.
         */
        @JvmName("assignTitleRes") set(value) { field = value; setTitleRes(value) }

    @StringRes
    var descriptionRes: Int = 0
        @JvmName("assignDescriptionRes") set(value) { field = value; setDescriptionRes(value) }

    @StringRes
    var positiveTextRes: Int = 0
        @JvmName("assignPositiveTextRes") set(value) { field = value; setPositiveTextRes(value) }

    @StringRes
    var negativeTextRes: Int = 0
        @JvmName("assignNegativeTextRes") set(value) { field = value; setNegativeTextRes(value) }

    /** The same as [setTitleRes], [setDescriptionRes] and [setPositiveTextRes], under the names some callers use. */
    fun setTitle(@StringRes titleResId: Int) = setTitleRes(titleResId)

    fun setMessage(@StringRes messageResId: Int) = setDescriptionRes(messageResId)

    fun setPositiveButton(@StringRes textResId: Int) = setPositiveTextRes(textResId)

    /** What the positive button does besides closing the popup; DEFAULT adds nothing. */
    var positiveBtnAction: app.ui.components.PopupAction = app.ui.components.PopupAction.DEFAULT

    fun setPositiveBackgroundRes(@DrawableRes backgroundResId: Int) {
        positiveBackgroundRes = backgroundResId
    }

    fun setAnchorView(view: View) {
        anchorView = view
    }

    /**
     * Returns null when the activity is missing or finishing, or when posting the popup throws.
     * Otherwise it returns the window, which may not be showing yet if it was posted.
     */
    fun show(): PopupWindow? {
        val activity = activity
        if (activity == null || activity.isFinishing) {
            return null
        }

        val size = Point()
        activity.windowManager.defaultDisplay.getSize(size)
        // The popup keeps a 32dp total margin: on a 1080px-wide display at density 3, the margin
        // is 96px, so the width is 984px.
        val margin = ViewUtils.dp(32)

        val view = ExpandCallback(activity)
        val width = size.x - margin
        val height = size.y - margin
        View.inflate(view.context, R.layout.confirm_popup, view)
        // The popup's height is WRAP_CONTENT, so this cap on the container is what keeps tall
        // content within the display height minus the margin.
        view.maxHeight = height

        val popupWindow = PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvDescription = view.findViewById<TextView>(R.id.tvDescription)
        val tvHelperText = view.findViewById<TextView>(R.id.tvHelperText)
        val btnPositive = view.findViewById<Button>(R.id.btnPositive)
        val btnNegative = view.findViewById<Button>(R.id.btnNegative)
        val btnMiddle = view.findViewById<Button>(R.id.btnMiddle)
        val ivCover = view.findViewById<ImageView>(R.id.ivCover)
        val animation: LottieAnimationView = view.findViewById(R.id.animation)
        val scrollView: BottomFadingScrollView = view.findViewById(R.id.svDescription)

        tvTitle.setTextOrHide(title)

        if (imageResId != -1) {
            ivCover.setImageResource(imageResId)
        } else {
            ivCover.visibility = View.GONE
        }

        if (animationUrl != null) {
            animation.visibility = View.VISIBLE
            com.airbnb.lottie.LottieCompositionFactory.fromUrl(activity, animationUrl!!).addListener(LottieResultListener(animation, 1))
        } else {
            animation.visibility = View.GONE
        }

        if (imageHeight > 0) {
            ivCover.layoutParams.height = imageHeight
        }

        // With no title, the description gets a 24dp top margin in its place; setMargins also sets
        // its other margins to 0.
        if (tvTitle.visibility == View.GONE) {
            val layoutParams = tvDescription.layoutParams as LinearLayout.LayoutParams
            layoutParams.setMargins(0, ViewUtils.dp(24), 0, 0)
            tvDescription.layoutParams = layoutParams
        }

        // A local copy is needed for the null smart cast because description is a mutable
        // property.
        val descriptionText = description
        if (linkifyDescription && descriptionText != null) {
            tvDescription.setLinkTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.green_10))
            tvDescription.movementMethod = LinkMovementMethod.getInstance()
            // Passing the description through toString keeps only its characters, so the links
            // must come from HTML markup in the text itself.
            val spanned = ViewUtils.fromHtml(descriptionText.toString())
            val spannable = SpannableString(spanned)

            // Replace every plain URL span with a clickable span that handles the link itself
            for (span in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
                val clickAction = { LinkClickBehaviorLogic("", span.url) }

                val clickableSpan = UrlClickListener(activity, clickAction, span.url)
                val spanStart = spannable.getSpanStart(span)
                val spanEnd = spannable.getSpanEnd(span)

                spannable.removeSpan(span)
                // The new span covers the same range as the removed URL span, so the link text
                // stays the same.
                spannable.setSpan(clickableSpan, spanStart, spanEnd, 0)
            }

            tvDescription.text = spannable
        } else {
            // Without linkify, a null description hides the view and a non-null one is set as
            // plain text.
            tvDescription.setTextOrHide(descriptionText)
        }

        tvHelperText.setTextOrHide(helperText)

        positiveBackgroundRes?.also {
            btnPositive.background = activity.getDrawable(it)
        }

        btnPositive.setTextOrHide(positiveText)
        // The action runs before dismiss, so dismissAction, fired by the dismiss listener, always
        // runs after the positive action.
        btnPositive.setOnClickListener(
            PopupClickListener {
                positiveAction?.invoke()
                popupWindow.dismiss()
            }
        )

        btnMiddle.setTextOrHide(middleText)
        // The middle button follows the same order: its action, then dismissal.
        ViewExtensions.setClickAction(btnMiddle) {
            middleAction?.invoke()
            popupWindow.dismiss()
        }

        // Gives the negative button a 4dp top margin and overwrites its other margins with 0.
        val negativeLayoutParams = btnNegative.layoutParams as LinearLayout.LayoutParams
        negativeLayoutParams.setMargins(0, ViewUtils.dp(4), 0, 0)
        btnNegative.layoutParams = negativeLayoutParams

        btnNegative.isAllCaps = negativeAllCaps
        btnNegative.setTextOrHide(negativeText)

        negativeTextColorRes?.also { colorRes ->
            btnNegative.setTextColor(androidx.core.content.ContextCompat.getColorStateList(activity, colorRes))
        }

        btnNegative.typeface = androidx.core.content.res.ResourcesCompat.getFont(activity, R.font.tenon_bold)
        btnNegative.setOnClickListener(PopupClickListener {
            negativeAction?.invoke()
            popupWindow.dismiss()
        })

        // Runs on every dismissal: after any button's action and on outside touches when the popup
        // is focusable.
        popupWindow.setOnDismissListener {
            dismissAction?.invoke()
        }

        popupWindow.isFocusable = focusable
        // Outside touches follow focusable, so a non-focusable popup stays open when the user taps
        // outside it.
        popupWindow.isOutsideTouchable = focusable

        if (fadeAnimation) {
            popupWindow.animationStyle = R.anim.fade_in_duration_500
        }

        val anchor = anchorView
        // With an anchor, the popup is shown immediately at the centre of the anchor's window.
        // Without one, showing is posted to the content view, so it happens after the current
        // frame.
        if (anchor != null) {
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0)
            ViewUtils.refreshPopup(popupWindow)
        } else {
            try {
                val parentView = activity.findViewById<View>(android.R.id.content)
                parentView.post(PopupShowRunnable(popupWindow, 3, parentView))
            } catch (e: Throwable) {
                return null
            }
        }

        val viewTreeObserver = scrollView.viewTreeObserver
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.addOnGlobalLayoutListener(LayoutCallback(4, scrollView, ivCover))
        }

        return popupWindow
    }

    companion object {
        /**
         * It only ever hides the view. A non-null text is set without changing visibility, so a
         * view that is already hidden stays hidden.
         */
        fun TextView.setTextOrHide(text: CharSequence?) {
            if (text != null) {
                this.text = text
            } else {
                visibility = View.GONE
            }
        }
    }
}
