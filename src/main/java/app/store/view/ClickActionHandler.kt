/*
 * Routes one stored action code to the matching UI behaviour on a stored receiver object, with a
 * stored argument as extra data. Each instance holds a fixed receiver, action code and argument,
 * so one instance stands for one bound callback. The instance is used as a one-argument function:
 * invoke casts the incoming value by action code and sends view clicks to onClick, error values to
 * accept, and handles result, boolean, number and Uri callbacks itself. Every branch casts
 * receiver and argument to concrete types without checks, so the code and the objects passed at
 * construction must match or a ClassCastException follows.
 */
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
import app.ui.binding.HiddenStoresBinding
import databinding.NotificationSettingsViewBinding as NotificationSettingsBinding
import app.ui.binding.PromptForUserEmailDialogBinding as PopupBoxBinding
import bindings.RecommendStoreBinding
import app.ui.binding.ScreenBinding as StoreSignupBinding
import app.discover.view.BucketView
import app.discover.view.CareersCardView
import app.discover.view.DefaultBucketView
import app.discover.view.NotLiveHereView
import app.discover.view.SwitchLambda
import app.itemview.ActionClickListener
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.storeview.StoreViewActivity
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import com.app.tgtg.activities.tabdiscover.model.buckets.CardBucketItem
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsActivity
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsViewModel
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationToggleView
import com.app.tgtg.activities.tabmepage.storelogin.RecommendStoreFragment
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
import android.net.Uri as OrderUpdate
import app.checkout.overview.ConfirmPopup
import scopes.ViewModelScopes
import sharing.SharingService
import signup.SendRecommendationTask
import storelogin.StoreLoginBaseFragment
import storetasks.UnlockHiddenStoreTask
import app.coroutines.CoroutineLaunchers
import app.checkout.overview.WaitForThirdPartyDialog
import fragmentactions.FragmentActionLambda
import popupactions.SharedActions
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
     * Each branch casts receiver and argument to the types its code expects; v is only the clicked
     * view and no branch reads it. Any code without its own branch, such as 17, falls through to
     * the WaitForThirdPartyDialog branch at the end.
     */
    fun onClick(v: View) {
        when (actionId) {
            // Opens the store's website from the description view, using the view's context as the
            // launching Activity.
            0 -> {
                val opts = receiver as StoreDescriptionView
                Navigator.openUrl(opts.context as Activity, (argument as StoreInformation).website)
                return
            }
            // Opens the store's location in a map, recording the find-store event first when the
            // host allows it.
            1 -> {
                var o: StoreViewActivity? = null
                val a = receiver as StoreSectionView
                val context = a.context
                // The tracking step is skipped when the view is hosted outside StoreViewActivity,
                // but the map can still open.
                if (context is StoreViewActivity) {
                    o = context
                }

                if (o != null) {
                    val viewModel = o.viewModel
                    viewModel.eventTrackingManager.track(TrackingEvent.ACTION_FIND_STORE, mapOf(Pair(AnalyticsParam.METHOD, "Map")))
                }
                val storeLocation = (argument as StoreInformation).storeLocation

                // The map opens only when both a street address and the coordinate holder exist; a
                // missing latitude or longitude inside that holder becomes 0.0 instead of blocking
                // the call.
                if (storeLocation?.address?.streetAddress != null && storeLocation.latLngInfo != null) {
                    val context4 = a.context as Activity
                    Navigator.openMap(context4, storeLocation.address.streetAddress!!, storeLocation.latLngInfo.latitude ?: 0.0, storeLocation.latLngInfo.longitude ?: 0.0)
                }
                return
            }
            // Handles "see all" on a discover bucket: two display types switch the main tab, and
            // every other type opens a full bucket screen.
            2 -> {
                val bucketView = receiver as DefaultBucketView
                val discoverBucket = argument as DiscoverBucket
                val displayType = discoverBucket.displayType
                if (displayType == "FAVORITES") {
                    val mainActivity = g_2.b(bucketView.context) as MainActivity
                    mainActivity.openTab(Destination.FAVORITES, null)
                } else if (displayType == "MANUFACTURER") {
                    val mainActivity2 = g_2.b(bucketView.context) as MainActivity
                    mainActivity2.openTab(Destination.MANUFACTURER, "Manufacturer_Bucket")
                } else {
                    // The browse screen receives the filler type, display type and bucket title as
                    // string extras, and the slide animation replaces the default transition.
                    val intent = Intent(bucketView.context, BrowseBucketActivity::class.java)
                    intent.putExtra("FILLER_TYPE", discoverBucket.fillerType)
                    intent.putExtra("DISPLAY_TYPE", discoverBucket.displayType)
                    intent.putExtra("TITLE", discoverBucket.bucketTitle)
                    val activity = g_2.b(bucketView.context) as Activity
                    activity.startActivity(intent)
                    activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
                }
                // Tracking runs after all three navigation paths and always reports the bucket's
                // filler type, even when the bucket switched a tab.
                bucketView.eventTrackingManager.track(TrackingEvent.ACTION_SEE_ALL_CLICKED, mapOf(Pair(AnalyticsParam.DISCOVER_BUCKET, discoverBucket.fillerType)))
                return
            }
            // Opens the argument as a URL with a generic VIEW intent; Uri.parse does not check the
            // string, so a bad value fails only when the activity launch fails.
            3 -> {
                val activity2 = g_2.b((receiver as BucketView).context) as BaseActivity
                activity2.startActivity(Intent("android.intent.action.VIEW", Uri.parse(argument as String)))
                return
            }
            // Hands the card's bucket to the careers card view's dismiss logic.
            4 -> {
                CareersCardView.dismiss(receiver as CareersCardView, (argument as CardBucketItem).bucket)
                return
            }
            // Follows the same VIEW-intent pattern as code 3, here for the not-live-here bucket.
            5 -> {
                val notLiveHereBucketView = receiver as NotLiveHereView
                val o2 = argument as String
                val baseActivityz = g_2.b(notLiveHereBucketView.context) as BaseActivity
                baseActivityz.startActivity(Intent("android.intent.action.VIEW", Uri.parse(o2)))
                return
            }
            // A null click listener makes this a no-op; otherwise the tapped item is passed on.
            6 -> {
                (receiver as SeltaRiaAdapter).clickListener?.onItemClick(argument as SeltaRiaItem)
                return
            }

            // Removes one contact-form row: the view's index in the container is also used to
            // remove the factory item, so the container's children and factory.items must stay in
            // the same order.
            7 -> {
                val activity = receiver as ContactUsActivity
                val indexOfChild = activity.binding.container.indexOfChild(argument as View?)
                activity.binding.container.removeViewAt(indexOfChild)
                activity.factory.items.removeAt(indexOfChild)
                // The add button is enabled only while fewer than two items remain; removing one
                // of three leaves 2, so the button stays off, and removing one of two leaves 1, so
                // it turns on.
                activity.updateAddButton(activity.factory.items.size < 2)
                return
            }

            // Unlocks a hidden store with the code typed by the user, after trimming surrounding
            // whitespace.
            9 -> {
                val activity = receiver as HiddenStoresActivity
                val obj = ((argument as HiddenStoresBinding).codeField as EditText).text.toString().trim()
                // A code made only of spaces trims to empty and shows the error; a non-empty code
                // shows the loader and starts the unlock task in the view model's scope.
                if (obj.isNotEmpty()) {
                    (activity.binding.loading as TGTGLoadingView).visibility = View.VISIBLE
                    val unlock = activity.viewModel
                    CoroutineLaunchers.launch(ViewModelScopes.of(unlock), null, null, UnlockHiddenStoreTask(unlock, obj, null), 3)
                } else {
                    activity.showError(R.string.unlock_hidden_store_error)
                }
                // The keyboard is hidden on both the success path and the error path.
                ViewUtils.hideKeyboard(activity)
                return
            }

            // Validates and sends a store recommendation built from the view model's fields.
            12 -> {
                val storeSignupFragmentRef = receiver as RecommendStoreFragment
                StoreLoginBaseFragment.hideKeyboard(storeSignupFragmentRef.activity)
                val storeSignupFragment = storeSignupFragmentRef.binding!!
                val z2: Boolean
                // Email is optional, but a non-empty email must be valid. Email is checked first,
                // so a bad email and a bad phone produce only the email error.
                if (storeSignupFragmentRef.viewModel.email.isNotEmpty() && ViewUtils.isEmailInvalid(storeSignupFragmentRef.viewModel.email)) {
                    val emailField = storeSignupFragment.emailField as InputFieldView
                    emailField.setError(storeSignupFragmentRef.getString(R.string.profil_edit_email_error_valid_email))
                    z2 = false
                } else if (storeSignupFragmentRef.viewModel.countryCode.isEmpty() || storeSignupFragmentRef.viewModel.phone.isEmpty() || !ViewUtils.isPhoneInvalid("+" + storeSignupFragmentRef.viewModel.countryCode + storeSignupFragmentRef.viewModel.phone)) {
                    z2 = true
                } else {
                    val phoneField = storeSignupFragment.phoneField as InputFieldView
                    phoneField.setError(storeSignupFragmentRef.getString(R.string.profile_edit_phone_error_invalid_number))
                    z2 = false
                }
                if (z2) {
                    // Each optional part starts with ", " so parts can be joined directly after
                    // the name part; an empty field contributes "".
                    val join = storeSignupFragmentRef.getString(R.string.recommend_store_store_name) + " = " + storeSignupFragmentRef.viewModel.name
                    val emailPart = if (storeSignupFragmentRef.viewModel.email.isNotEmpty()) {
                        ", " + storeSignupFragmentRef.getString(R.string.recommend_store_email) + " = " + storeSignupFragmentRef.viewModel.email
                    } else {
                        ""
                    }
                    val phonePart = if (storeSignupFragmentRef.viewModel.countryCode.isNotEmpty() && storeSignupFragmentRef.viewModel.phone.isNotEmpty()) {
                        ", " + storeSignupFragmentRef.getString(R.string.recommend_store_phone_number) + " = +" + storeSignupFragmentRef.viewModel.countryCode + storeSignupFragmentRef.viewModel.phone
                    } else {
                        ""
                    }
                    val postalCodePart = if (storeSignupFragmentRef.viewModel.postalCode.isNotEmpty()) {
                        ", " + storeSignupFragmentRef.getString(R.string.recommend_store_postal_code) + " = " + storeSignupFragmentRef.viewModel.postalCode
                    } else {
                        ""
                    }
                    val viewModel2 = storeSignupFragmentRef.viewModel
                    val subject = ContactReason.STORE_SUGGESTION
                    val string = storeSignupFragmentRef.getString(subject.id)
                    // The body joins labelled fields with ", " and leaves out empty ones, e.g.
                    // "<store name label> = Bakery, <phone label> = +4512345678" when no email or postal
                    // code was given.
                    val join4 = join + emailPart + phonePart + postalCodePart + RecommendStoreFragment.otherFields(storeSignupFragmentRef)

                    // The loading state is posted before the send task is launched, so the UI
                    // shows progress while the coroutine runs.
                    viewModel2.loadingEvents.value = ValueHolder(true)
                    ViewModelScopes.of(viewModel2).launch { SendRecommendationTask(viewModel2, join4, string, subject, null).run() }
                } else {
                    ((argument as RecommendStoreBinding).submitButton as Button).isEnabled = false
                }
                return
            }
            // Store sign-up, where unlike code 12 the email and the phone are both always
            // validated, email first.
            13 -> {
                val storeLoginBaseFragmentRef = receiver as StoreSignupFragment
                StoreLoginBaseFragment.hideKeyboard(storeLoginBaseFragmentRef.activity)
                val storeSignupFragment2 = storeLoginBaseFragmentRef.binding!!
                val emailField = storeSignupFragment2.emailField as InputFieldView
                val z3: Boolean
                if (ViewUtils.isEmailInvalid(emailField.getText())) {
                    emailField.setError(storeLoginBaseFragmentRef.getString(R.string.profil_edit_email_error_valid_email))
                    z3 = false
                } else {
                    val phoneField = storeSignupFragment2.phoneField as InputFieldView
                    // The phone string is "+" plus the field's country code plus the typed number;
                    // a field that passes validation counts as valid even if empty parts make the
                    // string short.
                    if (!ViewUtils.isPhoneInvalid("+" + phoneField.countryCode + phoneField.getText())) {
                        z3 = true
                    } else {
                        phoneField.setError(storeLoginBaseFragmentRef.getString(R.string.profile_edit_phone_error_invalid_number))
                        z3 = false
                    }
                }
                // Valid input does not submit at once: a confirmation popup is shown and its
                // positive button runs the follow-up action.
                if (z3) {
                    val confirmPopup = ConfirmPopup(storeLoginBaseFragmentRef.activity)
                    confirmPopup.setTitleRes(R.string.store_signup_dialog_title)
                    confirmPopup.setDescriptionRes(R.string.store_signup_dialog_description)
                    confirmPopup.setPositiveTextRes(R.string.store_signup_dialog_positive_btn)
                    confirmPopup.positiveAction = { SwitchLambda(12, storeLoginBaseFragmentRef).invoke() }
                    confirmPopup.setNegativeTextRes(R.string.store_signup_dialog_negative_btn)
                    confirmPopup.show()
                } else {
                    ((argument as StoreSignupBinding).submitButton as Button).isEnabled = false
                }
                return
            }

            // Runs the popup's optional neutral action before dismissing the window, so the action
            // still executes while the popup is visible.
            15 -> {
                val confirmPopup = receiver as ConfirmPopup
                confirmPopup.neutralAction?.invoke()
                val popupWindow = (argument as PopupWindow)
                popupWindow.dismiss()
                return
            }
            // Clears the search text and hides the clear button; the search view receiver is only
            // cast and not otherwise used.
            16 -> {
                val searchAndFilterViewRef = receiver as SearchAndFilterView
                val fragmentOnboardingBindingRef = argument as FragmentOnboardingBinding
                val searchText: TextView = fragmentOnboardingBindingRef.searchText as EditText
                searchText.setText("")
                (fragmentOnboardingBindingRef.clearButton as ConstraintLayout).visibility = View.GONE
                return
            }

            else -> {
                // Builds a "waiting for third party" confirmation popup anchored to the dialog
                // fragment's view.
                val dialogFragment = receiver as WaitForThirdPartyDialog
                val opts3 = argument as String
                // When the fragment arguments hold "name", it is read as a string resource id and
                // inserted into the description template; otherwise the template is shown
                // unformatted, placeholders included.
                val deliveryDescription = if (dialogFragment.requireArguments().containsKey("name")) {
                    val name = dialogFragment.requireContext().getString(dialogFragment.requireArguments().getInt("name"))
                    val template = dialogFragment.getString(R.string.waiting_third_party_popup_description)
                    String.format(template, name)
                } else {
                    dialogFragment.getString(R.string.waiting_third_party_popup_description)
                }
                val confirmPopup = ConfirmPopup(dialogFragment.requireActivity())
                confirmPopup.setAnchorView(dialogFragment.requireView())
                confirmPopup.fadeAnimation = true
                confirmPopup.setTitleRes(R.string.waiting_third_party_popup_title)
                confirmPopup.description = deliveryDescription
                confirmPopup.setPositiveTextRes(R.string.waiting_third_party_popup_positive_btn)
                confirmPopup.positiveAction = SharedActions.WAITING_POSITIVE_ACTION
                confirmPopup.setNegativeTextRes(R.string.waiting_third_party_popup_negative_btn)
                // The negative button gets an action bound to this fragment with the same string
                // argument this handler received.
                confirmPopup.negativeAction = FragmentActionLambda(dialogFragment, 5, opts3)
                confirmPopup.show()
                return
            }

        }
    }

    /**
     * Receives an error value, but both branches act only on the stored receiver and argument.
     */
    fun accept(value: Throwable) {
        when (actionId) {
            // Removes the Runnable held in argument from the scheduler's handler, so a posted
            // callback that has not run yet will not run; a null argument is passed straight to
            // removeCallbacks.
            19 -> {
                val cancelListener = receiver as HandlerScheduler
                cancelListener.handler.removeCallbacks(argument as Runnable?)
            }
            else -> {
                // Completes the pending result with the stored argument rather than with the
                // incoming error.
                val prompt = receiver as PendingResult
                prompt.complete(argument)
            }
        }
    }

    /**
     * Central dispatch: the listed codes treat p0 as the clicked View, and 19 plus any code not
     * handled here treats p0 as a Throwable, so a mismatched p0 type throws ClassCastException.
     */
    override fun invoke(p0: Any?) {
        when (actionId) {
            0, 1, 2, 3, 4, 5, 6, 7, 9, 12, 13, 15, 16, 17 -> onClick(p0 as View)
            // p0 is an absolute epoch time in milliseconds; subtracting now gives the time
            // remaining, e.g. now + 90000 gives a 90000 ms countdown.
            8 -> {
                val completionTime: Long = (p0 as Number).toLong() - System.currentTimeMillis()

                val orderItemViewHolder = receiver as OrderItemViewHolder
                val countdownJob = orderItemViewHolder.job
                // An active countdown is cancelled and cleared first, so a holder never runs two
                // countdowns at once after rebinding.
                if (countdownJob != null && countdownJob.isActive) {
                    orderItemViewHolder.job?.cancel(null)
                    orderItemViewHolder.job = null
                }
                // A deadline already reached or passed leaves no new job, so an expired order
                // shows no countdown.
                if (completionTime > 0L) {
                    orderItemViewHolder.job = CoroutineLaunchers.launchCountdown(orderItemViewHolder.scope, completionTime, { SwitchLambda(6, argument as CountdownOwner).invoke() }, TimeUpdateCollector(orderItemViewHolder))
                }
            }
            // Daily reminder toggle: p0 is the requested on or off state.
            10 -> {
                val z2 = p0 as Boolean
                val notificationSettingsActivity = receiver as NotificationSettingsActivity
                val str = notificationSettingsActivity.viewModel.userRepository.user().email

                // Without an email on the user, the toggle is forced off and an email prompt is
                // shown instead, so the requested state is never stored on this path.
                if (str == null || str.isEmpty()) {
                    ((argument as NotificationSettingsBinding).dailyReminderToggle as NotificationToggleView).setToggle(false)

                    val inflater = LayoutInflater.from(notificationSettingsActivity)
                    val layout2 = inflater.inflate(R.layout.prompt_for_user_email_dialog, notificationSettingsActivity.binding.root, false)
                    // Id of the first required view that is missing from the inflated layout
                    var missingId = R.id.btnDialogNegative
                    val btnNegative = ViewLookup.findChild(layout2, R.id.btnDialogNegative) as Button?
                    if (btnNegative != null) {
                        missingId = R.id.btnDialogPositive
                        val btnPositive = ViewLookup.findChild(layout2, R.id.btnDialogPositive) as Button?
                        if (btnPositive != null) {
                            val frame = layout2 as FrameLayout
                            val dialogDescription = ViewLookup.findChild(layout2, R.id.tvDialogDescription) as TextView?
                            if (dialogDescription != null) {
                                val dialogTitle = ViewLookup.findChild(layout2, R.id.tvDialogTitle) as TextView?
                                if (dialogTitle != null) {
                                    val binding2 = PopupBoxBinding(frame, btnNegative, btnPositive, frame, dialogDescription, dialogTitle, 6)

                                    val builder = DialogBuilder(notificationSettingsActivity)
                                    builder.setView(binding2.root)
                                    val create = builder.create()
                                    // A transparent window background lets the inflated layout
                                    // draw its own dialog shape.
                                    create.window?.setBackgroundDrawable(ColorDrawable(0))
                                    create.setCanceledOnTouchOutside(false)
                                    // The dialog cannot be cancelled by back press or outside
                                    // touch, so it closes only through one of its buttons.
                                    create.setCancelable(false)

                                    frame.setOnClickListener(null)
                                    btnPositive.setOnClickListener(ActionClickListener(create, 12, notificationSettingsActivity))
                                    btnNegative.setOnClickListener(DialogDismissClickListener(create, 5))

                                    create.show()
                                    return
                                }
                                missingId = R.id.tvDialogTitle
                            } else {
                                missingId = R.id.tvDialogDescription
                            }
                        }
                    }
                    val resourceName = layout2.resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }

                // State is written only when it actually changes, so tapping to the current value
                // does not mark the screen as changed or refresh the save button.
                if (notificationSettingsActivity.viewModel.notificationsEnabled != z2) {
                    notificationSettingsActivity.viewModel.notificationsEnabled = z2
                    notificationSettingsActivity.viewModel.changed = true
                    notificationSettingsActivity.updateSaveButtonState()
                }
                return
            }
            // Save result: a null or false value does nothing; true refreshes the reminder
            // selectors, disables save, and closes the screen when the view model asks for
            // close-on-save.
            11 -> {
                val bool = p0 as Boolean?
                if (bool != null) {
                    val notificationSettingsActivity = receiver as NotificationSettingsActivity
                    val notificationSettingsViewModel = argument as NotificationSettingsViewModel

                    if (bool) {
                        notificationSettingsActivity.updateDailyReminderSelectors()
                        notificationSettingsActivity.binding.saveButton.isEnabled = false
                        if (notificationSettingsViewModel.closeOnSave) {
                            notificationSettingsActivity.onBackPressedDispatcher.onBackPressed()
                        }
                    }
                }
                return
            }
            // Shares a referral invite: p0 is a Uri whose string form fills the last placeholder
            // of the share body.
            14 -> {
                val obj = p0 as OrderUpdate
                val inviteFriendsActivity = receiver as InviteFriendsActivity
                val string: String = inviteFriendsActivity.getString(R.string.user_referral_invite_friend_voucher_share_body)

                // Arguments fill the template in order: the string argument, the view model's
                // formatted value, the formatted share-by date from the referral, and the Uri
                // text.
                val join = String.format(
                    string,
                    argument as String,
                    inviteFriendsActivity.viewModel.format(inviteFriendsActivity.baseContext),
                    PickupIntervalFormatter.format(inviteFriendsActivity.viewModel.userRepository.referral().mobileUserReferral?.userReferralShareByDateUtc),
                    obj.toString()
                )
                val message = inviteFriendsActivity.getString(R.string.user_referral_invite_friend_voucher_share_header)
                val trackingEvent: TrackingEvent = TrackingEvent.ACTION_SEND_INVITE
                inviteFriendsActivity.viewModel.eventTracking.track(trackingEvent)
                // Fails when the sharing service has not been injected yet
                inviteFriendsActivity.sharingService
                // The chooser is created with an empty title string.
                inviteFriendsActivity.startActivity(Intent.createChooser(SharingService.create(join, message), ""))
            }
            // Login activity result: RESULT_OK forwards the code and data to the host's callback
            // manager under the login key; any other result code finishes the activity held in
            // argument.
            18 -> {
                val type = p0 as ActivityResult
                if (type.resultCode == Activity.RESULT_OK) {
                    (receiver as FavoritesHost).callbackManager().onActivityResult(ContainerTag.Login.key, type.resultCode, type.data)
                } else {
                    (argument as FragmentActivity).finish()
                }
            }
            // Code 19 and all other remaining codes use the same accept path, which chooses by
            // actionId again.
            19 -> accept(p0 as Throwable)
            else -> accept(p0 as Throwable)
        }
    }
}
