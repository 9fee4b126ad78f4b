/*
 * Wraps a ReceiptItemView so the adapter can bind orders into it.
 */
package app.contactus

import androidx.recyclerview.widget.RecyclerView

@Suppress("unused")
class ReceiptViewHolder(val receiptItemView: ReceiptItemView) : RecyclerView.ViewHolder(receiptItemView)
