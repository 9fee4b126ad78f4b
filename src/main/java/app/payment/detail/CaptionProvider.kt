/*
 * Hook that, for kind 0, returns the delete label of a payment card row as its caption view. Any
 * other kind or holder type yields null.
 */
package app.payment.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.list.hooks.ViewEventHook

class CaptionProvider(private val kind: Int,
                      private val payload: Any?) : ViewEventHook() {

    private fun provideCaption(holder: RecyclerView.ViewHolder): View? {
        return when (kind) {
            0 -> if (holder is PaymentCardViewHolder) holder.deleteView else null
            else -> null
        }
    }


    override fun getCaptionView(viewHolder: RecyclerView.ViewHolder): View? {
        return provideCaption(viewHolder)
    }
}
