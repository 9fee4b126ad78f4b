/*
 * Wraps a TextItemView so the adapter can bind contact options into it.
 */
package app.contactus

import androidx.recyclerview.widget.RecyclerView

@Suppress("unused")
class TextViewHolder(val textItemView: TextItemView) : RecyclerView.ViewHolder(textItemView)
