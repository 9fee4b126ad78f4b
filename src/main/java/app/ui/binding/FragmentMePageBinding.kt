package app.ui.binding

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.tgtg.activities.tabmepage.loyaltycard.LoyaltyCardView
import com.app.tgtg.activities.tabmepage.userreferral.UserReferralCardView
import com.app.tgtg.customview.LargeMenuItemView
import com.app.tgtg.customview.MenuItemView

/** Views of the me page (layout fragment_me_page); [contentContainer] is the root, padded for the insets. */
class FragmentMePageBinding(
    val root: ConstraintLayout,
    val cvBadges: ComposeView,
    val cvImpactView: ConstraintLayout,
    val cvLoyaltyCard: LoyaltyCardView,
    val cvUserReferral: UserReferralCardView,
    val helpDesk: MenuItemView,
    val miBagsSaved: LargeMenuItemView,
    val miBlog: MenuItemView,
    val miDranoNia: LargeMenuItemView,
    val miLegal: MenuItemView,
    val miMoneySaved: LargeMenuItemView,
    val miSettings: MenuItemView,
    val miStoreLogin: MenuItemView,
    val miSwitchMode: MenuItemView,
    val miYourOrders: MenuItemView,
    val contentContainer: ConstraintLayout,
)
