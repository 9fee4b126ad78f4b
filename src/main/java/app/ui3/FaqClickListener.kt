package app.ui3

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.model.remote.manufacturer.ItemDetailsFaqItem

/**
 * A tap on a delivered product's question ([kind] 5): a folded row unfolds to show its link, and the
 * question's event id joins the unfolded ones (each once); an unfolded row folds again. The link
 * opens in the browser and counts as a clicked question.
 */
class FaqClickListener(
    private val faqItem: ItemDetailsFaqItem,
    private val activity: ManufacturerItemDetailsActivity,
    private val index: Int,
    private val kind: Int,
) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        if (kind != 5) return null
        val row = activity.itemViews[index]
        if (row.faqLink.visibility == View.VISIBLE) {
            activity.collapseItem(index)
            return null
        }
        row.faqChevron.setImageDrawable(
            ResourcesCompat.getDrawable(activity.resources, R.drawable.system_icon_chevron_right_primary_30, null)
        )
        val link = faqItem.linkUrl
        if (!link.isNullOrEmpty()) {
            row.faqLink.text = link
            row.faqLink.visibility = View.VISIBLE
            row.faqLink.setOnClickListener {
                faqItem.eventId?.let { activity.clickedFaqs.add(it) }
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }
        }
        val eventId = faqItem.eventId
        if (eventId != null && !activity.faqEventIds.contains(eventId)) {
            activity.faqEventIds.add(eventId)
            activity.unfoldedItems.add(eventId)
        }
        return null
    }
}
