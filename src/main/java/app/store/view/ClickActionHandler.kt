package app.store.view

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import auth.ContainerTag
import app.activities.base.BaseActivity
import app.ui.binding.FragmentBrowseBinding
import app.ui.binding.FragmentOnboardingBinding
import databinding.NotificationSettingsViewBinding as NotificationSettingsBinding
import app.ui.binding.PromptForUserEmailDialogBinding as PopupBoxBinding
import bindings.RecommendStoreBinding
import app.ui.binding.ScreenBinding as StoreSignupBinding
import app.discover.view.BucketView
import app.discover.view.DefaultBucketView
import app.discover.view.NotLiveHereView
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import com.app.tgtg.activities.tabdiscover.model.buckets.CardBucketItem
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsActivity
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsViewModel
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationToggleView
import com.app.tgtg.activities.tabmepage.storelogin.StoreSignupFragment
import com.app.tgtg.activities.tabmepage.userreferral.InviteFriendsActivity
import com.app.tgtg.customview.InputFieldView
import com.app.tgtg.customview.SearchAndFilterView
import com.app.tgtg.customview.TGTGLoadingView
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import app.ui2.Destination
import app.ui2.PickupIntervalFormatter
import contact.ContactReason
import dagger.hilt.android.internal.managers.g_2
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.locationpicker.DialogDismissClickListener
import app.util.ValueHolder
import app.discover2.SeltaRiaAdapter
import handlers.HandlerScheduler
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import login.FavoritesHost
import app.navigation.Navigator
import app.activity.OrderItemsAdapter as CountdownOwner
import app.activity.TimeUpdateCollector
import app.activity.OrderItemViewHolder
import pending.PendingResult
import app.checkout.overview.ConfirmPopup
import scopes.ViewModelScopes
import sharing.SharingService
import signup.SendRecommendationTask
import storelogin.StoreLoginBaseFragment
import app.coroutines.CoroutineLaunchers
import tracking.AnalyticsParam
import tracking.TrackingEvent
import util.ViewUtils
import viewlookup.ViewLookup

/**
 * Single callback that performs the action selected by [actionId] on [receiver],
 * using [argument] as its extra data.
 */
class ClickActionHandler(
    @JvmField val receiver: Any?,
    @JvmField val actionId: Int,
    @JvmField val argument: Any?
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Handles the View-based actions; any id not listed here, 17 included, runs the
     * waiting-for-third-party popup in the else branch.
     */
    fun onClick(v: View) {
        when (actionId) {
            2 -> {
                val bucketView = receiver as DefaultBucketView
                val discoverBucket = argument as DiscoverBucket
                val displayType = discoverBucket.displayType
                // FAVORITES and MANUFACTURER switch tabs in MainActivity instead of opening a new
                // screen, so the context resolved through g_2.b must be a MainActivity for those
                // types.
                if (displayType == "FAVORITES") {
                    val mainActivity = g_2.b(bucketView.context) as MainActivity
                    mainActivity.openTab(Destination.FAVORITES, null)
                } else if (displayType == "MANUFACTURER") {
                    val mainActivity2 = g_2.b(bucketView.context) as MainActivity
                    mainActivity2.openTab(Destination.MANUFACTURER, "Manufacturer_Bucket")
                } else {
                    val intent = Intent(bucketView.context, BrowseBucketActivity::class.java)
                    // These extra keys must match the ones BrowseBucketActivity reads.
                    intent.putExtra("FILLER_TYPE", discoverBucket.fillerType)
                    intent.putExtra("DISPLAY_TYPE", discoverBucket.displayType)
                    intent.putExtra("TITLE", discoverBucket.bucketTitle)
                    val activity = g_2.b(bucketView.context) as Activity
                    activity.startActivity(intent)
                    activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
                }
                // See-all tracking fires for every display type, after navigation.
                bucketView.eventTrackingManager.track(TrackingEvent.ACTION_SEE_ALL_CLICKED, mapOf(Pair(AnalyticsParam.DISCOVER_BUCKET, discoverBucket.fillerType)))
                return
            }
            3 -> {
                val activity2 = g_2.b((receiver as BucketView).context) as BaseActivity
                // argument is the URL string to open in a VIEW intent.
                activity2.startActivity(Intent("android.intent.action.VIEW", Uri.parse(argument as String)))
                return
            }
            5 -> {
                val notLiveHereBucketView = receiver as NotLiveHereView
                val o2 = argument as String
                val baseActivityz = g_2.b(notLiveHereBucketView.context) as BaseActivity
                baseActivityz.startActivity(Intent("android.intent.action.VIEW", Uri.parse(o2)))
                return
            }




            15 -> {
                val confirmPopup = receiver as ConfirmPopup
                // The neutral action runs before the window is dismissed.
                confirmPopup.neutralAction?.invoke()
                val popupWindow = (argument as PopupWindow)
                popupWindow.dismiss()
                return
            }

        }
    }

    /**
     * The value is not read: 19 removes the Runnable in argument from the handler, and every other
     * id completes the PendingResult with argument.
     */
    fun accept(value: Throwable) {
        when (actionId) {
            19 -> {
                val cancelListener = receiver as HandlerScheduler
                cancelListener.handler.removeCallbacks(argument as Runnable?)
            }
            else -> {
                val prompt = receiver as PendingResult
                prompt.complete(argument)
            }
        }
    }

    override fun invoke(p0: Any?) {
        when (actionId) {
            // These ids all take a View; 17 has no case of its own in onClick and ends in its else
            // branch.
            0, 1, 2, 3, 4, 5, 6, 7, 9, 12, 13, 15, 16, 17 -> onClick(p0 as View)
            11 -> {
                // A null result is ignored, and false does nothing; only true refreshes the
                // selectors and disables save.
                val bool = p0 as Boolean?
                if (bool != null) {
                    val notificationSettingsActivity = receiver as NotificationSettingsActivity
                    val notificationSettingsViewModel = argument as NotificationSettingsViewModel

                    if (bool) {
                        notificationSettingsActivity.updateDailyReminderSelectors()
                        notificationSettingsActivity.binding.saveButton.isEnabled = false
                        // The dispatcher call runs only when closeOnSave is set.
                        if (notificationSettingsViewModel.closeOnSave) {
                            notificationSettingsActivity.onBackPressedDispatcher.onBackPressed()
                        }
                    }
                }
                return
            }
            18 -> {
                val type = p0 as ActivityResult
                // Only RESULT_OK is passed to the callback manager under the login key; any other
                // result finishes the activity held in argument.
                if (type.resultCode == Activity.RESULT_OK) {
                    (receiver as FavoritesHost).callbackManager().onActivityResult(ContainerTag.Login.key, type.resultCode, type.data)
                } else {
                    (argument as FragmentActivity).finish()
                }
            }
            // Any id without its own case goes through accept, so p0 must be a Throwable there.
            19 -> accept(p0 as Throwable)
            else -> accept(p0 as Throwable)
        }
    }
}
