/*
 * Inflates the empty-favorite layout into itself, sets clContainer as itemContainer, and sizes it
 * to the screen. The container has to be assigned before fitWidthToScreen runs, because that
 * method dereferences it.
 */
package app.discover2

import android.content.Context

import com.app.tgtg.R

class EmptyFavoriteView(context: Context) : DiscoverItemView(context, null, 0) {

    init {
        inflate(context,
            R.layout.discover_empty_favorite_view,this)
        itemContainer = findViewById(R.id.clContainer)
        fitWidthToScreen()
    }
}
