package app.browse2

import com.app.tgtg.model.remote.item.response.BasicItem

/**
 * What a browse row runs when its heart is tapped, with the row's item ([BrowseViewModel.changeFavorite]
 * is the list's own); a lambda stands for it.
 */
fun interface ChangeFavoriteFunction {
    operator fun invoke(item: BasicItem?)
}
