package app.badges2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import badges.BadgeItem
import com.app.tgtg.model.remote.badge.BadgeCollection

/** Lazy list item showing the badge at the given index of the collection. */
class BadgeListItemLambda(
    val collection: BadgeCollection,
    val onBadgeClick: (Int?) -> Unit,
    changed: Int
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, itemIndex: Int) {
        // itemIndex must be a valid index into collection.badges; an index past the end throws.
        val badge = collection.badges[itemIndex]
        // The id reported by BadgeItem is forwarded unchanged.
        BadgeItem(
            badge = badge,
            onClick = { onBadgeClick(it) }
        )
    }
}
