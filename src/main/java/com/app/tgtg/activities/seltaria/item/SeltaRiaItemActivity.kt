/*
 * Shows one flash-sale item in a Compose screen and opens checkout from it. onCreate registers the
 * back callback and starts the details fetch in the view model's scope. A missing id or a failed
 * fetch marks the item invalid. onCreate then sets the content and styles a translucent white
 * status bar with dark icons. The three checkout requests each show a CheckoutSheet tagged
 * CHECKOUT. Dismissal, provider choice and Venmo results are routed to a CheckoutFragment found
 * under the EmbeddedPaymentFragment tag. onDestroy releases the back callback before the activity
 * is torn down.
 */
package com.app.tgtg.activities.seltaria.item

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import app.badges.ComponentInjectingActivity
import app.seltaria.tracking.SeltaRiaBackCallback
import checkout.CheckoutSheet
import com.adyen.checkout.components.model.payments.response.Action
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.order.response.PaymentProvider
import com.app.tgtg.model.remote.payment.SatispayPayload
import com.braintreepayments.api.VenmoAccountNonce
import com.braintreepayments.api.VenmoListener
import kotlinx.coroutines.launch
import overview.OverviewActionListener
import overview.OverviewListener
import app.util.ResourceColors
import app.checkout.ui.CheckoutFragment
import app.checkout.payment.ItemSelectedCallback
import insets.InsetsControllerApi23
import insets.InsetsControllerApi26
import insets.InsetsControllerApi30
import insets.InsetsControllerApiBase as InsetsControllerBase
import windowhelpers.WindowInsetsHelper as DecorViewWrapper

class SeltaRiaItemActivity : ComponentInjectingActivity(5), ItemSelectedCallback, OverviewListener,
    OverviewActionListener, VenmoListener {
    val viewModel by viewModels<SeltaRiaItemViewModel>()
    val backCallback = SeltaRiaBackCallback(this)
    val postCollapseFlow = app.navigation.x0_2()

    /** The view model, as the compiled screen (app.ui.screens.ScreenContent kind 9) reads it. */
    fun F(): SeltaRiaItemViewModel = viewModel

    /**
     * Pinning fontScale to 1.0 keeps the system font size setting from scaling this screen's text.
     */
    override fun attachBaseContext(newBase: Context?) {
        // A copy of the context's configuration is changed, leaving the original untouched
        val config =
            Configuration(newBase?.resources?.configuration).apply { fontScale = 1.0f }
        // The override is applied before super.attachBaseContext, because
        // applyOverrideConfiguration fails once the resources have been read.
        applyOverrideConfiguration(config)
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(backCallback)

        with(viewModel) {
            val id = itemId

            // A null or empty id only flags the item as invalid; the fetch below is still started
            // with it.
            if (id.isNullOrEmpty()) {
                mutableInvalidItem.value = true
            }
            mutableShowPrompt.value = true

            viewModelScope.launch {
                // A failure marks the item invalid, as a missing id does; item keeps its previous value.
                runCatching { itemRepository.flashSaleDetails(id) }
                    .onSuccess { item.value = it }
                    .onFailure { mutableInvalidItem.value = true }
            }
        }

        ComposeView(this).apply {
            setContent { FlashSaleScreen(this@SeltaRiaItemActivity) }
            setContentView(this)
        }

        // statusBarColor takes effect only while the window draws system bar backgrounds and is
        // not translucent, so both flag changes come first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = ResourceColors.getColor(resources, R.color.color_transparent_white_70)
        // Light status bar icons through the controller matching the platform version
        val decorViewWrapper = DecorViewWrapper(window.decorView, 19)
        // Picks the newest controller the device supports; for example, API 28 gets the Api26 one
        // and API 21 gets the base one.
        val sdkInt = Build.VERSION.SDK_INT
        (if (sdkInt >= 30) InsetsControllerApi30(window, decorViewWrapper)
        else if (sdkInt >= 26) InsetsControllerApi26(window, decorViewWrapper)
        else if (sdkInt >= 23) InsetsControllerApi23(window, decorViewWrapper)
        else InsetsControllerBase(window, decorViewWrapper)).setAppearanceLightStatusBars(true)
    }

    override fun onCheckoutRequested(item: BasicItem, billingPayload: String?, googlePayEnabled: Boolean) {
        CheckoutSheet.newInstance(item, billingPayload, "adyencheckout://itemview.example", googlePayEnabled)
            .show(supportFragmentManager, "CHECKOUT")
    }

    override fun onWalletRequested(item: BasicItem, billingPayload: String?) {
        CheckoutSheet.newWalletSheet(item, billingPayload, "adyencheckout://itemview.example")
            .show(supportFragmentManager, "CHECKOUT")
    }

    override fun onPaymentSheetRequested(item: BasicItem, billingPayload: String?) {
        CheckoutSheet.newPaymentSheet(item, billingPayload, "adyencheckout://itemview.example")
            .show(supportFragmentManager, "CHECKOUT")
    }

    /**
     * Dismissal is skipped while the activity is finishing or destroyed, and for a fragment that
     * is not yet added, so dismiss never runs against a dying activity or a detached fragment.
     * With no CheckoutFragment under the tag, nothing happens.
     */
    override fun dismissPaymentSheet() {
        if (!isFinishing && !isDestroyed) {
            (supportFragmentManager
                .findFragmentByTag("EmbeddedPaymentFragment") as? CheckoutFragment)?.takeIf { it.isAdded }
                ?.dismiss()
        }
    }

    /**
     * Venmo failures and successes both go to the embedded fragment's showResult, with only the
     * matching argument set.
     */
    override fun onVenmoFailure(error: Exception) {
        (supportFragmentManager
            .findFragmentByTag("EmbeddedPaymentFragment") as? CheckoutFragment)?.showResult(error = error)
    }

    override fun onProviderSelected(provider: PaymentProvider, token: Action?, paymentContext: SatispayPayload?) {
        (supportFragmentManager
            .findFragmentByTag("EmbeddedPaymentFragment") as? CheckoutFragment)?.handlePaymentAction(provider, token, paymentContext)
    }

    override fun onVenmoSuccess(venmoAccountNonce: VenmoAccountNonce) {
        (supportFragmentManager
            .findFragmentByTag("EmbeddedPaymentFragment") as? CheckoutFragment)?.showResult(venmoAccountNonce = venmoAccountNonce)
    }
    
    override fun onDestroy() {
        backCallback.release()
        super.onDestroy()
    }
}
