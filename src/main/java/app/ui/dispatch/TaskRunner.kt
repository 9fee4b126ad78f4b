/*
 * Dispatches on id to one of several unrelated actions, casting the untyped target and data
 * differently in each case. invoke is the entry point. Ids 0, 6, 10 and 11 are handled inline, and
 * ids 7 to 9 go to buildDescriptor. Every other id falls through to runAction, which handles UI
 * callbacks and connection events. Results are Unit for side-effecting cases, a descriptor or map
 * for the serialization cases, and null for a missing haptic pattern. A mismatched id and argument
 * type fails at the first cast.
 */
package app.ui.dispatch

import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.text.style.URLSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.contactus.SupportRequestCoroutine
import app.discover.view.DiscoverBucketView
import app.hiddenstores.DeleteHiddenStoreCoroutine
import app.itemview.DescriptionLinkHandler
import app.itemview.PaymentCancelDialog
import app.ui.components.HapticFeedback
import app.navigation.Navigator
import com.app.tgtg.R
import com.app.tgtg.activities.donations.DonationActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.postpurchase.PostPurchaseActivity
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketRow
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.customview.TGTGLoadingView
import com.app.tgtg.model.remote.item.response.BasicItem
import java.io.IOException
import java.util.Locale
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.descriptors.SerialDescriptor
import tracking.AnalyticsParam
import tracking.TrackingEvent

