/*
 * Builds a description module view. init inflates its layout into this view, confirms that every
 * required child exists and keeps a DescriptionBinding. createTagView makes styled tag labels for
 * callers to place. Construction throws a NullPointerException naming the first missing child, so
 * any instance that exists has its binding set. trackEvent is an optional callback that stays null
 * until it is assigned from outside.
 */
package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.tgtg.R
import app.ui.binding.DescriptionBinding
import helpers.AndroidUtils
import itemmodule.ItemModuleView
import androidx.core.content.ContextCompat
import tracking.AnalyticsParam
import tracking.TrackingEvent
import util.ViewUtils

class DescriptionModuleView(context: Context, attrs: AttributeSet?) :
    ItemModuleView(context, attrs) {

    /**
     * Assigned only at the end of init, after every lookup has succeeded, so it is never read
     * before it holds a complete binding.
     */
    var binding: DescriptionBinding
    /**
     * Optional callback that takes a tracking event and its parameter map; it is null until
     * something outside assigns it.
     */
    var trackEvent: ((TrackingEvent, Map<AnalyticsParam, Any?>) -> Unit)? = null

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_view_description, this, false)
        // The layout is inflated with this view as parent but not attached, which lets it take
        // this parent's layout params. It is then added here explicitly, as the first child.
        addView(view)
        // Every required child view is looked up; the first missing one is reported by its id
        var missingId = R.id.allergensBtn
        // Lookups run in a fixed order inside a labelled run block. missingId is advanced just
        // before each lookup, so the first absent view both ends the block with null and leaves
        // its own id in missingId. For example, if attachmentText is missing, the block stops
        // there and missingId is R.id.attachmentText.
        val inflatedBinding = run bind@{
            val allergensBtn =
                AndroidUtils.findChildViewById(view, R.id.allergensBtn) as ConstraintLayout?
                    ?: return@bind null
            // Lookups whose results are not stored still have to succeed: they only check that the
            // child is present, and the binding never uses them.
            missingId = R.id.allergensIcon
            AndroidUtils.findChildViewById(view, R.id.allergensIcon) as ImageView?
                ?: return@bind null
            missingId = R.id.attachmentBtn
            val attachmentBtn =
                AndroidUtils.findChildViewById(view, R.id.attachmentBtn) as ConstraintLayout?
                    ?: return@bind null
            missingId = R.id.attachmentIcon
            AndroidUtils.findChildViewById(view, R.id.attachmentIcon) as ImageView?
                ?: return@bind null
            missingId = R.id.attachmentText
            AndroidUtils.findChildViewById(view, R.id.attachmentText) as TextView?
                ?: return@bind null
            missingId = R.id.bottomTabText
            AndroidUtils.findChildViewById(view, R.id.bottomTabText) as TextView?
                ?: return@bind null
            missingId = R.id.description
            val description =
                AndroidUtils.findChildViewById(view, R.id.description) as TextView?
                    ?: return@bind null
            // The root must be a RelativeLayout. Any other root type throws a ClassCastException
            // here, not the missing-view error.
            val rootLayout = view as RelativeLayout
            missingId = R.id.descriptionLayout
            AndroidUtils.findChildViewById(view, R.id.descriptionLayout) as LinearLayout?
                ?: return@bind null
            missingId = R.id.genericDescription
            val genericDescription =
                AndroidUtils.findChildViewById(view, R.id.genericDescription) as TextView?
                    ?: return@bind null
            missingId = R.id.genericDescriptionLayout
            val genericDescriptionLayout =
                AndroidUtils.findChildViewById(view, R.id.genericDescriptionLayout) as LinearLayout?
                    ?: return@bind null
            missingId = R.id.itemDescriptionLayout
            val itemDescriptionLayout =
                AndroidUtils.findChildViewById(view, R.id.itemDescriptionLayout) as RelativeLayout?
                    ?: return@bind null
            missingId = R.id.readMoreChevron
            val readMoreChevron =
                AndroidUtils.findChildViewById(view, R.id.readMoreChevron) as ImageView?
                    ?: return@bind null
            missingId = R.id.separator1
            AndroidUtils.findChildViewById(view, R.id.separator1) ?: return@bind null
            missingId = R.id.separator2
            AndroidUtils.findChildViewById(view, R.id.separator2) ?: return@bind null
            missingId = R.id.separator3
            AndroidUtils.findChildViewById(view, R.id.separator3) ?: return@bind null
            missingId = R.id.smileyReportBtn
            val smileyReportBtn =
                AndroidUtils.findChildViewById(view, R.id.smileyReportBtn) as ConstraintLayout?
                    ?: return@bind null
            missingId = R.id.smileyReportIcon
            AndroidUtils.findChildViewById(view, R.id.smileyReportIcon) as ImageView?
                ?: return@bind null
            missingId = R.id.smileyReportText
            AndroidUtils.findChildViewById(view, R.id.smileyReportText) as TextView?
                ?: return@bind null
            missingId = R.id.title
            AndroidUtils.findChildViewById(view, R.id.title) as TextView?
                ?: return@bind null
            missingId = R.id.typeLayout
            val typeLayout =
                AndroidUtils.findChildViewById(view, R.id.typeLayout) as LinearLayout?
                    ?: return@bind null
            missingId = R.id.view
            AndroidUtils.findChildViewById(view, R.id.view) ?: return@bind null
            missingId = R.id.view1
            AndroidUtils.findChildViewById(view, R.id.view1) ?: return@bind null
            // The same rootLayout fills two constructor slots, so both of those binding fields
            // point to the inflated root.
            DescriptionBinding(
                rootLayout,
                allergensBtn,
                attachmentBtn,
                description,
                rootLayout,
                genericDescription,
                genericDescriptionLayout,
                itemDescriptionLayout,
                readMoreChevron,
                smileyReportBtn,
                typeLayout
            )
        }
        if (inflatedBinding == null) {
            // missingId still holds the id of the lookup that failed, and getResourceName turns
            // that id into the resource name used in the message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = inflatedBinding
    }


    var maxTags = 0

    /**
     * The text style comes from wrapping the context in the Body2_Bold_Black theme. The returned
     * view is not attached to anything, so the caller must add it to a parent.
     */
    fun createTagView(text: String?): TextView =
        TextView(ContextThemeWrapper(context, R.style.Body2_Bold_Black)).apply {
            layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // dpToPx converts 8dp to pixels here. The margin lives in LinearLayout params,
                    // so it only takes effect when the tag is added to a LinearLayout.
                    marginEnd = ViewUtils.dpToPx(8)
                }
            background = ContextCompat.getDrawable(context, R.drawable.item_view_tag_background)
            this.text = text
        }
}
