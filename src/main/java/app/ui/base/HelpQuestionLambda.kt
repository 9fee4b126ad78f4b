/*
 * Bundles several zero-argument actions chosen by variant, each reading target, index and payload
 * in its own way. Variant 0 routes a tapped help question: two button actions navigate to fixed
 * destinations, and any other action stores the question as selected and opens a
 * QuestionDestination. Variant 1 sets a boolean state to true and then calls a one-argument
 * function with index + 1. Variant 2 returns an array of serial descriptors built from the serial
 * name and entries of v_2.e. Every other variant resets a pushed HTTP/2 stream and removes it from
 * the connection's pending push requests.
 */
package app.ui.base

import androidx.compose.runtime.MutableState
import app.destination.IdentityStorage
import app.destination.QuestionDestination
import com.app.tgtg.activities.helpdesk.HelpCenterViewModel
import fp.ErrorCode
import fp.Http2Connection
import helpdesk.DeliveryMode
import helpdesk.HelpCenterRequest
import helpdesk.HelpDeskQuestion
import java.io.IOException
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.descriptors.SerialDescriptor
import pm.buildSerialDescriptor
import so.j_2
import so.n_2
import uo.v_2

class HelpQuestionLambda(
    val target: Any?,
    val index: Int,
    val payload: Any?,
    val variant: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Stores the count in index and the serial name in target, so variant 2 reads its array size
     * from index.
     */
    constructor(size: Int, serialName: String, descriptor: v_2) : this(serialName, size, descriptor, 2)

    /**
     * Stores the question position in index and the request in payload, selecting variant 0.
     */
    constructor(model: HelpCenterViewModel, request: HelpCenterRequest, position: Int) : this(model, position, request, 0)

    @Suppress("UNCHECKED_CAST")
    fun perform() {
        when (variant) {
            0 -> {
                val helpCenterViewModel = target as HelpCenterViewModel
                val helpDeskQuestion: HelpDeskQuestion = (payload as HelpCenterRequest).questions[index]
                val deliveryMode = helpDeskQuestion.btnAction
                if (deliveryMode == DeliveryMode.WEBVIEW_JOIN_AS_A_STORE) {
                    helpCenterViewModel.navigate(IdentityStorage.joinAsStore)
                } else if (deliveryMode == DeliveryMode.CONTACT_US_SUGGEST_STORE) {
                    helpCenterViewModel.navigate(IdentityStorage.suggestStore)
                } else {
                    helpCenterViewModel.selectedQuestion = helpDeskQuestion
                    helpCenterViewModel.navigate(QuestionDestination())
                }
            }
            1 -> {
                (payload as MutableState<Boolean>).value = true
                (target as Function1<Int, Any?>).invoke(index + 1)
            }
            else -> {
                val connection = target as Http2Connection
                // Cancel the pushed stream; write failures are ignored.
                try {
                    connection.writer.rstStream(index, ErrorCode.CANCEL)
                    // The removal is guarded by the connection's monitor and runs only after
                    // rstStream returns. An IOException skips it.
                    synchronized(connection) {
                        connection.currentPushRequests.remove(index)
                    }
                } catch (e: IOException) {
                }
            }
        }
    }

    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                perform()
                return Unit
            }
            1 -> {
                perform()
                return Unit
            }
            2 -> {
                val size = index
                val descriptors = arrayOfNulls<SerialDescriptor>(size)
                for (i in 0 until size) {
                    // Each descriptor is named the serial name, a dot, then e[i]. A size of 0
                    // returns an empty array.
                    descriptors[i] = buildSerialDescriptor(
                        (target as String) + "." + (payload as v_2).e[i],
                        n_2.d,
                        *emptyArray<SerialDescriptor>(),
                        builder = j_2.i,
                    )
                }
                return descriptors
            }
            else -> {
                perform()
                return Unit
            }
        }
    }
}
