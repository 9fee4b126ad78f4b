package app.ui2

import app.impression.ItemScope
import app.model.Impression
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.tgtg.model.remote.item.response.BasicItem
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the impressions of items the user saw, and remembers the items already waiting to count
 * as seen so that one showing is counted once.
 */
class ImpressionHelper {

    /**
     * Items waiting or counted, keyed by item id and scope.
     */
    val pendingItems: MutableMap<String, BasicItem> = ConcurrentHashMap()

    /** The items already reported; a screen clears it when it shows a new list. */
    val impressions: MutableMap<String, BasicItem>
        get() = pendingItems

    /**
     * An impression of [item] seen in [scope], in the list [listName] at [column] and [row]. The
     * session id is filled in when the impression is stored. [rank] is the item's rank where the
     * caller knows it; the impression has no column for it.
     */
    @Suppress("UNUSED_PARAMETER")
    fun createImpression(
        item: BasicItem,
        scope: ItemScope,
        listName: String?,
        column: Int,
        row: Int,
        rank: String? = null,
    ): Impression {
        val now = OffsetDateTime.now()
        return Impression(
            sessionId = "",
            timeStampUtc = now.withOffsetSameInstant(ZoneOffset.UTC).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
            timeStampLocal = now.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
            itemId = item.information.itemId,
            contextType = scope.name,
            itemStock = item.itemsAvailable,
            discoverBucketId = listName,
            itemPositionHorizontal = column,
            itemPositionVertical = row,
            coverPictureId = item.information.coverPicture.pictureId,
            logoPictureId = item.store.logoPicture.pictureId,
            platform = PLATFORM,
            storeName = item.store.storeName,
        )
    }

    /**
     * Reports the items of [items] now visible in [layoutManager] that were not reported yet in
     * [scope]: each gets an impression at its column in row [row], handed to [onImpression].
     */
    fun trackImpressions(
        items: List<BasicItem>,
        layoutManager: LinearLayoutManager,
        scope: ItemScope,
        listName: String?,
        row: Int,
        onImpression: (Impression) -> Unit,
    ) {
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first < 0 || last < 0) return
        for (position in first..minOf(last, items.size - 1)) {
            val item = items[position]
            val key = item.information.itemId + ":" + scope.name
            if (pendingItems.containsKey(key)) continue
            pendingItems[key] = item
            onImpression(createImpression(item, scope, listName, position, row))
        }
    }

    /**
     * Reports the items of [items] now visible in [layoutManager] in the one-row list [scope]:
     * each new impression goes to [onItemImpression] with the item's position.
     */
    fun trackVisibleItems(
        items: List<BasicItem>,
        layoutManager: LinearLayoutManager,
        scope: ItemScope,
        onItemImpression: (Impression, Int) -> Unit,
    ) = trackImpressions(items, layoutManager, scope, null, 0) { impression ->
        onItemImpression(impression, impression.itemPositionHorizontal ?: 0)
    }

    /** The items already reported, under the name the browse list clears them by. */
    val recordedItems: MutableMap<String, BasicItem>
        get() = pendingItems

    /**
     * Reports the items now visible in [layoutManager] of a one-column list whose rows are [items]
     * (null for rows that are not items, keeping positions aligned): each new one goes to
     * [callBack], at its row.
     */
    fun record(
        items: List<BasicItem?>,
        layoutManager: LinearLayoutManager,
        scope: ItemScope,
        callBack: (Impression) -> Unit,
    ) {
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first < 0 || last < 0) return
        for (position in first..minOf(last, items.size - 1)) {
            val item = items[position] ?: continue
            val key = item.information.itemId + ":" + scope.name
            if (pendingItems.containsKey(key)) continue
            pendingItems[key] = item
            callBack(createImpression(item, scope, null, 0, position))
        }
    }

    /** Whether [view] shows on screen as [mode] asks (see [observe]). */
    suspend fun checkVisibility(view: View, mode: VisibilityMode): Boolean = observe(this, view, mode)

    companion object {
        private const val PLATFORM = "ANDROID"

        /**
         * Whether [view] is on screen: shown, with a visible part, and all of it for [VisibilityMode.FULL]. Read
         * on the main thread, where the views live.
         */
        @JvmStatic
        suspend fun observe(@Suppress("UNUSED_PARAMETER") helper: ImpressionHelper, view: View?, mode: VisibilityMode?): Boolean =
            withContext(Dispatchers.Main) {
                val visible = Rect()
                view != null && view.isShown && view.getGlobalVisibleRect(visible) &&
                    (mode != VisibilityMode.FULL || (visible.width() >= view.width && visible.height() >= view.height))
            }

        /**
         * Like the member [trackImpressions] for lists whose rows are not all items: [items] holds
         * null at the positions of other rows, which are skipped. [defaults] is unused.
         */
        @JvmStatic
        fun trackImpressions(
            helper: ImpressionHelper,
            items: List<BasicItem?>,
            layoutManager: LinearLayoutManager,
            scope: ItemScope,
            listName: String?,
            row: Int,
            onImpression: (Impression) -> Any?,
            @Suppress("UNUSED_PARAMETER") defaults: Int,
        ) {
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            if (first < 0 || last < 0) return
            for (position in first..minOf(last, items.size - 1)) {
                val item = items[position] ?: continue
                val key = item.information.itemId + ":" + scope.name
                if (helper.pendingItems.containsKey(key)) continue
                helper.pendingItems[key] = item
                onImpression(helper.createImpression(item, scope, listName, position, row))
            }
        }
    }
}
