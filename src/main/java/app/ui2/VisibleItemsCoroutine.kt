/*
 * Walks the on-screen positions of a LinearLayoutManager list. For each item with an id and a
 * laid-out view, it runs pendingItemCoroutine and reports any Impression that results.
 */
package app.ui2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.Impression
import app.impression.ItemScope
import com.app.tgtg.model.remote.item.response.BasicItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.min

suspend fun visibleItemsCoroutine(
    layoutManager: LinearLayoutManager,
    items: List<BasicItem?>,
    mImpressionHelper: ImpressionHelper,
    reference: ItemScope,
    listName: String?,
    listColumn: Int,
    listRow: Int,
    pendingItemCoroutinesExecuted: (Impression) -> Unit
) {
    val firstVisible = layoutManager.findFirstVisibleItemPosition()
    // Capping at items.size - 1 keeps indexing in range: with 5 items and last visible position 7,
    // lastVisible is 4; with no items it becomes -1, equal to NO_POSITION, and the walk stops.
    val lastVisible = min(layoutManager.findLastVisibleItemPosition(), items.size - 1)
    if (lastVisible == RecyclerView.NO_POSITION || firstVisible == RecyclerView.NO_POSITION || firstVisible > lastVisible) {
        return
    }
    for (i in firstVisible..lastVisible) {
        items[i].let {
            it?.information?.itemId?.let { itemId ->
                val view: View? = layoutManager.findViewByPosition(i)
                view?.let { itemView ->
                    val value = withContext(Dispatchers.Default) {
                        // The scroll axis decides which value the position fills: in a vertical
                        // list at i = 3 with listColumn 2, column is 2 and row is 3, while a
                        // horizontal list uses i as column and listRow as row.
                        pendingItemCoroutine(
                            mImpressionHelper,
                            itemId.plus(reference),
                            itemView,
                            it,
                            reference,
                            listName,
                            if (layoutManager.orientation == RecyclerView.HORIZONTAL) i else listColumn,
                            if (layoutManager.orientation == RecyclerView.VERTICAL) i else listRow
                        )
                    }
                    value?.let { impression ->
                        pendingItemCoroutinesExecuted(impression)
                    }
                }
            }
        }
    }
}
