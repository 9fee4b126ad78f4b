/*
 * Routes one-argument UI callbacks by an integer type code. invoke casts its argument to match the
 * type. It then either handles the call itself or passes it to handleClick for View clicks,
 * handleAnimation for Animation events, or openItem for BasicItem selections, and each of these
 * switches on type again. The target given at construction is cast to the class each code expects,
 * so a type paired with the wrong target fails with ClassCastException when invoked. Type 3 is the
 * only code whose invoke returns a Boolean; type 0 builds it around the toggled item and uses it
 * as the removal predicate. Some branches also write state outside the instance, such as
 * BrowseBucketCache and the stored user settings.
 */
package favorites

import app.model.Impression
import tracking.TrackingEvent
import tracking.AnalyticsParam as TrackingParam
import tracking.AnalyticsParam as TrackingSource
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.unit.dp
import app.activities.base.BaseActivity
import app.ui.binding.SeltaRiaFavoriteCardBinding as FlashSalesBucketBinding
import bindings.HeartAnimationBinding
import databinding.ManufacturerItemDetailsBinding as MainActivityBinding
import browse.BrowseBucketCache
import callbacks.ViewCallbacks
import com.app.tgtg.R
import com.app.tgtg.activities.donations.DonationActivity
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.fragments.favorites.UserReferralCardView
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.activities.orderview.OrderRedeemer
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel
import com.app.tgtg.activities.postpurchase.email.EmailPromptFragment
import com.app.tgtg.activities.postpurchase.success.donation.DonationSuccessFragment
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow
import com.app.tgtg.activities.tabmepage.loyaltycard.LoyaltyCardView
import com.app.tgtg.activities.tabmepage.userreferral.InviteFriendsActivity
import com.app.tgtg.activities.webview.WebViewActivity
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.ItemType
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.user.response.UserImpactResponse
import pm.CoroutineLauncher
import dagger.hilt.android.internal.managers.g_2
import dialogs.AlertDialogBuilder
import app.checkout.overview.DealsPopup as InfoPopup
import app.store.view.SeltaRiaCardView as StoreItemListView
import app.discover.view.BucketView
import app.discover.view.CareersCardView
import app.discover.view.DefaultBucketView
import app.discover.view.DonationView as DonationCardView
import app.discover.view.DeliveryCardView as ManufacturerCardView
import app.discover.view.NotLiveHereView
import discover.PromoCardView
import app.discover.view.UserReferralCardView2 as ReferralBucketView
import app.discover.view.DiscoverStoreReferralView as StoreReferralCardView
import app.discover2.DiscoverAdapter
import extensions.ContextExtensions
import impact.ImpactFragment
import kotlin.jvm.internal.Lambda
import listeners.FavoritesForSaleListener
import itemlist.ListItem as AdapterItem
import maps.MapConfig
import app.mepage.MePageFragment
import app.navigation.Navigator
import app.orderview.BaseCardView as OrderCardView
import app.orderview.actions.RedeemListener
import scopes.ViewModelScopes
import app.store.view.StoreItemsAdapter
import com.google.firebase.dynamiclinks.ShortDynamicLink as OrderEvent
import orderstate.OrderIdEvent
import orderprogress.OrderProgressView
import storeview.StoreInfoView
import utils.DeepLinkNavigator
import quarario.HandleOrderEventJob
import app.AppPreferences2.Companion as UserSettings
import app.ui.theme.AppColors
import app.ui2.PickupIntervalFormatter as DateUtils
import app.ui2.Destination
import app.common.SpringInterpolator

/**
 * One-argument callback whose behaviour is selected by [type]; [target] is the object the
 * callback acts on (a view, fragment, adapter, holder or item, depending on [type]).
 */
