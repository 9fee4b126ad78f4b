package app.ui.binding

import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.customview.DiscoverLocationView
import com.app.tgtg.customview.GenericErrorView
import com.app.tgtg.customview.SearchAndFilterView
import com.app.tgtg.customview.TGTGLoadingView
import com.google.android.material.appbar.AppBarLayout

/**
 * Views of the Discover tab (layout discover_fragment). [cvLoyaltyBanner] is the loyalty card
 * shown in [loyaltyCardViewBanner].
 */
class DiscoverBinding(
    val root: CoordinatorLayout,
    val appBar: AppBarLayout,
    val bucketListRecyclerView: RecyclerView,
    val cvBadgesAnnouncement: ComposeView,
    val cvBadgesBanner: ComposeView,
    val cvLoyaltyBanner: View,
    val coordinatorLayout: CoordinatorLayout,
    val errorView: GenericErrorView,
    val floatingHeaderLayout: ConstraintLayout,
    val loadingProgressBar: TGTGLoadingView,
    val locationView: DiscoverLocationView,
    val loyaltyCardViewBanner: FrameLayout,
    val panicBanner: BannerBinding,
    val searchBottomView: FrameLayout,
    val searchPlusFilterView: SearchAndFilterView,
    val verifyEmailView: BannerBinding,
) {
    /** The bucket list, as the list callbacks name it. */
    val recyclerView: RecyclerView get() = bucketListRecyclerView
    val loadingView: TGTGLoadingView get() = loadingProgressBar
    val appBarLayout: AppBarLayout get() = appBar
    /** The header banners in their order: the panic message first, then the verify prompt. */
    val primaryBanner: BannerBinding get() = panicBanner
    val secondaryBanner: BannerBinding get() = verifyEmailView
    /** The parent the screen's dialogs are inflated against (the coordinator). */
    val dialogContainer: CoordinatorLayout get() = coordinatorLayout
}
