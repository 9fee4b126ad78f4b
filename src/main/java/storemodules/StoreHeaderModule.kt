package storemodules

import android.view.View
import android.widget.TextView
import app.store.view.StoreSectionView
import com.app.tgtg.activities.storeview.StoreViewActivity
import com.app.tgtg.model.remote.item.StoreInformation

/** The first section of the store screen: what the store says about itself. */
class StoreHeaderModule(context: StoreViewActivity) : StoreSectionView(context) {

    private val description = TextView(context)

    init {
        setupSection()
        addView(description)
    }

    override fun bindStore(store: StoreInformation) {
        this.store = store
        description.text = store.description
        description.visibility = if (store.description.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