class ActionDispatcher(val type: Int, val target: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Reached from invoke for types 0, 1, 2, 4, 9, 10, 12, 15 and 21 to 28. The clicked view is
     * never read; every branch works only from target. From invoke, only type 28 reaches the final
     * branch.
     */
    fun handleClick(view: View) {
        when (type) {
            // Favourite toggle on a favourites-list row: target must be a FavoriteItemHolder whose
            // listener is a FavoritesFragment.
            0 -> {
                val holder = target as FavoriteItemHolder
                val clickedItem = holder.item
                // The flag is flipped on the item before the icon reads it back, so the icon is
                // set from the new value.
                clickedItem.favorite = !clickedItem.favorite
                val favIcon = holder.binding.favIcon
                val item = holder.item
                val favorite = item.favorite
                favIcon.setFavoriteState(favorite, true, false)
                val fragment = holder.listener as FavoritesFragment
                val adapter = fragment.adapter
                val items = adapter.items
                // A null list skips the removal but still gets the refresh below, and it counts as
                // empty there because its size is taken as 0.
                if (items != null) {
                    // Drops every entry that shows the item that was just toggled
                    @Suppress("UNCHECKED_CAST")
                    items.removeAll(ActionDispatcher(3, item) as (AdapterItem) -> Boolean)
                }
                adapter.notifyDataSetChanged()
                // Shows the empty state once no entries remain, for example after the last
                // favourite is removed. The host activity gets false only if it implements
                // FavoritesForSaleListener.
                if ((items?.size ?: 0) == 0) {
                    fragment.showEmptyState()
                    if (fragment.requireActivity() is FavoritesForSaleListener) {
                        val activity = fragment.requireActivity()
                        (activity as FavoritesForSaleListener).onFavoritesForSaleChanged(false)
                    }
                }
                val viewModel = fragment.viewModel
                // The removal job is launched in the view model's scope only after the list and
                // icon are already updated, so those changes do not depend on how the job ends.
                CoroutineLauncher.launch(ViewModelScopes.of(viewModel), null, null, RemoveFavoriteJob(viewModel, item, null), 3)
            }
            // Shows the deals info popup anchored on the binding's info icon. The title and text
            // are read from the binding root's resources, so the binding must be a
            // FlashSalesBucketBinding.
            1 -> {
                val holder = target as SeltaRiaHolder
                val inflater = holder.inflater
                val binding = holder.binding
                val title = (binding as FlashSalesBucketBinding).root.resources
                    .getString(R.string.flash_sales_popup_deals_title)
                val text = binding.root.resources
                    .getString(R.string.flash_sales_popup_deals_text)
                val popup = InfoPopup(inflater, title, text, 0)
                val info: ImageView = binding.info
                popup.show(info)
            }
            // Forwards the click to the adapter's empty-button callback without any other work.
            2 -> {
                (target as FavoritesAdapter).onEmptyButtonClick.invoke()
            }
            // Logs an invite-friends event with source DISCOVER, then opens InviteFriendsActivity
            // from the card's activity with openedFrom set to Discover and a right-to-left slide
            // transition.
            4 -> {
                val cardView = target as UserReferralCardView
                cardView.eventTrackingManager.trackEvent(TrackingEvent.ACTION_INVITE_FRIENDS, TrackingParam.SOURCE, TrackingSource.DISCOVER)
                val activity: Activity = g_2.b(cardView.context) as BaseActivity
                val intent = Intent(activity, InviteFriendsActivity::class.java)
                intent.putExtra("openedFrom", "Discover")
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left)
            }
            9 -> {
                // Nothing happens when the redeemer has no listener set.
                val redeemListener = (target as OrderRedeemer).redeemListener
                if (redeemListener != null) {
                    redeemListener.onRedeem()
                }
            }
            // Builds a non-cancelable confirmation dialog on the card's activity, which must be
            // the card's own context. Only the positive button gets an action: ViewCallbacks with
            // code 23 and the same card. No action is set on the negative button.
            10 -> {
                val cardView: View = target as OrderCardView
                val activity = cardView.context as Activity
                val dialog = AlertDialogBuilder(activity)
                dialog.setTitle(R.string.order_card_push_alert_title)
                dialog.setMessage(R.string.order_card_push_alert_description)
                dialog.setPositiveButton(R.string.order_card_push_alert_positive_btn)
                val positiveAction = ViewCallbacks(23, cardView)
                dialog.positiveBtnAction = positiveAction
                dialog.setNegativeButton(R.string.order_card_push_alert_negative_btn)
                dialog.cancelable = false
                dialog.show()
            }
            // Unlike type 9, the target here is the listener itself and is assumed non-null.
            12 -> {
                (target as RedeemListener).onRedeem()
            }
            // Ends the donation success flow through the fragment's view model, passing false.
            15 -> {
                (target as DonationSuccessFragment).viewModel.closeFlow(false)
            }
            21 -> {
                // The current user id is loaded from settings only when it is not already held.
                // The dismissal key is that id followed by _careersCardDismissed, so id 42 gives
                // 42_careersCardDismissed, and with no stored id Kotlin string concatenation puts
                // the text null in its place.
                val editor = UserSettings.usersettings.edit()
                if (UserSettings.currentUserId == null) {
                    UserSettings.currentUserId = UserSettings.settings.getString("currentUserId", null)
                }
                editor.putBoolean(UserSettings.currentUserId + "_careersCardDismissed", true).apply()
                val cardView = target as CareersCardView
                // After the flag is saved, the dismissal is logged with type Careers and the
                // card's row is handed to its onDismiss callback.
                cardView.eventTrackingManager.trackEvent(TrackingEvent.ACTION_DISCOVER_CARD_DISMISSED, TrackingParam.TYPE, "Careers")
                val discoverRow = cardView.discoverRow
                cardView.onDismiss.invoke(discoverRow)
            }
            // Hands navigation to DeepLinkNavigator with the MANUFACTURER destination and source
            // Discover_Card. Destination and source are both set before navigate is called.
            22 -> {
                val cardView: View = target as ManufacturerCardView
                val activity = g_2.b(cardView.context) as BaseActivity
                val navigator = DeepLinkNavigator(activity)
                val destination = Destination.MANUFACTURER
                navigator.destination = destination
                navigator.source = "Discover_Card"
                navigator.navigate()
            }
            // Opens DonationActivity with the card bucket's donation under the donation extra,
            // using the same slide transition as the other card screens.
            23 -> {
                val cardView = target as DonationCardView
                val activity = g_2.b(cardView.context) as BaseActivity
                val intent = Intent(activity, DonationActivity::class.java)
                val bucket = cardView.bucket
                intent.putExtra("donation", bucket.donation)
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left)
            }
            // The promo card's context is passed through g_2.b and must then be a BaseActivity for
            // Navigator.openCardTarget.
            24 -> {
                val context = g_2.b((target as PromoCardView).context)
                Navigator.openCardTarget(context as BaseActivity)
            }
            // The view's click action is optional, and the click does nothing when it is unset.
            25 -> {
                val clickAction = (target as NotLiveHereView).clickAction
                if (clickAction != null) {
                    clickAction.run()
                }
            }
            // Logs the store-referral click, then opens WebViewActivity with the card's URL and
            // STORE_REFERRAL set to true.
            26 -> {
                val cardView = target as StoreReferralCardView
                cardView.eventTrackingManager.track(TrackingEvent.ACTION_C2B_REFERRAL_CARD_CLICKED)
                val activity: Activity = g_2.b(cardView.context) as BaseActivity
                val url = cardView.url
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("URL", url)
                intent.putExtra("STORE_REFERRAL", true)
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left)
            }
            27 -> {
                val bucketView = target as DefaultBucketView
                val bucket = bucketView.bucket
                val displayType = bucket.displayType
                // The bucket itself is not put in the intent. It is left in BrowseBucketCache
                // along with its display type, and only the display type and title travel as
                // extras. The cache is filled before the activity starts.
                BrowseBucketCache.displayType = displayType
                BrowseBucketCache.bucket = bucket
                val context = bucketView.context
                val intent = Intent(context, BrowseBucketActivity::class.java)
                intent.putExtra("DISPLAY_TYPE", bucket.displayType)
                intent.putExtra("TITLE", bucket.bucketTitle)
                val activity = g_2.b(bucketView.context) as Activity
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left)
            }
            else -> {
                // Same invite flow as type 4, but the target is a ReferralBucketView.
                val bucketView = target as ReferralBucketView
                bucketView.eventTrackingManager.trackEvent(TrackingEvent.ACTION_INVITE_FRIENDS, TrackingParam.SOURCE, TrackingSource.DISCOVER)
                val activity: Activity = g_2.b(bucketView.context) as BaseActivity
                val intent = Intent(activity, InviteFriendsActivity::class.java)
                intent.putExtra("openedFrom", "Discover")
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left)
            }
        }
    }

    /**
     * Called from invoke for types 5 and 16; from there, type 16 is the only code that reaches the
     * final branch.
     */
    fun handleAnimation(animation: Animation) {
        when (type) {
            // Makes the bottom navigation shadow and layout visible when the animation event
            // arrives.
            5 -> {
                val binding = target as MainActivityBinding
                val shadow = binding.bottomNavShadowMnu
                shadow.visibility = View.VISIBLE
                val navLayout = binding.bottomNavLayoutMnu
                navLayout.visibility = View.VISIBLE
            }
            else -> {
                val icon: View = (target as HeartAnimationBinding).icon as ImageView
                // Scales x from 0.9 to 1.0 and y from 1.2 to 1.0 around a pivot at half the icon's
                // width and 80 percent of its height. On a 40 px tall icon the pivot sits 32 px
                // from the top, so the stretch settles toward the lower part.
                val scale = ScaleAnimation(0.9f, 1.0f, 1.2f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.8f)
                scale.duration = 1000L
                scale.interpolator = SpringInterpolator()
                // Keeps the final 1.0 by 1.0 scale after the one-second animation ends.
                scale.fillAfter = true
                icon.startAnimation(scale)
            }
        }
    }

    /**
     * Type 17 takes its activity from a StoreItemsAdapter. Type 19, from invoke, takes it from a
     * StoreItemListView's context. Both open the item with source STORE and screen Screen_Store.
     */
    fun openItem(item: BasicItem) {
        when (type) {
            17 -> {
                // MANUFACTURER items open ManufacturerItemDetailsActivity, FLASH_SALES items open
                // SeltaRiaItemActivity, and every other type opens ItemViewActivity.
                val activityClass: Class<out Activity> = when (item.itemType) {
                    ItemType.MANUFACTURER -> ManufacturerItemDetailsActivity::class.java
                    ItemType.FLASH_SALES -> SeltaRiaItemActivity::class.java
                    else -> ItemViewActivity::class.java
                }
                val activity = (target as StoreItemsAdapter).activity
                val itemId = item.information.itemId
                Navigator.openItem(activityClass, activity, itemId, null, "STORE", screenName = "Screen_Store")
            }
            else -> {
                val context = (target as StoreItemListView).context
                val activity = ContextExtensions.findActivity(context)
                // If no activity can be found from the view's context, the selection is dropped
                // and nothing opens.
                if (activity != null) {
                    val activityClass: Class<out Activity> = when (item.itemType) {
                        ItemType.MANUFACTURER -> ManufacturerItemDetailsActivity::class.java
                        ItemType.FLASH_SALES -> SeltaRiaItemActivity::class.java
                        else -> ItemViewActivity::class.java
                    }
                    val itemId = item.information.itemId
                    Navigator.openItem(activityClass, activity, itemId, null, "STORE", screenName = "Screen_Store")
                }
            }
        }
    }

    /**
     * Entry point for every code. The argument's expected class depends on type, and every branch
     * returns Unit except type 3.
     */
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0, 1, 2, 4, 9, 10, 12, 15, 21, 22, 23, 24, 25, 26, 27, 28 -> {
                handleClick(p1 as View)
                return Unit
            }
            // Removal predicate used by type 0. It is true when the entry's item id equals the
            // target item's id. An entry with null data has a null id, so it never matches a
            // target with a real id. Data of any other class fails the cast.
            3 -> {
                val entry = p1 as AdapterItem
                val basicItem = entry.data as BasicItem?
                val itemId = basicItem?.information?.itemId
                return itemId == (target as BasicItem).information.itemId
            }
            5, 16 -> {
                handleAnimation(p1 as Animation)
                return Unit
            }
            6 -> {
                // A null impact response is ignored and the fragment is left as it was.
                val response = p1 as UserImpactResponse?
                if (response != null) {
                    (target as ImpactFragment).showImpact(response)
                }
                return Unit
            }
            7 -> {
                // Binds the loyalty card first, then sets price, terms URL and formatted expiry
                // date, all read from the fragment's view model repository. The expiry is
                // formatted from null when the user settings hold no loyalty card.
                val view = p1 as LoyaltyCardView
                val fragment = target as MePageFragment
                view.bind(fragment.viewModel.repository.getLoyaltyCard())
                val price = fragment.viewModel.repository.getLoyaltyPrice()
                val loyaltyCardTermsUrl = fragment.viewModel.repository.getUserSettings().loyaltyCardTermsUrl
                val mobileUserLoyaltyCard = fragment.viewModel.repository.getUserSettings().mobileUserLoyaltyCard
                val expiryDate = DateUtils.formatDate(mobileUserLoyaltyCard?.expiryDate)
                view.price = price
                view.termsUrl = loyaltyCardTermsUrl
                view.expiryDate = expiryDate
                return Unit
            }
            // Binds the target order into the progress view, passing true as the second argument.
            8 -> {
                val view = p1 as OrderProgressView
                view.bind(target as Order, true)
                return Unit
            }
            11 -> {
                val event = p1 as OrderEvent
                val model = target as QuaraRioOrderViewModel
                // The event must also be an OrderIdEvent. Its id is stored as text on the view
                // model before the handling job is launched in that view model's scope.
                model.lastOrderId = (event as OrderIdEvent).orderId.toString()
                CoroutineLauncher.launch(ViewModelScopes.of(model), null, null, HandleOrderEventJob(model, event, null), 3)
                return Unit
            }
            13 -> {
                // Draws a rounded rectangle over the whole draw area in the border colour, using
                // the target as the draw style. The 14 dp corner radius is converted to pixels, so
                // at a density of 2.0 it is 28 px.
                with(p1 as DrawScope) {
                    val color = AppColors.borderColor
                    val radius = 14.dp.toPx()
                    val cornerRadius = CornerRadius(radius, radius)
                    drawRoundRect(color = color, cornerRadius = cornerRadius, style = target as DrawStyle)
                }
                return Unit
            }
            14 -> {
                val error = p1 as Throwable
                // requireContext throws if the fragment is not attached when the error arrives.
                val context = (target as EmailPromptFragment).requireContext()
                ContextExtensions.showError(context, error)
                return Unit
            }
            // Type 17 uses the adapter's activity; type 19 looks the activity up from the view.
            17, 19 -> {
                openItem(p1 as BasicItem)
                return Unit
            }
            // The map config is always stored. The view is rebound only once a store is present,
            // so with a null store the config is stored and nothing is redrawn.
            18 -> {
                val mapConfig = p1 as MapConfig
                val storeView = target as StoreInfoView
                storeView.mapConfig = mapConfig
                if (storeView.store != null) {
                    storeView.bind()
                }
                return Unit
            }
            // Passes each impression to the bucket view's listener, and impressions are dropped
            // when none is set.
            20 -> {
                val impression = p1 as Impression
                val bucketImpressionListener = (target as BucketView).bucketImpressionListener
                if (bucketImpressionListener != null) {
                    bucketImpressionListener.invoke(impression)
                }
                return Unit
            }
            else -> {
                // Any type outside 0 to 28 lands here. A row that is found is removed from the
                // adapter and its position is notified; a position of -1 means the row is absent.
                // The listener receives true whether or not a row was removed.
                val discoverRow = p1 as DiscoverRow
                val adapter = target as DiscoverAdapter
                val position = adapter.positionOf(discoverRow)
                if (position != -1) {
                    adapter.items.removeAt(position)
                    adapter.notifyItemRemoved(position)
                }
                val listener = adapter.listener
                if (listener != null) {
                    listener.onResult(true)
                }
                return Unit
            }
        }
    }
}
