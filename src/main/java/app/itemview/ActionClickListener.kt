/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor stores an
 * untyped target and payload, and onClick lets actionId pick a branch that casts both to the pair
 * it expects before acting. Branches dismiss popups or dialogs and start activities, pass switch
 * states to view models, open info or confirmation popups, build a referral link asynchronously,
 * or hand off to Braze card views. Any actionId without its own branch falls to a fallback that
 * runs the payload listener and then asks the target dispatcher to dismiss.
 */
package app.itemview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import app.animation2.AnimationHelpers
import bucket.BucketAnimator
import app.checkout.overview.ConfirmPopup
import app.checkout.overview.DealsPopup
import app.context.ContextProvider
import support.PickupType
import app.support.PriceUnit
import app.contactus.ContactItem
import app.coroutines.CoroutineLaunchers
import app.editdata.ContactType
import app.invitefriends.VoucherAdapter
import app.itemdetails.ManufacturerItemClickHandler
import app.itemdetails.ManufacturerItemState
import app.listeners.LinkFailureListener
import app.locationpicker.DialogDismissClickListener
import app.messages.ClickDispatcher
import app.mystore.web.MyStoreWebFragment
import app.payment.PaymentClient
import app.referral.ReferralLinkBuilder
import app.session.concatTriple
import app.store.view.ClickActionHandler
import app.store.view.SeltaRiaCardView
import app.tasks.TaskExecutors
import tracking.consent.TrackingConsentDialogFragment
import app.ui.binding.LoyaltyCardBinding
import app.ui.binding.PopupBoxBinding
import app.ui.binding.ToggleBinding
import app.ui.binding.TrackingConsentBinding
import app.ui.components.PopupAction
import app.util.ViewExtensions
import util.ViewUtils
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.HelpCenterActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent.TrackingConsentActivity
import com.app.tgtg.activities.tabmepage.loyaltycard.LoyaltyCardView
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataActivity
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.DailyReminderSelectorView
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsActivity
import com.app.tgtg.activities.tabmepage.userreferral.InviteFriendsActivity
import com.app.tgtg.customview.manufactureaddressfragment.AddressEditText
import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ManufacturerItem
import com.app.tgtg.model.remote.user.response.CouponCode as UserReferralCoupon
import com.braze.models.cards.BannerImageCard
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.braze.ui.widget.BannerImageCardView
import com.braze.ui.widget.CaptionedImageCardView
import com.braze.ui.widget.ShortNewsCardView
import com.braze.ui.widget.TextAnnouncementCardView
import helpdesk.HelpCenterCategory
import helpdesk.HelpCenterRequest

