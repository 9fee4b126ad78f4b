/*
 * Implements one AnimationCallback that reacts to many unrelated UI events, choosing the reaction
 * by the integer kind fixed at construction. Each branch casts both target and the accepted value
 * to the types it expects, so the kind, the target and the value must match. Several kinds only
 * hide a view when an animator event arrives. Others toggle a favourite through a view model, wire
 * listeners on the location picker's banner, open or close the voucher screen, or switch the
 * checkout overview between a loading state and its payment choices.
 */
package app.callbacks

import adapters.ClickListenerAdapter
import adapters.TextWatcherAdapter
import android.animation.Animator
import android.content.Intent
import android.text.Editable
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.ListView
import app.dordanex.ToggleFavoriteCoroutine
import app.discover.view.BucketViewHolder2
import app.discover.view.CarouselView
import com.adyen.threeds2.internal.k_2
import com.app.tgtg.R
import com.app.tgtg.activities.flashsales.list.FlashSalesListActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity
import com.app.tgtg.activities.postpurchase.phone.PhonePromptFragment
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.PaymentDetailActivity
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.addvoucher.AddVoucherActivity
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PaymentType
import app.ui.binding.LoyaltyBannerBinding
import app.ui.binding.MainViewBinding
import databinding.OverlayBinding
import events.AnimationCallback
import app.util.ViewExtensions
import focus.FocusChangeHandler
import app.itemview.ItemViewCallbacks
import locationpicker.LocationPickerAction
import app.locationpicker.LocationPickerFragment
import app.map.LocationResult2
import app.checkout.overview.OrderOverviewFragment
import app.checkout.overview.ViewClickListener
import app.checkout.ui.CheckoutClickListener2
import app.orderview.OrderStatusView
import app.ui2.AnimationCallbacks
import ui.TextChangeWatcher
import scopes.ViewModelScopes
import pm.CoroutineLauncher

/**
 * The caller must pair kind with a target of the matching type, e.g. kind 3 with a MainActivity; a
 * mismatch is not caught when the callback is built but fails with a cast exception when accept
 * runs.
 */
