/*
 * Packs many small zero-argument callbacks into one Function0, where the integer kind picks the
 * behaviour and the three untyped slots are cast to whatever that kind needs. invoke handles kinds
 * 0 to 4 itself and returns a value. It sends 5 to 16 to runAction and returns Unit, and passes
 * every other kind to certificateList. A kind paired with the wrong slot types fails only when the
 * callback runs, with a ClassCastException.
 */
package app.ui3

import android.content.Intent
import android.net.Uri
import android.text.style.URLSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.compose.material3.f3_2
import androidx.compose.material3.g1_2
import androidx.compose.material3.g3_2
import androidx.compose.ui.platform.AbstractComposeView as a_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import animation.AnimationRunner
import android.view.View.OnAttachStateChangeListener as AttachStateListener
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import com.app.tgtg.model.remote.user.requests.DietaryPreferences
import com.app.tgtg.model.remote.user.requests.UserGender
import com.google.android.gms.internal.measurement.k4_2
import constraint.ConstraintData
import constraint.ConstraintScope
import constraint.ConstraintState
import constraint.InlineConstraints
import content.ContentBlock
import delayed.DelayedStateSetter
import app.seltaria.favorites.FlashSaleAdapter
import app.seltaria.favorites.FlashSaleViewHolder
import app.discover2.FlashSaleViewHolder as FlashSaleItemHolder
import app.discover2.SeltaRiaAdapter
import geometry.Offset
import geometry.Rect
import app.holder.ComposeUtils
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import launching.CoroutineLauncher
import layout.Coordinates
import layout.MeasurableChild
import lazyindex.LazyIndexMap
import lazylist.ItemContent
import lazylist.ItemProvider
import lazylist.ItemScope
import lazylist.LazyListModel
import androidx.navigation.NavBackStackEntry as BackStackEntry
import androidx.navigation.NavigatorState as NavEntryTracker
import pager.PageItemProvider
import pinning.Endpoint
import pinning.PinChecker
import pinning.SessionInfo
import androidx.customview.poolingcontainer.PoolingContainerListener as PoolingListener
import scopes.ViewModelScopes
import scrolling.ContentResponder
import sizes.CollectionSizes
import state.MutableValue
import state.ValueHolder
import kotlinx.coroutines.CoroutineScope as TaskScope
import toggle.ToggleAnimationJob
import units.IntSizes
import units.ScreenDensity
import viewport.BringRequestNode
import app.quarario.coroutines.DelayedVisibilityJob