/** Click listener shared by several screens; [actionId] selects which action runs. */
class ActionClickListener(val target: Any?, val actionId: Int, val payload: Any?) : View.OnClickListener {
    /**
     * The creator of the listener must pair actionId with matching target and payload types. A
     * wrong pair, or a null where a non-null type is cast, fails only when the click happens, not
     * at construction.
     */
    override fun onClick(view: View) {
        when (actionId) {

            0 -> {
                val activity = target as PopupWindow
                val activity2 = payload as ItemViewActivity
                // The popup is dismissed first. Then a FAQ help request holding only the
                // how-does-it-work question is handed to HelpCenterActivity under the
                // "redirectToAnswer" extra.
                activity.dismiss()
                val helpQuestion = activity2.helpDeskConstant.howDoesItWorkQuestion()
                val request = HelpCenterRequest(
                    R.string.helpdesk_topic_how_does_it_work,
                    HelpCenterCategory.FAQ,
                    arrayListOf(helpQuestion),
                    null
                )
                val intent = Intent(activity2, HelpCenterActivity::class.java)
                intent.putExtra("redirectToAnswer", request)
                activity2.startActivity(intent)
                // overridePendingTransition only affects the launch just started, so it has to
                // follow startActivity directly; it slides the new screen in from the right.
                activity2.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }

            1 -> {
                val activity = this.target as SoldOutStateModuleView
                val activity2 = this.payload as Item
                // onFavoriteClick is nullable. When no callback is set, the click does nothing.
                activity.onFavoriteClick?.invoke(activity2)
            }

            2 -> {
                val activity = target as TrackingConsentDialogFragment
                val toggleBinding = payload as ToggleBinding
                // Passes the switch's checked state as it reads when this click runs.
                activity.getViewModel().onToggleChanged(toggleBinding.toggleSwitch.isChecked)
            }

            3 -> {
                val activity = target as ManufacturerItemState
                // Both values may be null. A null changeCallback turns the click into a no-op,
                // while a null item is still forwarded to onItemClicked.
                val activity2 = payload as ManufacturerItem?
                (activity.changeCallback as ManufacturerItemClickHandler?)?.onItemClicked(activity2)
            }
            4 -> {
                val activity = target as BucketAnimator
            }

            5 -> {
                val activity = target as AlertDialog
                val activity2 = payload as MyStoreWebFragment
                // The dialog is closed before the system app-details settings page opens, with a
                // data URI of "package:" followed by the host activity's package name.
                activity.dismiss()
                val intent = Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.parse("package:" + activity2.requireActivity().packageName)
                ).let {
                    it.addCategory("android.intent.category.DEFAULT")
                    // Intent.FLAG_ACTIVITY_NEW_TASK
                    it.flags = 268435456
                    it
                }
                activity2.startActivity(intent)
            }


            6 -> {
                val activity = target as Context
                val activity2 = payload as SeltaRiaCardView
                // The inflater comes from the target context, while both strings are read from the
                // card's root view resources. The popup is shown anchored to the card's info view.
                DealsPopup(
                    LayoutInflater.from(activity),
                    activity2.binding.root.resources.getString(R.string.flash_sales_popup_deals_title),
                    activity2.binding.root.resources.getString(R.string.flash_sales_popup_deals_text),
                    0
                ).show(activity2.binding.info)
            }

            7 -> {
                val activity = target as ContactUsActivity
                val order = payload as BriefOrder
                // The view model keeps the chosen order; bindOrder and updateViews then show it.
                activity.viewModel.selectedOrder = order
                activity.bindOrder(order)
                activity.updateViews()
            }

            8 -> {
                val activity = this.target as ContactItem
                val activity2 = this.payload as ContactUsActivity
                // A ContactItem that is neither a PriceUnit nor a PickupType is ignored.
                if (activity is PriceUnit) {
                    activity2.selectPriceUnit(activity)
                } else if (activity is PickupType) {
                    activity2.selectPickupType((activity as PickupType))
                }
            }

            9 -> {
                val activity = target as TrackingConsentActivity
                val activity2 = payload as TrackingConsentBinding
                // Sends the consent switch's current checked state to the activity's view model.
                activity.viewModel.onConsentChanged(activity2.consentSwitch.isChecked)
            }

            10 -> {
                val activity = this.target as LoyaltyCardBinding
                val activity2 = this.payload as LoyaltyCardView
                // The info dialog only opens while the celebration box is not visible.
                if (activity.celebrationBox.visibility != 0) {
                    // The layout is inflated with the loyalty card view as parent and attachToRoot
                    // false, so layout params resolve without the view being added to the card.
                    val bindLoyaltyCardBinding =
                        PopupBoxBinding.bind(
                            LayoutInflater.from(activity2.context)
                                .inflate(R.layout.loyalty_card_info_dialog, activity2, false)
                        )
                    val dialog = AlertDialog.Builder(activity2.context).let {
                        it.setView(bindLoyaltyCardBinding.root)
                        it.create()
                    }
                    // A zero color is fully transparent, so only the inflated layout's own
                    // background shows around the content.
                    dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                    // Outside touches do not close the dialog; the ivClose listener set below
                    // dismisses it.
                    dialog.setCanceledOnTouchOutside(false)
                    bindLoyaltyCardBinding.root.setOnClickListener(null)
                    // When price is null, segment 1 keeps its layout text. Otherwise the price is
                    // formatted and placed into the segment-one string.
                    activity2.price?.let {
                        AnimationHelpers.setFormattedText(arrayOf(ViewExtensions.formatPrice(it, 1)),
                            1,
                            activity2.context.getString(R.string.me_menu_tab_title_loyalty_card_info_segment1),
                            "format(format, *args)",
                            bindLoyaltyCardBinding.tvSegment1)
                        Unit
                    }
                    // Without LinkMovementMethod, the anchor parsed into segment 3 would render
                    // but not respond to taps.
                    bindLoyaltyCardBinding.tvSegment3.movementMethod =
                        LinkMovementMethod.getInstance()
                    // The segment-3 string takes two arguments: an opening anchor built from
                    // linkUrl and the closing tag. For example, linkUrl "x" wraps the string's
                    // marked text in <a href='x'>…</a> before the HTML is parsed.
                    bindLoyaltyCardBinding.tvSegment3.text =
                        SpannableString(
                            ViewUtils.parseHtml(
                                String.format(
                                    activity2.context.getString(R.string.profile_page_loyalty_card_info_segment3),
                                    *arrayOf(
                                        concatTriple(
                                            "<a href='",
                                            activity2.linkUrl,
                                            "'>"
                                        ),
                                        "</a>"
                                    ).copyOf(2)
                                )
                            )
                        )
                    // A null subtitle falls back to ViewUtils.defaultSubtitle().
                    bindLoyaltyCardBinding.tvSegment4.text =
                        String.format(
                            activity2.context.getString(R.string.profile_page_loyalty_card_info_segment4),
                            *arrayOf(activity2.subtitle ?: ViewUtils.defaultSubtitle()).copyOf(1)
                        )
                    bindLoyaltyCardBinding.ivClose.setOnClickListener(
                        DialogDismissClickListener(
                            dialog,
                            4
                        )
                    )
                    dialog.show()
                }
            }

            11 -> {
                val activity = this.target as DailyReminderSelectorView
                val activity2 = this.payload as (Boolean) -> Unit
                // Flips the flag, updates the view, then reports the new value. For example, true
                // becomes false, setReminderState(false) runs, and the callback receives false.
                activity.reminderEnabled = !activity.reminderEnabled
                activity.setReminderState(activity.reminderEnabled)
                activity2.invoke(activity.reminderEnabled)
            }

            12 -> {
                val activity = this.target as AlertDialog
                val activity2 = this.payload as NotificationSettingsActivity
                // Dismisses the dialog, then opens EditDataActivity with ContactType.EMAIL under
                // "DATA", using the same slide transition as branch 0.
                activity.dismiss()
                val contactType = ContactType.EMAIL
                val intent = Intent(activity2, EditDataActivity::class.java)
                intent.putExtra("DATA", contactType)
                activity2.startActivity(intent)
                activity2.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }
            13 -> {
                val activity = this.target as VoucherAdapter
                val activity2 = this.payload as UserReferralCoupon
                // The adapter's clickCallback must be an InviteFriendsActivity, because it is cast
                // here and passed with the coupon code to the success handler.
                val clickCallback = activity.clickCallback
                val activity3 = activity2.couponCode
                val activity4 = clickCallback as InviteFriendsActivity
                // Builds the referral link for the coupon code as a task.
                // PaymentClient.getInstance runs while holding the PaymentClient class monitor,
                // which serialises it with any other code locking that class.
                val linkTask = CoroutineLaunchers.buildLink(
                    synchronized(PaymentClient::class.java) {
                        PaymentClient.getInstance(
                            ContextProvider.get()
                        )
                    }, ReferralLinkBuilder(activity3, 11)
                )
                // Both listeners run on the same default executor. Success goes through
                // ClickActionHandler with the activity and coupon code, and failure goes to
                // LinkFailureListener.
                val executor = TaskExecutors.defaultExecutor
                linkTask.addSuccessListener(
                    executor,
                    com.adyen.checkout.googlepay.a_2(
                        10,
                        ClickActionHandler(activity4, 14, activity3)
                    )
                )
                linkTask.addFailureListener(
                    executor,
                    LinkFailureListener(11)
                )
            }


            14 -> {
                val activity = target as Activity
                val activity2 = payload as AddressEditText
                val exceptionThrowABug =
                    activity2.binding.root
                // The confirmation popup is anchored to the address field's root view. Its title,
                // body, button and default positive action are all set before show().
                ConfirmPopup(activity).apply {
                    setTitle(R.string.mnu_checkout_address_change_email_popup_title)
                    setMessage(R.string.mnu_checkout_address_change_email_popup_body)
                    setPositiveButton(R.string.mnu_checkout_address_change_email_popup_button)
                    positiveBtnAction = PopupAction.DEFAULT
                    setAnchorView(exceptionThrowABug)
                    show()
                }
            }
            15 -> {
                // Branches 15 to 19 add no logic of their own: each forwards its cast target,
                // payload and the clicked view to the Braze view class's static method.
                InAppMessageFullView.c(
                    target as InAppMessageFullView,
                    payload as View,
                    view
                )
            }
            16 -> {
                BannerImageCardView.c(
                    target as BannerImageCardView,
                    payload as BannerImageCard,
                    view
                )
            }
            17 -> {
                CaptionedImageCardView.c(
                    target as CaptionedImageCardView,
                    payload as CaptionedImageCard,
                    view
                )
            }
            18 -> {
                ShortNewsCardView.c(
                    target as ShortNewsCardView,
                    payload as ShortNewsCard,
                    view
                )
            }
            19 -> {
                TextAnnouncementCardView.c(
                    target as TextAnnouncementCardView,
                    payload as TextAnnouncementCard,
                    view
                )
            }

            else -> {
                // Fallback for every actionId without its own branch. The wrapped listener handles
                // the click first, and only then is the dispatcher told to dismiss.
                val activity = target as ClickDispatcher
                val activity2 = payload as View.OnClickListener
                activity2.onClick(view)
                activity.dispatchDismiss(1)
            }
        }
    }
}
