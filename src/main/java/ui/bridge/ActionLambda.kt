/*
 * Dispatches one-argument callbacks by a fixed case number. Each instance holds a case index and
 * one captured object, and invoke casts its argument and the captured object to the types that
 * case expects, then runs that case's body. Cases 0 and 6 go through buildEffect and cases 2, 14
 * and 17 go through onError. Every index that invoke does not match goes through launchActivity,
 * which starts screens for deep links. A wrong pairing of index and captured type fails with
 * ClassCastException at the first cast, and return values vary by case: usually Unit, otherwise a
 * Boolean, a resolved value, a new lambda or an effect result.
 */
package ui.bridge

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.compose.ui.platform.d2_2
import androidx.compose.ui.platform.h1_2
import androidx.compose.ui.platform.i0_2
import androidx.compose.ui.platform.k0_2
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import app.contactus.ChannelType
import app.contactus.ContactEntry
import support.PickupType
import app.support.PriceUnit
import app.deeplink.AddVoucherDeepLink
import app.deeplink.BadgesDeepLink
import app.deeplink.BrowseBucketDeepLink
import app.deeplink.ContactUsDeepLink
import app.deeplink.ContactUsEmptyDeepLink
import app.deeplink.DeliveryItemDetailDeepLink
import app.deeplink.FavoritesDeepLink
import app.deeplink.SplashDeepLink
import app.launch.ActivityLauncher
import app.ui2.ActivityAction
import app.ui2.Destination
import app.ui2.MainActivityNavigator
import cache.JournalCache
import channels.SignalChannel
import channels.SignalSink
import collectionutils.CollectionAdds
import collectionutils.CollectionJoins
import com.app.tgtg.R
import com.app.tgtg.activities.badges.BadgesActivity
import com.app.tgtg.activities.charity.CharityDocumentsActivity
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.addvoucher.AddVoucherActivity
import constraints.TransformSpec
import datastore.FileStore
import datastore.FinalState
import effects.DisposeResult
import focus.FocusItem
import font.FontResolver
import font.TypefaceRequest
import layout.AlignmentKey
import lifecycle.EntryObserverLambda
import locale.PlatformLocales
import navgraph.DeepLinkPattern
import navgraph.NavEntry
import navgraph.QueryParam
import navstate.EntryRegistry
import node.AlignmentOwner
import node.AlignmentTracker
import node.Coordinator
import node.SnapshotObserver
import paint.LayerScope
import runtime.CompositionHandle
import runtime.EffectResult
import runtime.EffectScope
import runtime.SnapshotIntState
import semantics.RoleSpec
import semantics.SemanticsReceiver
import semantics.SemanticsSetters
import snapshots.StateList
import text.Locales
import text.SessionState
import unit.DensityScale
import util.CastChecks
import work.FutureJob
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

/**
 * caseIndex picks the branch in invoke and again in the helper that branch routes to, so both
 * switches read the same index; captured is the single value each branch casts and acts on.
 */
