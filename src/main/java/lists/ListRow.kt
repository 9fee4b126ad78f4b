package lists

import androidx.recyclerview.widget.RecyclerView

/**
 * [app.list.ListRow] under the name and typed form the flash-sale browse row uses: [bind] and
 * [unbind] take the row's own holder type [VH]; the list adapter's untyped calls hand on to them.
 */
abstract class ListRow<VH> : app.list.ListRow() {

    /** Fills [holder]; the base keeps the row on the holder's view, as [app.list.ListRow] does. */
    open fun bind(holder: VH, payloads: List<Any>) {
        super.bind(holder as RecyclerView.ViewHolder, payloads.toMutableList<Any?>())
    }

    /** Called when [holder] is recycled. */
    open fun unbind(holder: VH) = Unit

    @Suppress("UNCHECKED_CAST")
    final override fun bind(holder: RecyclerView.ViewHolder, payloads: MutableList<Any?>) =
        bind(holder as VH, payloads.filterNotNull())

    @Suppress("UNCHECKED_CAST")
    final override fun unbind(holder: RecyclerView.ViewHolder) = unbind(holder as VH)
}
