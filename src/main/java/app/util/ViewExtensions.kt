package app.util

import android.content.res.Resources
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import java.util.Locale
import com.app.tgtg.model.remote.payment.Price

/** Click handling that ignores double taps, as the popups set it. */
fun View.setOnClick(action: (View) -> Any?) = ViewExtensions.setOnSafeClickListener(this, action)

fun View.setOnClickListenerWith(action: (View) -> Any?) = ViewExtensions.setOnSafeClickListener(this, action)

fun View.setSafeOnClickListener(action: (View) -> Any?) = ViewExtensions.setOnSafeClickListener(this, action)

/**
 * View helpers shared by the screens: visibility, margins, click handling that ignores double
 * taps, LiveData observing, list checks and the metric/imperial distance units.
 */
object ViewExtensions {

    // Taps closer together than this are dropped, so a double tap runs an action once.
    private const val CLICK_INTERVAL_MS = 600L

    private const val KM_PER_MILE = 1.609

    // Countries whose users see distances in miles.
    private val IMPERIAL_COUNTRIES = setOf("US", "GB", "LR", "MM")

    /** Devices with a smallest width of 600 dp or more count as tablets. */
    @JvmStatic
    val isTablet: Boolean
        get() = Resources.getSystem().configuration.smallestScreenWidthDp >= 600

    // ---- visibility and margins ----

    /** Visible views are VISIBLE, others GONE. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setViewVisibility(view: View, visibility: Int) {
        view.visibility = visibility
    }

    /**
     * Adds [top] to the top margin and [bottom] to the bottom margin. The last argument mirrors the
     * compiled default-argument call of the callers (left 1, top 2, right 4, bottom 8): a set bit
     * leaves that side as it is.
     */
    @JvmStatic
    fun setMargins(view: View, top: Int, bottom: Int, defaults: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        if (defaults and 2 == 0) params.topMargin += top
        if (defaults and 8 == 0) params.bottomMargin += bottom
        view.layoutParams = params
    }

    // ---- clicks ----

    /** Runs [action] on click, ignoring a second tap that follows within 600 ms. */
    @JvmStatic
    fun setOnSafeClickListener(view: View, action: (View) -> Any?) {
        var lastClick = 0L
        view.setOnClickListener { v ->
            val now = SystemClock.elapsedRealtime()
            if (now - lastClick >= CLICK_INTERVAL_MS) {
                lastClick = now
                action(v)
            }
        }
    }

    @JvmStatic
    fun setSafeOnClickListener(view: View, action: (View) -> Any?) = setOnSafeClickListener(view, action)

