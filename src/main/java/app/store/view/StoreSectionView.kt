package app.store.view

import android.content.Context
import android.widget.LinearLayout
import com.app.tgtg.model.remote.item.StoreInformation

/**
 * Base view for a section in StoreViewActivity.
 */
abstract class StoreSectionView(context: Context) : LinearLayout(context) {
    /**
     * Null until the first bindStore call.
     */
    var store: StoreInformation? = null
    /**
     * Subclasses set store and fill the section from it.
     */
    abstract fun bindStore(store: StoreInformation)

    /** A tap on the section's map: the store's address opens in a maps app. */
    fun openStoreDetails(store: StoreInformation) = ClickActionHandler(this, 1, store).onClick(this)
}
