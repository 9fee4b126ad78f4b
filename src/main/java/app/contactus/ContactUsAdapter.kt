/*
 * Feeds a RecyclerView in one of two fixed modes chosen by the public constructor used: receipt
 * rows built from BriefOrder items, or text option rows built from ContactItem items. Both modes
 * share one items array and the same activity. In text mode the first array entry is never shown,
 * so the count and the positions are offset by one.
 */
package app.contactus

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.itemview.ActionClickListener
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.model.remote.brief.BriefOrder

@Suppress("unused")
class ContactUsAdapter private constructor(
    private val viewType: Int,
    private val activity: ContactUsActivity,
    private val context: Context,
    private val items: Array<out Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    constructor(
        activity: ContactUsActivity,
        context: ContactUsActivity,
        items: Array<BriefOrder>
    ) : this(0, activity, context, items)

    constructor(activity: ContactUsActivity, context: Context, items: Array<ContactItem>) : this(1, activity, context, items)

    override fun getItemCount(): Int {
        // For example, 4 contact items give a count of 3.
        return when (viewType) {
            0 -> items.size
            // The first option is not shown in the list
            else -> items.size - 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The adapter's own mode is checked instead of the viewType parameter, so every row in one
        // adapter uses the same holder type.
        return when (this.viewType) {
            0 -> ReceiptViewHolder(ReceiptItemView(activity, context))
            else -> TextViewHolder(TextItemView(activity, context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val receiptHolder = holder as ReceiptViewHolder
                val item = items[position] as BriefOrder
                receiptHolder.receiptItemView.bindOrder(item, true)
            }
            else -> {
                val textHolder = holder as TextViewHolder
                // Position 0 binds items[1], which skips the hidden first entry.
                val item = items[position + 1] as ContactItem
                val textItem = textHolder.textItemView
                val textView = textItem.binding.rootView
                textView.setText(item.labelRes)
                // The no-selection option is passed to styleSelectionText as a flag so the
                // activity can style it apart from real choices.
                val isNoSelection = item.labelRes == R.string.contact_us_no_selection
                textItem.activity.styleSelectionText(textView, isNoSelection)
                textItem.setOnClickListener(ActionClickListener(item, 8, textItem.activity))
            }
        }
    }
}