    @JvmStatic
    fun onClick(view: View, action: (View) -> Any?) = setOnSafeClickListener(view, action)

    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Any?) = setOnSafeClickListener(view, action)

    @JvmStatic
    fun setClickListener(view: View, action: (View) -> Any?) = setOnSafeClickListener(view, action)

    @JvmStatic
    fun setClickAction(view: View, action: (View) -> Any?) = setOnSafeClickListener(view, action)

    @JvmStatic
    fun setOnClickAction(view: View, action: (View) -> Any?) = setOnSafeClickListener(view, action)

    @JvmStatic
    fun setClickHandler(view: View, action: (View) -> Any?) = setOnSafeClickListener(view, action)

    @JvmStatic
    fun bindClick(view: View, action: (View) -> Any?) = setOnSafeClickListener(view, action)

    /** The listener gets the keyboard's done action of [view]. */
    @JvmStatic
    fun setOnEditorDoneListener(view: TextView, listener: TextView.OnEditorActionListener) {
        view.setOnEditorActionListener(listener)
    }

    /** Thanks the user for reporting food that was not fresh, on a snackbar at [view]. */
    @JvmStatic
    fun showFoodNotFreshFeedback(activity: android.app.Activity, view: View) {
        com.google.android.material.snackbar.Snackbar.make(
            view,
            activity.getString(com.app.tgtg.R.string.order_rating_food_not_fresh_feedback),
            com.google.android.material.snackbar.Snackbar.LENGTH_LONG,
        ).show()
    }

    // ---- data ----

    @JvmStatic
    fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, onChanged: (T) -> Any?) {
        liveData.observe(owner, Observer { value -> onChanged(value) })
    }

    /**
     * Observes one-time events: each [app.util.ValueHolder] is handed on once (its payload), then
     * marked handled, so a re-created view does not replay it. Other values pass through as they are.
     */
    @JvmStatic
    fun <T> observeEvent(liveData: LiveData<T>, owner: LifecycleOwner, onEvent: (Any?) -> Any?) {
        liveData.observe(owner, Observer { value ->
            if (value is ValueHolder) {
                if (!value.dirty) {
                    value.dirty = true
                    onEvent(value.payload)
                }
            } else {
                onEvent(value)
            }
        })
    }

    @JvmStatic
    fun hasItems(items: Collection<*>?): Boolean = !items.isNullOrEmpty()

    @JvmStatic
    fun isNotNullOrEmpty(items: Collection<*>?): Boolean = !items.isNullOrEmpty()

    @JvmStatic
    fun calculateDiff(callback: DiffUtil.Callback): DiffUtil.DiffResult = DiffUtil.calculateDiff(callback)

    // ---- units ----

    /** Distances are in miles for users in the US, the UK, Liberia and Myanmar. */
    @JvmStatic
    fun usesImperialUnits(): Boolean =
        Locale.getDefault().country.uppercase(Locale.ROOT) in IMPERIAL_COUNTRIES

    /** A radius given in the user's unit, in km: 5 gives 5 km, or 8.045 km where miles are used. */
    @JvmStatic
    fun radiusKm(radius: Double): Double = if (usesImperialUnits()) radius * KM_PER_MILE else radius

    /** A distance that may be missing: an empty text when there is none. */
    @JvmStatic
    fun formatDistance(distanceKm: Double?): String = distanceKm?.let { formatDistance(it) } ?: ""

    /** A distance in km as the user reads it, with one decimal: "1.2 km" or "0.7 mi". */
    @JvmStatic
    fun formatDistance(distanceKm: Double): String =
        if (usesImperialUnits()) {
            String.format(Locale.getDefault(), "%.1f mi", distanceKm / KM_PER_MILE)
        } else {
            String.format(Locale.getDefault(), "%.1f km", distanceKm)
        }

    /** A price as money in the user's locale ([PriceFormatter.format]); "" for no price. */
    @JvmStatic
    fun formatPrice(price: com.app.tgtg.model.remote.payment.Price?, mode: Int): String = PriceFormatter.format(price, mode)

    /** The opening tag of an HTML link to [url], closed later by "</a>". */
    @JvmStatic
    fun toLinkStart(url: String): String = "<a href='$url'>"

    /** A label: the icon [resId] before [text], in bold when [isBold]. [flags] and [defaults] are the caller's masks. Run on [composer]. */
    @JvmStatic
    fun renderLabel(resId: Int, text: String, flags: Int, isBold: Boolean, composer: Composer, changed: Int, defaults: Int) =
        orderui.OrderComposables.runComposable(composer, changed) {
            androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                Icon(painterResource(resId), null)
                Spacer(Modifier.width(8.dp))
                Text(text, fontWeight = if (isBold) androidx.compose.ui.text.font.FontWeight.Bold else null)
            }
        }

    /** The order's id under its label; a tap runs [onAction] (the id is copied). Run on [composer]. */
    @JvmStatic
    fun renderOrderAction(order: com.app.tgtg.model.remote.order.Order, onAction: () -> Unit, composer: Composer, changed: Int) =
        orderui.OrderComposables.runComposable(composer, changed) {
            androidx.compose.foundation.layout.Column(Modifier.clickable(onClick = onAction)) {
                Text(androidx.compose.ui.res.stringResource(com.app.tgtg.R.string.order_status_order_id), style = MaterialTheme.typography.labelMedium)
                Text(order.orderId, style = MaterialTheme.typography.bodyMedium)
            }
        }

    /** The way to the order's store, as a button that runs [onAction]. Run on [composer]. */
    @JvmStatic
    fun renderOrderActionButton(order: com.app.tgtg.model.remote.order.Order, onAction: () -> Unit, composer: Composer, changed: Int) =
        orderui.OrderComposables.runComposable(composer, changed) {
            OutlinedButton(onAction) { Text(androidx.compose.ui.res.stringResource(com.app.tgtg.R.string.orderview_find_store_button)) }
        }

    /**
     * An invitation as its invitee sees it: the order's details ([details], a composable lambda), then for a pending
     * invitation the accept ([onAccept]) and decline ([onDecline]) buttons, each off while its busy state
     * ([acceptBusy], [declineBusy]) holds true; an accepted one shows that it is accepted. Run on [composer].
     */
    @JvmStatic
    fun showInvitationDetails(invitation: com.app.tgtg.model.remote.invitation.Invitation, onAccept: () -> Unit, onDecline: () -> Unit,
                              acceptBusy: o0.i1_2<Boolean>, declineBusy: o0.i1_2<Boolean>,
                              details: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        orderui.OrderComposables.runComposable(composer, changed) {
            androidx.compose.foundation.layout.Column {
                details.invoke(androidx.compose.runtime.currentComposer, 0)
                when (invitation.state) {
                    com.app.tgtg.model.remote.invitation.InvitationState.PENDING -> {
                        Button(onAccept, enabled = !acceptBusy.value) {
                            Text(androidx.compose.ui.res.stringResource(com.app.tgtg.R.string.orderview_delegate_accept_invitation_cta_accept))
                        }
                        androidx.compose.material3.TextButton(onDecline, enabled = !declineBusy.value) {
                            Text(androidx.compose.ui.res.stringResource(com.app.tgtg.R.string.orderview_delegate_disable_invitation_dismiss))
                        }
                    }
                    com.app.tgtg.model.remote.invitation.InvitationState.ACCEPTED -> screens.InvitationAcceptedContent()
                    else -> screens.InvitationStateContent()
                }
            }
        }

    /** A quantity of [text]: "[value] × [text]". Run on [composer]. */
    @JvmStatic
    fun renderText(value: Int, text: String, composer: Composer, changed: Int) =
        orderui.OrderComposables.runComposable(composer, changed) {
            Text(androidx.compose.ui.res.stringResource(com.app.tgtg.R.string.order_list_item_quantity, value, text))
        }

    /** The index a tab row's selected-tab state holds. */
    @JvmStatic
    fun selectedTabIndex(state: o0.h1_2): Int = state.value

    /**
     * The profile page's orders card: "your orders" with the pending-order count; [onOrdersClick] opens the order
     * list, [onDiscoverClick] the discover tab when there are no orders. Drawn through the composer passed on.
     */
    @JvmStatic
    fun OrdersCard(modifier: z0.m_2, orders: com.app.tgtg.model.remote.profile.ProfilePageOrders?, onOrdersClick: () -> Unit,
                   onDiscoverClick: () -> Unit, composer: o0.i_2, changed: Int, defaults: Int) {
        val hasOrders = orders?.latestCompletedOrder != null || !orders?.pendingOrders.isNullOrEmpty()
        val cardModifier = androidx.compose.foundation.a_2.j(modifier, null, null, true, null,
            if (hasOrders) onOrdersClick else onDiscoverClick, 28)
        androidx.compose.material3.p5_2.b(app.compose.util.g7_2.t1(com.app.tgtg.R.string.banner_your_orders, composer),
            cardModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 65534)
    }

    /** The profile page's money-saved card: header [headerId] and the saved amount; [onClick] on the whole card. */
    @JvmStatic
    fun MoneySavedCard(modifier: z0.m_2, headerId: Int, saved: com.app.tgtg.model.remote.payment.Price?, onClick: () -> Unit,
                       composer: o0.i_2, changed: Int, defaults: Int) {
        val cardModifier = androidx.compose.foundation.a_2.j(modifier, null, null, true, null, onClick, 28)
        androidx.compose.material3.p5_2.b(app.compose.util.g7_2.t1(headerId, composer), cardModifier, 0L, 0L, null, null,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 65534)
        androidx.compose.material3.p5_2.b(saved?.toString() ?: "", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 0, 0, 65534)
    }

    /**
     * An action button with the icon [resId] and [text], nothing while not [isVisible]: a primary one is filled,
     * another outlined, with a wider border in the primary colour while [isSelected]. Run on [composer].
     */
    @JvmStatic
    fun renderActionButton(resId: Int, text: String, isEnabled: Boolean, isSelected: Boolean, isVisible: Boolean, isPrimary: Boolean,
                           onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        orderui.OrderComposables.runComposable(composer, changed) {
            if (isVisible) {
                if (isPrimary) {
                    Button(onClick, enabled = isEnabled) { Icon(painterResource(resId), null); Spacer(Modifier.width(8.dp)); Text(text) }
                } else {
                    val color = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
                    OutlinedButton(onClick, enabled = isEnabled, border = BorderStroke(if (isSelected) 2.dp else 1.dp, color)) {
                        Icon(painterResource(resId), null); Spacer(Modifier.width(8.dp)); Text(text)
                    }
                }
            }
        }

    /** The two-action row of [ActionDialog][app.common.ViewModelScopes.ActionDialog], always shown. Run on [composer]. */
    @JvmStatic
    fun ActionRow(sheetState: androidx.compose.material3.f3_2, primaryAction: () -> Unit, secondaryAction: () -> Unit,
                  composer: Composer, changed: Int) =
        orderui.OrderComposables.runComposable(composer, changed) { ActionButtons(primaryAction, secondaryAction) }

    /** A cancel button running [secondaryAction] beside a confirm button running [primaryAction]. */
    @Composable
    fun ActionButtons(primaryAction: () -> Unit, secondaryAction: () -> Unit) {
        androidx.compose.foundation.layout.Row {
            OutlinedButton(secondaryAction) { Text(androidx.compose.ui.res.stringResource(com.app.tgtg.R.string.action_sheet_cancel)) }
            Spacer(Modifier.width(8.dp))
            Button(primaryAction) { Text(androidx.compose.ui.res.stringResource(com.app.tgtg.R.string.action_sheet_confirm)) }
        }
    }

    /** The stores of a list, one line of text each, drawn through the composer the merged lambdas pass on. */
    @JvmStatic
    fun ListContent(stores: List<Any?>, composer: o0.i_2?, changed: Int) {
        val target = composer ?: return
        for (store in stores) {
            androidx.compose.material3.p5_2.b(store?.toString().orEmpty(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, target, 0, 0, 65534)
        }
    }
}