class UiCallback(private val kind: Int, private val target: Any) : AnimationCallback {
    /**
     * The expected value type depends on kind: SeltaRiaItem for 0 and 10, LocationResult2 for 2,
     * Animator for 1 and 3 to 7, Editable for 8, View for 11 and 12, and Boolean for 9 and every
     * other kind; a null value fails the cast.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> with(target as FlashSalesListActivity) {
                var value2 = value as SeltaRiaItem
                vmd.value.apply {
                    // ToggleFavoriteCoroutine gets the view model and the tapped item, and is
                    // launched in the scope that ViewModelScopes returns for that view model.
                    CoroutineLauncher.launch(
                        ViewModelScopes.scopeOf(this),
                        null,
                        null,
                        ToggleFavoriteCoroutine(this, value2, null),
                        3
                    )
                }
            }
            // Every location result re-centres the banner's map first; listener wiring follows on
            // the same banner.
            2 -> {
                var fragment = target as LocationPickerFragment
                var location = value as LocationResult2
                fragment.solveBannerView.setupMap(location)

                val solveLoginBanner = fragment.solveBannerView
                solveLoginBanner.let { v ->
                    if (!v.bindingInitialized) {
                        val editText = (v.onceLoadedBinding.content as LoyaltyBannerBinding).editText as EditText
                        val callback = LocationPickerAction(v, 3)
                        editText.addTextChangedListener(TextChangeWatcher(callback))

                        val content = v.onceLoadedBinding.content as LoyaltyBannerBinding
                        val textCallback = k_2(v, 4, content)
                        (content.editText as EditText).addTextChangedListener(TextWatcherAdapter(textCallback))
                        v.bindingInitialized = true
                    }
                }

                // The click, item-click and focus listeners below sit outside the guard and are
                // set again on every call, but each setter replaces the earlier listener, so they
                // do not pile up.
                val onceLoadedBinding = (solveLoginBanner.onceLoadedBinding.content as LoyaltyBannerBinding)
                val clickListener = LocationPickerAction(solveLoginBanner, 4)
                onceLoadedBinding.ivIcon.setOnClickListener(ClickListenerAdapter(clickListener))

                val itemClick = com.adyen.checkout.card.d_2(1, solveLoginBanner)
                (onceLoadedBinding.listView as ListView).onItemClickListener = itemClick

                // Listener setup
                (onceLoadedBinding.editText as EditText).onFocusChangeListener =
                    FocusChangeHandler(solveLoginBanner, onceLoadedBinding, 1)

                // Click listener setup
                val clickListener2 = LocationPickerAction(solveLoginBanner, 5)
                onceLoadedBinding.secondButton.setOnClickListener(ClickListenerAdapter(clickListener2))

                // Click listener setup
                val clickListener3 = com.adyen.checkout.qrcode.b_2(5, solveLoginBanner)
                // This button is reached through the banner's binding directly rather than through
                // the LoyaltyBannerBinding cast used above.
                solveLoginBanner.onceLoadedBinding.imageButton.setOnClickListener(clickListener3)
            }


            // Slides the root downward by one and a half times its current height over one second,
            // e.g. a root 800 px tall moves 1200 px; fillAfter keeps it at the end position, and
            // when the animation ends ItemViewCallbacks with kind 0 is invoked.
            1 -> with(target as ItemViewActivity) {
                val a = value as Animator
                val h = (binding.root.height * 1.5).toFloat()
                val animation = TranslateAnimation(0F, 0F, 0F, h).apply {
                    duration = 1000L
                    setAnimationListener(AnimationCallbacks(onEndCallback = { ItemViewCallbacks(this@with, 0).invoke(it) }))
                    fillAfter = true
                }
                binding.root.startAnimation(animation)
            }
            // Kinds 3 to 7 ignore the animator itself and set a single view to GONE, which removes
            // it from layout as well as hiding it.
            3 -> with(target as MainActivity) {
                var animator: Animator = value as Animator
                // The !! throws if the activity's binding is null when the animator event arrives.
                binding!!.partialTransparentOverlay.visibility = View.GONE
            }
            4 -> with(target as OverlayBinding) {
                var animator: Animator = value as Animator
                content.visibility = View.GONE
            }
            5 -> with(target as MainViewBinding) {

                var animator: Animator = value as Animator
                statusBanner.visibility = View.GONE

            }
            6 -> with(target as OrderStatusView) {
                var animator: Animator = value as Animator
                details.paymentStatusLayout.visibility = View.GONE
            }
            7 -> with(target as ManufacturerOrderActivity) {
                var animator: Animator = value as Animator
                binding.content.paymentStatusLayout.visibility = View.GONE
            }
            // Any text change hides the error view; the typed content is not inspected.
            8 -> with(target as PhonePromptFragment) {
                var editable: Editable = value as Editable
                with(  binding!!) {
                    errorView.visibility = View.GONE
                }
            }
            // The Boolean is not consulted; every event simply triggers a carousel update.
            9 -> with(target as CarouselView) {
                val b = value as Boolean
                CarouselView.update(this)
            }
            10 -> with(target as BucketViewHolder2) {
                val v = value as SeltaRiaItem
                // If the holder has no callback the item is dropped silently.
                callback?.accept(v)
            }
            11 ->  {
                var v = target as PaymentDetailActivity
                var value2 = value as View
                with(v) {
                    // Opens the voucher screen with an empty code and IS_ONBOARDING false; the
                    // pending transition is overridden straight after startActivity so the slide
                    // applies to this launch.
                    startActivity(Intent(this@with, AddVoucherActivity::class.java).apply {
                        putExtra("code", "")
                        putExtra("IS_ONBOARDING", false)
                    })
                    overridePendingTransition(
                        R.anim.slide_in_from_right_to_left,
                        R.anim.slide_out_from_right_to_left,
                    )                }
            }
            12 -> with(target as AddVoucherActivity) {
                val it = value as View
                // Routing through the dispatcher gives any registered back callbacks the first
                // chance to handle it before the activity finishes.
                onBackPressedDispatcher.onBackPressed()
            }
            else -> with(target as OrderOverviewFragment) {
                // Any kind not handled above, including negative numbers and values above 12, ends
                // here; true means a purchase is loading.
                var b = value as Boolean
                if (b) {
                    setBuyButtonVisible(true)
                    setPaymentMethodsVisible(false)
                    // INVISIBLE keeps the buy button's space in the layout while it is hidden and
                    // unclickable; the overlay on top gets its own click action.
                    binding.buyButton.visibility = View.INVISIBLE
                    binding.buyButton.isClickable = false
                    binding.loadingOverlay.root.visibility = View.VISIBLE
                    binding.loadingOverlay.root.apply {
                        ViewExtensions.setClickAction(this, ViewClickListener(this@with, 5))
                    }
                } else {
                    // Hide the Buy button and show the preferred non-card payment method, if any
                    val onlinePreferredPaymentMethod: PaymentMethods? =
                        viewModel.availablePaymentMethods()
                            ?.firstOrNull { it.isPreferred && it.paymentType != PaymentType.CREDITCARD }
                    // Example: if the only preferred method is CREDITCARD, the search finds
                    // nothing, so the full method list is shown with the generic pay label.
                    if (onlinePreferredPaymentMethod == null) {
                        setPaymentMethodsVisible(true)
                        setBuyButtonVisible(false)
                        setPayButtonText(getString(R.string.mnu_checkout_overview_pay_btn))
                    } else {
                        val paymentType = onlinePreferredPaymentMethod.paymentType
                        // A preferred method with no payment type changes nothing on screen.
                        if (paymentType != null) {
                            // The preferred method becomes the selection before the list is
                            // reduced to showing only its type.
                            viewModel.selectedPaymentMethod =
                                onlinePreferredPaymentMethod

                            binding.run {
                                paymentMethods.show(
                                    paymentType,
                                    CheckoutClickListener2(this@with, 2),
                                )
                                // Here the buy button is GONE and frees its space, unlike the
                                // INVISIBLE used while loading.
                                buyButton.visibility = View.GONE
                            }
                            setBuyButtonVisible(true)
                            setPaymentMethodsVisible(false)
                        }
                    }
                }
            }
        }
    }
}