class ActionLambda(val caseIndex: Int, val captured: Any?) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(ctx: Any?): Any? = when (caseIndex) {
        0 -> buildEffect(ctx as EffectScope)
        1 -> {
            val target = captured as androidx.compose.ui.platform.s_2
            // A null argument falls back to the platform's current locales; below API level 24 the
            // locales are computed but nothing is applied.
            val locales = (ctx as Locales?) ?: PlatformLocales.current
            if (Build.VERSION.SDK_INT >= 24) {
                k0_2.a.a(target.a, locales)
            }
            Unit
        }
        2 -> {
            onError(ctx as Throwable?)
            Unit
        }
        3 -> {
            val childOwner = ctx as AlignmentOwner
            // Unplaced children contribute no alignment lines, and dirty lines are recomputed by
            // laying out the child first so that lineMap is current before it is read.
            if (childOwner.isPlaced()) {
                if (childOwner.alignmentLines().dirty) {
                    childOwner.layoutChildren()
                }
                val lineMap = childOwner.alignmentLines().lineMap
                val tracker = captured as AlignmentTracker
                for (entry in lineMap.entries) {
                    // Each line of the child is recorded against the child's inner coordinator,
                    // with its numeric value truncated to Int.
                    AlignmentTracker.addLine(tracker, entry.key as AlignmentKey, (entry.value as Number).toInt(), childOwner.innerCoordinator())
                }
                // The walk starts one step outside the child. wrappedBy!! throws if the chain ends
                // before reaching the tracker owner's inner coordinator, so that coordinator must
                // lie on the child's chain.
                var coordinator: Coordinator = childOwner.innerCoordinator().wrappedBy!!
                // Walk up the coordinator chain until the tracker's own inner coordinator is reached
                while (coordinator != tracker.owner.innerCoordinator()) {
                    for (line in tracker.linesOf(coordinator).keys) {
                        // Lines known at each intermediate coordinator are added again at the
                        // position the tracker reports for that coordinator.
                        AlignmentTracker.addLine(tracker, line, tracker.positionOf(coordinator, line), coordinator)
                    }
                    coordinator = coordinator.wrappedBy!!
                }
            }
            Unit
        }
        4 -> {
            (captured as StateList).append(ctx as FocusItem)
            true
        }
        5 -> {
            val scope = ctx as d2_2
            val delegate = captured as i0_2
            // Reads are observed only when the scope's check passes, through the snapshot observer
            // reached from the captured object, with the scope as the observed owner.
            if (scope.u()) {
                val snapshotObserver: SnapshotObserver = delegate.d.snapshotObserver
                val block = androidx.compose.ui.platform.t_2(scope, 1, delegate)
                snapshotObserver.observeReads(scope, delegate.J, block)
            }
            Unit
        }
        6 -> buildEffect(ctx as EffectScope)
        7 -> {
            val sink: SignalSink = captured as SignalChannel
            // Pushes a Unit signal into the captured channel on every call, and the argument is
            // ignored.
            sink.offer(Unit)
            Unit
        }
        8 -> {
            SemanticsSetters.setRole(ctx as SemanticsReceiver, (captured as RoleSpec).value)
            Unit
        }
        9 -> {
            val request = ctx as TypefaceRequest
            val resolver = captured as FontResolver
            val fontWeight = request.fontWeight
            val fontStyle = request.fontStyle
            val fontSynthesis = request.fontSynthesis
            val cacheKey = request.cacheKey
            // Rebuilds the request with null as its first constructor argument while keeping
            // weight, style, synthesis and cache key. It resolves that new request and returns the
            // resolved value.
            resolver.resolve(TypefaceRequest(null, fontWeight, fontStyle, fontSynthesis, cacheKey)).value
        }
        10 -> {
            CastChecks.verify(ctx)
            Intrinsics.checkNotNullParameter(null, "setting")
            throw NullPointerException()
        }
        11 -> {
            val container = ctx as FragmentContainerView
            val fragmentManager = captured as FragmentManager?
            val fragment = fragmentManager?.findFragmentById(container.id)
            // Nothing happens when there is no manager, no fragment in this container, or the
            // manager has already saved its state. The !! is reached only after the fragment
            // check, which implies a non-null manager.
            if (fragment != null && !fragmentManager!!.isStateSaved) {
                val transaction = androidx.fragment.app.a_2(fragmentManager)
                transaction.j(fragment)
                transaction.f()
            }
            Unit
        }
        12 -> {
            (captured as androidx.compose.ui.node.a_2).Y(ctx as DensityScale)
            Unit
        }
        13 -> {
            // Copies every transform value that is set (not NaN) onto the graphics layer
            val layer = ctx as LayerScope
            val spec = captured as TransformSpec
            // Example: pivotX 0.25 with pivotY NaN builds the origin from 0.25 and 0.5, while both
            // NaN leave the layer's origin untouched.
            if (!spec.pivotX.isNaN() || !spec.pivotY.isNaN()) {
                layer.transformOrigin = androidx.compose.ui.graphics.a_2.i(
                    if (spec.pivotX.isNaN()) 0.5f else spec.pivotX,
                    if (!spec.pivotY.isNaN()) spec.pivotY else 0.5f
                )
            }
            if (!spec.rotationX.isNaN()) {
                layer.rotationX = spec.rotationX
            }
            if (!spec.rotationY.isNaN()) {
                layer.rotationY = spec.rotationY
            }
            if (!spec.rotationZ.isNaN()) {
                layer.rotationZ = spec.rotationZ
            }
            if (!spec.translationX.isNaN()) {
                layer.translationX = spec.translationX
            }
            if (!spec.translationY.isNaN()) {
                layer.translationY = spec.translationY
            }
            if (!spec.translationZ.isNaN()) {
                // translationZ is written to shadowElevation, not to a translation property.
                layer.shadowElevation = spec.translationZ
            }
            // Example: scaleX 2 with scaleY NaN sets scaleX to 2 and scaleY to 1, so an unset axis
            // is reset to 1 rather than kept.
            if (!spec.scaleX.isNaN() || !spec.scaleY.isNaN()) {
                layer.scaleX = if (spec.scaleX.isNaN()) 1.0f else spec.scaleX
                layer.scaleY = if (!spec.scaleY.isNaN()) spec.scaleY else 1.0f
            }
            if (!spec.alpha.isNaN()) {
                layer.alpha = spec.alpha
            }
            Unit
        }
        14 -> {
            onError(ctx as Throwable?)
            Unit
        }
        15 -> {
            val key = ctx as String
            val pattern = captured as DeepLinkPattern
            val pathArgs = pattern.pathArgs
            // Argument names are gathered from every query parameter, the path arguments and the
            // fragment arguments into one joined list.
            val queryParams = (pattern.queryArgsMap.value as Map<*, *>).values
            val list = ArrayList<Any?>()
            for (param in queryParams) {
                CollectionAdds.addAllTo((param as QueryParam).arguments, list)
            }
            val combined = CollectionJoins.plus(list, pathArgs)
            // Returns true only when the key is none of those names. Example: path args [id], one
            // query param with [page] and no fragment args give false for page and true for sort.
            !CollectionJoins.plus(pattern.fragmentArgs.value as List<*>, combined).contains(key)
        }
        16 -> {
            val entry = ctx as NavEntry
            val registry = captured as EntryRegistry
            // Returns a new observer lambda bound to the registry and this entry instead of doing
            // any work now.
            EntryObserverLambda(registry, 1, entry)
        }
        17 -> {
            onError(ctx as Throwable?)
            Unit
        }
        18 -> {
            ctx as IOException
            (captured as JournalCache).hasJournalErrors = true
            Unit
        }
        19 -> {
            CastChecks.verify(ctx)
            Intrinsics.checkNotNullParameter(null, "\$dstr\$eventType\$eventProperties\$userProperties")
            throw NullPointerException()
        }
        20 -> {
            // Non-integer numbers are truncated toward zero, so 3.9 stores 3 and -2.5 stores -2.
            val intValue = (ctx as Number).toInt()
            (captured as SnapshotIntState).setIntValue(intValue)
            Unit
        }
        21 -> {
            ctx as View
            (captured as CharityDocumentsActivity).onBackPressedDispatcher.onBackPressed()
            Unit
        }
        else -> {
            // Any index without its own branch above, including 22 to 28 and the favorites
            // fallback, is handled by launchActivity.
            launchActivity(ctx as Activity)
            Unit
        }
    }

    /**
     * Starts a screen for the deep link held in captured, using the given activity to launch it.
     * Most branches slide the new screen in from the right, but case 25, case 28 and the fallback
     * hand off to navigator or launcher helpers.
     */
    fun launchActivity(activity: Activity) {
        when (caseIndex) {
            22 -> {
                val code = (captured as AddVoucherDeepLink).code
                val intent = Intent(activity, AddVoucherActivity::class.java)
                intent.putExtra("code", code)
                // The voucher screen is opened with its onboarding flag off.
                intent.putExtra("IS_ONBOARDING", false)
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            }
            23 -> {
                val badgeId = (captured as BadgesDeepLink).badgeId
                val intent = Intent(activity, BadgesActivity::class.java)
                intent.putExtra("badgeId", badgeId)
                // openedFrom tags the badges screen as opened by a deep link.
                intent.putExtra("openedFrom", "Deeplink")
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            }
            24 -> {
                val link = captured as BrowseBucketDeepLink
                // An empty filler type starts nothing.
                if (link.fillerType.length > 0) {
                    val intent = Intent(activity, BrowseBucketActivity::class.java)
                    intent.putExtra("FILLER_TYPE", link.fillerType)
                    activity.startActivity(intent)
                    activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
                }
            }
            25 -> {
                val action = ActivityAction.SHOW_SPLASH
                val value = (captured as SplashDeepLink).value
                // Opens the main screen with the splash action, the link value as token and no
                // animation.
                MainActivityNavigator(activity, action = action, token = value, animated = false).start()
            }
            26 -> {
                val entry = ContactEntry()
                // Only a non-empty link value prefills the form as a missed-collection complaint
                // with a locked category; an empty value sends a default entry.
                if ((captured as ContactUsDeepLink).value.length > 0) {
                    entry.fromDeeplink = true
                    entry.channelType = ChannelType.CONSUMER
                    entry.category = PriceUnit.BAD_ORDER_EXPERIENCE
                    entry.categoryLocked = true
                    entry.pickupType = PickupType.MISSED_COLLECTION_CONTACT_AGAIN
                    entry.openedFrom = "Deeplink"
                }
                val intent = Intent(activity, ContactUsActivity::class.java)
                intent.putExtra("entryData", entry)
                // Request code 1000 lets the launching activity recognise the contact screen's
                // result in onActivityResult.
                activity.startActivityForResult(intent, 1000)
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            }
            27 -> {
                val entry = ContactEntry()
                // Here channel and locked category are set in every case, and the value decides
                // only fromDeeplink.
                if ((captured as ContactUsEmptyDeepLink).value.length > 0) {
                    entry.fromDeeplink = true
                }
                entry.channelType = ChannelType.CONSUMER
                entry.category = PriceUnit.BAD_ORDER_EXPERIENCE
                entry.categoryLocked = true
                val intent = Intent(activity, ContactUsActivity::class.java)
                intent.putExtra("entryData", entry)
                activity.startActivityForResult(intent, 1000)
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            }
            28 -> {
                val link = captured as DeliveryItemDetailDeepLink
                // A non-empty item id opens item details with the link's parameters. An empty id
                // falls back to the main screen, marked as not opened from a widget.
                if (link.itemId.length > 0) {
                    ActivityLauncher.startItemDetails(
                        ManufacturerItemDetailsActivity::class.java, activity, link.itemId, "delivery",
                        isFromDeeplink = true, deeplinkParameters = link.deeplinkParametersMap
                    )
                } else {
                    val navigator = MainActivityNavigator(activity)
                    navigator.setFromWidget(false)
                    navigator.start()
                }
            }
            else -> {
                // Any remaining index treats captured as a favorites link and opens the favorites
                // main tab with its value.
                ActivityLauncher.openMainTab(activity, Destination.FAVORITES, (captured as FavoritesDeepLink).value)
            }
        }
    }

    /**
     * Returns the disposal result for a disposable effect. Case 0 wraps the composition handle
     * with code 4, and any other index (case 6 from invoke) wraps the captured object with code 6.
     */
    fun buildEffect(scope: EffectScope): EffectResult = when (caseIndex) {
        0 -> DisposeResult(4, captured as CompositionHandle)
        else -> DisposeResult(6, captured as h1_2)
    }

    /**
     * Completion handler for cases 2 and 14, with every other index (case 17 from invoke) handled
     * as a future job.
     */
    fun onError(error: Throwable?) {
        when (caseIndex) {
            2 -> {
                val session = captured as SessionState
                // Cancels any pending continuation with the error, then clears it so that a
                // repeated call does nothing.
                session.continuation?.cancel(error)
                session.continuation = null
            }
            14 -> {
                // A final failure state is published only for a non-null error, so a completion
                // without error publishes nothing.
                if (error != null) {
                    (captured as FileStore).state.publish(FinalState(error))
                }
                // The file's path is removed from the shared active-file set on every completion,
                // under the shared lock so that concurrent removals do not race on the set.
                val lock = FileStore.activeFilesLock
                val store = captured as FileStore
                synchronized(lock) {
                    FileStore.activeFiles.remove(store.resolveFile().absolutePath)
                }
            }
            else -> {
                val job = captured as FutureJob
                if (error == null) {
                    // Completing without an error requires the future to be done already;
                    // otherwise require throws IllegalArgumentException.
                    require(job.future.isDone)
                } else if (error is CancellationException) {
                    // Cancellation cancels the future with interruption allowed.
                    job.future.cancel(true)
                } else {
                    val future = job.future
                    val cause = error.cause
                    // Other errors fail the future with their cause when one exists. Example: an
                    // exception wrapping an IOException fails it with the IOException, and one
                    // without a cause fails it with itself.
                    future.setException(cause ?: error)
                }
            }
        }
    }
}
