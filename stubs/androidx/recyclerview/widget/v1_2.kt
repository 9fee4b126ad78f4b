// Stand-in for the minified androidx.recyclerview.widget.ListAdapter (v1_2), the base of app/itemdetails'
// BaseListAdapter: a list adapter that diffs each submitted list with the given item callback.
package androidx.recyclerview.widget

abstract class v1_2<T : Any, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>?) :
    ListAdapter<T, VH>(AsyncDifferConfig.Builder<T>(diffCallback ?: DefaultItemCallback()).build())

/** Items are the same and show the same content when they are equal. */
private class DefaultItemCallback<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}
