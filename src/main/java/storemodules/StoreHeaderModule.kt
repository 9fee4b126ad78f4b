package storemodules

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.store.view.StoreSectionView
import app.util.loadCoverImage
import com.app.tgtg.activities.storeview.StoreViewActivity
import com.app.tgtg.model.remote.item.StoreInformation
import util.ViewUtils

/**
 * The first section of the store screen: the store's cover picture, under the toolbar's logo and name (the
 * description has its own section further down, [app.store.view.StoreDescriptionView]).
 */
class StoreHeaderModule(context: StoreViewActivity) : StoreSectionView(context) {

    private val cover = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewUtils.dp(160))
    }

    init {
        setupSection()
        addView(cover)
    }

    override fun bindStore(store: StoreInformation) {
        this.store = store
        val url = store.coverImage?.currentUrl
        cover.visibility = if (url.isNullOrBlank()) View.GONE else View.VISIBLE
        if (!url.isNullOrBlank()) url.loadCoverImage(cover)
    }
}
