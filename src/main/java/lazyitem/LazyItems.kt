package lazyitem

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.SaveableStateHolder
import app.ui.lazy.ItemProvider
import orderui.OrderComposables.runComposable

/** The content of a lazy layout's items, drawn on the composer that the item lambdas pass on. */
object LazyItems {
    /**
     * Item [index] of [itemProvider] under [key]; where [stateHolder] is a saveable state holder, the item's saved state
     * is kept under its key while it leaves and comes back.
     */
    @JvmStatic
    fun itemContent(itemProvider: ItemProvider?, stateHolder: Any?, index: Int, key: Any?, composer: Composer?, changed: Int) =
        runComposable(composer!!, changed) {
            if (stateHolder is SaveableStateHolder) {
                stateHolder.SaveableStateProvider(key!!) { itemProvider!!.renderItem(index, key, currentComposer, 0) }
            } else {
                itemProvider!!.renderItem(index, key, currentComposer, 0)
            }
        }
}