// Several small callbacks in one class; [kind] selects which one runs.
class ActionDispatcher(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Sets kind to 14 and puts the scope in first, the runner in second and the flag state in
     * third, which is the order the kind 14 branch casts them in.
     */
    constructor(scope: TaskScope, boolState: MutableValue, runner: AnimationRunner) : this(14, scope, runner, boolState)

    /**
     * Puts the holder in second, the slot that kinds 0, 1 and 2 read as a ValueHolder; the caller
     * chooses the kind.
     */
    constructor(holder: ValueHolder, first: Any?, third: Any?, kind: Int) : this(kind, first, holder, third)

    /**
     * Runs the kinds that only have side effects; any kind outside 5 to 15 falls to the link-click
     * branch.
     */
    fun runAction() {
        when (kind) {
            5 -> {
                // Removes the attach-state listener from the view, then removes the pooling
                // listener from the collection that k4_2.u returns for the same view.
                val view: View = first as a_2
                view.removeOnAttachStateChangeListener(second as AttachStateListener)
                val listener = third as PoolingListener
                k4_2.u(view).listeners.remove(listener)
            }
            6 -> {
                val items = first as List<MeasurableChild>
                val state = second as ConstraintState
                val receiver = third as InlineConstraints
                // Goes through the items in order. For each one whose parent data is a
                // ConstraintData, it builds a ConstraintScope for the reference id, runs the block
                // to collect tasks and applies each task to the shared state. The size guard keeps
                // the do-while from reading index 0 of an empty list.
                if (0 < items.size) {
                    var current = 0
                    do {
                        val modifier = items[current].parentData()
                        val key = modifier as? ConstraintData
                        if (key != null) {
                            val builder = ConstraintScope(key.ref.id)
                            key.block.invoke(builder)
                            for (listener in builder.tasks) {
                                listener.invoke(state)
                            }
                        }
                        receiver.references.add(key)
                        current += 1
                    } while (current <= items.size - 1)
                }
            }
            7 -> {
                val model = second as NavEntryTracker
                val fragment = third as Fragment
                // Marks every transition still pending in the tracker as complete when the
                // fragment's view model is cleared; the log line is written only when
                // FragmentManager logging is on at the level passed.
                for (entry in model.transitionsInProgress.value as Iterable<BackStackEntry>) {
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry $entry due to fragment $fragment viewmodel being cleared")
                    }
                    model.markTransitionComplete(entry)
                }
            }
            8 -> {
                val scope = first as TaskScope
                val callback = second as Function0<Unit>
                val boolState = third as MutableValue
                CoroutineLauncher.launch(scope, null, null, DelayedStateSetter(callback, boolState, null), 3)
            }
            9 -> {
                val textInput = third as MutableValue
                val onAnswered = first as Function1<String?, Unit>
                val onSkipped = second as Function1<String?, Unit>
                // Empty input counts as a skip. For example, "" reports "skip" and passes null,
                // while "vegan" reports "answer" and passes "vegan". The value is read again for
                // the second call.
                if ((textInput.value as String).length == 0) {
                    onAnswered.invoke("skip")
                    onSkipped.invoke(null)
                } else {
                    onAnswered.invoke("answer")
                    onSkipped.invoke(textInput.value as String)
                }
            }
            10 -> {
                val callback = first as Function1<String, Unit>
                val onAnswer = second as Function1<in DietaryPreferences, Unit>
                val prefs = third as DietaryPreferences
                // Reports "answer" before passing the chosen preferences on, so the two calls
                // always happen in this order.
                callback.invoke("answer")
                onAnswer.invoke(prefs)
            }
            11 -> {
                val callback = first as Function1<String, Unit>
                val onAnswer = second as Function1<in UserGender, Unit>
                val gender = third as UserGender
                callback.invoke("answer")
                onAnswer.invoke(gender)
            }
            12 -> {
                val holder = first as FlashSaleViewHolder
                val adapter = second as FlashSaleAdapter
                val item = third as SeltaRiaItem
                FlashSaleViewHolder.bindCollectState(holder, adapter, item, true, null)
            }
            13 -> {
                val scope = first as TaskScope
                val anim = second as f3_2
                val boolState = third as MutableValue
                CoroutineLauncher.launch(scope, null, null, DelayedVisibilityJob(anim, boolState, null), 3)
            }
            14 -> {
                val boolState = third as MutableValue
                // Flips the flag before launching, so the ToggleAnimationJob gets the new value;
                // for example, a flag read as false is true by the time the job is created.
                boolState.value = !ViewModelScopes.readFlag(boolState)
                val scope = first as TaskScope
                val state = second as AnimationRunner
                CoroutineLauncher.launch(scope, null, null, ToggleAnimationJob(state, boolState, null), 3)
            }
            15 -> {
                val holder = first as FlashSaleItemHolder
                val adapter = second as SeltaRiaAdapter
                val item = third as SeltaRiaItem
                FlashSaleItemHolder.bindFlashSale(holder, adapter, item, true, null)
            }
            else -> {
                // Link click: hand the URL to the listener, or open it in a browser.
                val url = (second as URLSpan).url
                val listener = first as Function1<String, Unit>?
                if (listener != null) {
                    listener(url)
                } else {
                    // third is cast only on this path, so it must be a TextView whenever first is
                    // null.
                    val textView = third as TextView
                    val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                    textView.context.startActivity(intent)
                }
            }
        }
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Calls the holder's current function with the density to get a base offset and
                // reads its packed value.
                val base = (((second as ValueHolder).value as Function1<ScreenDensity, Any?>)
                    .invoke(first as ScreenDensity) as Offset).packedValue
                val offsetState = third as MutableValue
                // Adds the stored offset to the base only when both are specified, so (3, 4) plus
                // (10, 20) gives (13, 24); if either one is unspecified, the result is
                // Offset.Unspecified.
                val result = if (ComposeUtils.isSpecified((offsetState.value as Offset).packedValue) && ComposeUtils.isSpecified(base))
                    Offset.plus((offsetState.value as Offset).packedValue, base) else Offset.Unspecified
                return Offset(result)
            }
            1 -> {
                val constraints = (second as ValueHolder).value as ItemContent
                val measurable = first as LazyListModel
                // The index map covers only the model's current nearest range, and a new map and
                // provider are built every time this kind runs.
                val map = LazyIndexMap(measurable.position.nearestRange.value as IntRange, constraints)
                return ItemProvider(measurable, constraints, third as ItemScope, map)
            }
            2 -> {
                val spec = (second as ValueHolder).value as ContentBlock
                val listener = first as Function1<Any?, Unit>
                val totalCount = third as Function0<Number>
                // Reads the total count once and truncates it with toInt, so 7.9 becomes 7; this
                // provider does not see later changes to the count.
                return PageItemProvider(spec, listener, totalCount.invoke().toInt())
            }
            3 -> {
                val outer = first as BringRequestNode
                val parent = second as Coordinates
                val offset = third as Function0<Rect?>
                // Returns null when no rect can be resolved. Otherwise it throws if the viewport
                // size equals 0L, then shifts the rect by the negated destination; a destination
                // of (0, 50) moves the rect up by 50.
                val requesterRect = BringRequestNode.resolveRect(outer, parent, offset)
                return if (requesterRect != null) {
                    val responder = outer.responder as ContentResponder
                    if (IntSizes.equal(responder.viewportSize, 0L)) {
                        throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    } else {
                        val position = responder.destination(responder.viewportSize, requesterRect)
                        requesterRect.translate(ComposeUtils.offsetOf(-Offset.x(position), -Offset.y(position)))
                    }
                } else {
                    null
                }
            }
            4 -> {
                val anim = first as f3_2
                // Launches g1_2 with the third slot only when the predicate held in anim.c.b
                // accepts g3_2.Expanded; true is returned either way.
                if (anim.c.b.invoke(g3_2.Expanded) as Boolean) {
                    val scope = second as TaskScope
                    CoroutineLauncher.launch(scope, null, null, g1_2(third as f3_2, null), 3)
                }
                return true
            }
            in 5..16 -> {
                runAction()
                return Unit
            }
            else -> return certificateList()
        }
    }

    /**
     * Kind 17 copies a certificate list, first passing it through the checker's cleaner for the
     * host in third if a cleaner is set. Any other kind cleans the session's certificates for the
     * endpoint host.
     */
    fun certificateList(): List<*>? {
        when (kind) {
            17 -> {
                val certs = first as PinChecker
                val custom = certs.cleaner
                val key = if (custom != null) {
                    val mapped = custom.clean(third as String, second as List<*>)
                    // If the cleaner returns null, the uncleaned list is used instead of failing.
                    mapped ?: second as List<*>
                } else {
                    second as List<*>
                }
                // Each element is cast to X509Certificate, so a list holding anything else throws
                // ClassCastException partway through the copy.
                val result = ArrayList<X509Certificate>(CollectionSizes.sizeOrDefault(key, 10))
                for (cert in key) {
                    result.add(cert as X509Certificate)
                }
                return result
            }
            else -> {
                // The !! throws NullPointerException when no cleaner is set, and unlike kind 17
                // this branch has no fallback.
                val custom = (first as PinChecker).cleaner!!
                val list = (second as SessionInfo).certificates()
                return custom.clean((third as Endpoint).url.host, list)
            }
        }
    }
}