/** Runs the action selected by [id] on [target] and [data]. */
class TaskRunner(
    val target: Any?,
    val id: Int,
    val data: Any?
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Reached from invoke for ids 7, 8 and 9. Id 9 takes the else branch, so target must be a
     * String for both 7 and 9.
     */
    @Suppress("UNCHECKED_CAST")
    fun buildDescriptor(): SerialDescriptor =
        when (id) {
            7 -> pm.e_2.m(target as String, so.c_2.b, arrayOf<SerialDescriptor>(), qo.e_2(data as qo.f_2, 1))
            8 -> {
                val serializer = target as uo.w_2
                // A non-null d is returned unchanged. Otherwise a descriptor is built here, and it
                // is not written back to d.
                var descriptor = serializer.d as SerialDescriptor?
                if (descriptor == null) {
                    val values = serializer.c as Array<Enum<*>>
                    val enumDescriptor = uo.v_2(data as String, values.size)
                    descriptor = enumDescriptor
                    // Names are added in array order, so element i of the descriptor corresponds
                    // to values[i].
                    for (value in values) {
                        enumDescriptor.j(value.name, false)
                    }
                }
                descriptor
            }
            else -> pm.e_2.m(target as String, so.n_2.d, arrayOf<SerialDescriptor>(), xb.d_2(17, data as uo.w_2))
        }

    /**
     * Runs only for ids that invoke does not match itself. Ids 1 to 5 and 12 are explicit, and any
     * other id is treated as a stream event on a connection.
     */
    fun runAction() {
        when (id) {
            1 -> DiscoverBucketView.openBucket(
                target as DiscoverBucketView,
                ((data as DiscoverRow) as BucketRow).bucket
            )
            2 -> {
                val activity = target as ContactUsActivity
                val supportRequestId = data as String
                // Loading is shown before the coroutine is launched, so the screen is busy for the
                // whole support request.
                activity.showLoading()
                val model = activity.viewModel
                pm.e_2.M(r5.h0_2.o0(model), null, null, SupportRequestCoroutine(model, supportRequestId, null), 3)
            }
            3 -> {
                val activity = target as HiddenStoresActivity
                (activity.binding.loadingView as TGTGLoadingView).visibility = View.VISIBLE
                (activity.binding.recyclerView as RecyclerView).visibility = View.GONE
                val adapter = activity.adapter
                adapter.items.clear()
                adapter.notifyDataSetChanged()
                val model = activity.viewModel
                val deleteItem = data as BasicItem
                pm.e_2.M(r5.h0_2.o0(model), null, null, DeleteHiddenStoreCoroutine(model, deleteItem, null), 3)
            }
            4 -> {
                val handler = target as DescriptionLinkHandler
                val url = (data as URLSpan).url
                val activity = handler.activity
                // Without an activity nothing is opened, and the tapped link is ignored.
                if (activity != null) {
                    Navigator.openInWebViewDefault(activity, "allergensCustomUrl", url, R.string.item_view_description_tab_text)
                }
            }
            5 -> {
                val fragment = target as PaymentCancelDialog
                val dialog = fragment.dialog
                // Nothing happens when the fragment has no dialog. Otherwise, ItemViewActivity and
                // DonationActivity hosts get a follow-up posted to the main looper 500 ms later,
                // which runs after the dismiss below. Any other host only gets tracking and the
                // dismiss.
                if (dialog != null) {
                    val orderId = data as String?
                    val activity = fragment.activity
                    if (activity is ItemViewActivity) {
                        val itemViewActivity = fragment.activity as ItemViewActivity
                        Handler(Looper.getMainLooper())
                            .postDelayed(androidx.activity.d_2(23, itemViewActivity), 500L)
                    } else if (activity is DonationActivity) {
                        val donationActivity = fragment.activity as DonationActivity
                        Handler(Looper.getMainLooper())
                            .postDelayed(androidx.activity.d_2(21, donationActivity), 500L)
                    }
                    // A null order id is tracked as an empty string, so the event is still sent.
                    fragment.eventTrackingManager.trackEvent(
                        TrackingEvent.ACTION_CANCEL_THIRDPARTY_PAYMENT,
                        AnalyticsParam.ORDER_ID,
                        orderId ?: ""
                    )
                    dialog.dismiss()
                }
            }
            12 -> {
                val connection = target as fp.p_2
                connection.c.a(connection, (data as kotlin.jvm.internal.h0_2).b as fp.c0_2)
            }
            else -> {
                val connection = target as fp.p_2
                // If the listener throws IOException, the failure is logged and the stream is
                // closed with PROTOCOL_ERROR. A second IOException from that close is swallowed,
                // so this callback does not throw an IOException.
                try {
                    connection.c.b(data as fp.y_2)
                } catch (e: IOException) {
                    gp.l_2.i(4, "Http2Connection.Listener failure for " + connection.e, e)
                    val stream = data as fp.y_2
                    try {
                        stream.c(fp.a_2.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
            }
        }
    }

    override fun invoke(): Any? =
        when (id) {
            0 -> {
                PostPurchaseActivity.handleResult(target as PostPurchaseActivity, data as PurchaseResultData)
                Unit
            }
            6 -> {
                val haptics = target as HapticFeedback
                // onTrigger runs before the pattern check, so it fires even when no vibration
                // follows and null is returned.
                haptics.onTrigger?.invoke()
                val pattern = haptics.pattern
                if (pattern != null) {
                    val vibrator = data as Vibrator
                    val timings = ArrayList<Long>()
                    val amplitudes = ArrayList<Int>()
                    // An odd pulse count makes the waveform start and end on a vibration
                    var pulses = pattern.pulses
                    // Example: 4 pulses become 5, and 0 becomes 1. A negative count stays negative
                    // or moves one step toward zero, repeat then runs zero times, and the
                    // empty-timings guard skips vibrating.
                    if (pulses % 2 == 0) {
                        pulses++
                    }
                    var frequency = pattern.frequency
                    if (frequency < 1) {
                        frequency = 1
                    }
                    // Frequency is clamped to 1 to 100, so each pulse lasts from 10 ms to 1000 ms.
                    // For example, frequency 20 gives 1000 / 20 = 50 ms.
                    val interval = 1000 / (if (frequency > 100) 100 else frequency)
                    var intensity = pattern.intensity
                    if (intensity < 1) {
                        intensity = 1
                    }
                    // Intensity is clamped to 1 to 100 and scaled to 0 to 255 with integer
                    // division. For example, 50 gives 50 * 255 / 100 = 127, and 1 gives 2.
                    val amplitude = (if (intensity > 100) 100 else intensity) * 255 / 100
                    // Alternate between the full amplitude and silence
                    var current = amplitude
                    // With 5 pulses, 50 ms and amplitude 127, the result is timings 50,50,50,50,50
                    // and amplitudes 127,0,127,0,127.
                    repeat(pulses) {
                        timings.add(interval.toLong())
                        amplitudes.add(current)
                        current = if (current == amplitude) 0 else amplitude
                    }
                    if (timings.isNotEmpty()) {
                        vibrator.vibrate(a1.a_2.a(timings.toLongArray(), amplitudes.toIntArray()))
                    }
                    Unit
                } else {
                    null
                }
            }
            7, 8, 9 -> buildDescriptor()
            // Maps alternative names, plus lowercased element names when the lowercase mode
            // applies, to element indices. Each entry is added through a6.f_2.W.
            10 -> {
                val descriptor = target as SerialDescriptor
                val json = data as vo.b_2
                val map = LinkedHashMap<String, Int>()
                // Both the json setting and the descriptor kind check must hold. Otherwise names
                // are stored exactly as written.
                val lowercase = json.a.m && descriptor.kind == so.l_2.a
                a6.f_2.F0(descriptor, json)
                for (index in 0 until descriptor.elementsCount) {
                    val annotations = descriptor.getElementAnnotations(index).filterIsInstance<vo.t_2>()
                    val alternative = nn.g0_2.M(annotations) as vo.t_2?
                    if (alternative != null) {
                        for (name in alternative.names) {
                            a6.f_2.W(map, descriptor, if (lowercase) name.lowercase(Locale.ROOT) else name, index)
                        }
                    }
                    val lowercaseName =
                        if (lowercase) descriptor.getElementName(index).lowercase(Locale.ROOT) else null
                    // Element names are added only in lowercase mode, so without it the map holds
                    // only the annotation names.
                    if (lowercaseName != null) {
                        a6.f_2.W(map, descriptor, lowercaseName, index)
                    }
                }
                // An empty result returns the shared empty map instead of the mutable map.
                if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            11 -> {
                val descriptor = target as SerialDescriptor
                val count = descriptor.elementsCount
                val names = arrayOfNulls<String>(count)
                if (count > 0) {
                    descriptor.getElementName(0)
                    a4.h_2.w(data)
                    throw NullPointerException()
                }
                names
            }
            else -> {
                runAction()
                Unit
            }
        }
}
