package app.ui.binding

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.app.tgtg.activities.itemview.modules.DescriptionModuleView
import com.app.tgtg.activities.itemview.modules.ItemAddressModuleView
import com.app.tgtg.activities.itemview.modules.ItemInfoModuleView
import com.app.tgtg.activities.itemview.modules.ItemRatingModuleView
import com.app.tgtg.activities.itemview.modules.NearByStoresModuleViewExp
import com.app.tgtg.activities.itemview.modules.PackagingInfoModuleView
import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView
import com.app.tgtg.customview.FavoriteIconView
import com.app.tgtg.customview.MessageBarView
import com.app.tgtg.customview.TGTGLoadingView
import com.app.tgtg.customview.TagContainerView

/**
 * Views of the item screen (layout item_view_view). The MotionLayout root is also kept as
 * [motionLayout].
 */
class ItemViewBinding(
    val root: MotionLayout,
    val addressView: ItemAddressModuleView,
    val bottomNav: LinearLayout,
    val bottomNavLayout: LinearLayout,
    val bottomNavShadow: ImageView,
    val bottomStatus: TextView,
    val btnPositive: Button,
    val coverImage: ImageView,
    val cvTags: TagContainerView,
    val descriptionView: DescriptionModuleView,
    val favoriteTooltip: FavoriteTooltipBinding,
    val favoriteTooltipContainer: LinearLayout,
    val fomoLayout: RelativeLayout,
    val fomoTimer: TextView,
    val ibBack: ImageButton,
    val ibBackContainer: LinearLayout,
    val ibFavoriteContainer: LinearLayout,
    val ibShare: ImageButton,
    val ibShareContainer: LinearLayout,
    val itemInfo: ItemInfoModuleView,
    val itemViewFavIcon: FavoriteIconView,
    val itemViewScrollView: NestedScrollView,
    val ivStoreLogo: ImageView,
    val loadingView: TGTGLoadingView,
    val messageBar: MessageBarView,
    val motionLayout: MotionLayout,
    val nearByStoresBottomView: FrameLayout,
    val nearByStoresExpView: NearByStoresModuleViewExp,
    val nearByStoresSubView: ConstraintLayout,
    val packagingView: PackagingInfoModuleView,
    val ratingView: ItemRatingModuleView,
    val soldOutView: SoldOutStateModuleView,
    val spacer: View,
    val storeName: TextView,
    val topNamesLayout: LinearLayout,
    val tvStoreNameTop: TextView,
) {
    /** The favourite tooltip, under the name the tooltip callback reads it by. */
    val toolTipLayout: FavoriteTooltipBinding
        get() = favoriteTooltip

    /** The item info module, under the name the dynamic pricing callbacks read it by. */
    val itemInfoModule: ItemInfoModuleView
        get() = itemInfo

    /** The bottom bar holding the buy button; the scroll view leaves room for its height. */
    val container: View
        get() = bottomNavLayout

    /** The store name over the cover, under the name the item callbacks set it by. */
    val itemViewStoreName: TextView
        get() = storeName

    /** The store name of the collapsed top bar, under the name the item callbacks set it by. */
    val itemViewStoresSectionTitle: TextView
        get() = tvStoreNameTop

    /** The item info module, under the name the item callbacks bind it by. */
    val includeItemInfo: ItemInfoModuleView
        get() = itemInfo

    /** The address module, under the name the item callbacks bind it by. */
    val itemViewItemAddress: ItemAddressModuleView
        get() = addressView

    /** The description module, under the name the item callbacks bind it by. */
    val itemViewDescription: DescriptionModuleView
        get() = descriptionView

    /** The banner over the cover that shows the item's long tag text. */
    val tvItemTagBanner: TextView
        get() = root.findViewById(com.app.tgtg.R.id.tvItemTagBanner)
    /** The buy button, under the name the reservation countdown writes its time to. */
    val reserveButton: Button
        get() = btnPositive

    /** The fomo banner's countdown text. */
    val tvFomo: TextView
        get() = fomoTimer

    /** The overlay over the cover image, faded out once the screen reaches its expanded state. */
    val fadeView: View
        get() = root.findViewById(com.app.tgtg.R.id.imageOverlay)

    /** The shadow over the bottom bar, made opaque once the screen reaches its end state. */
    val endStateView: View
        get() = root.findViewById(com.app.tgtg.R.id.collapsibleBottomShadow)
}
