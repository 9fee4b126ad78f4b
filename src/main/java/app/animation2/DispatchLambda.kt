package app.animation2

import android.view.View
import app.activities.base.Margins
import app.ui.dispatch.PurchaseResultData
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.postpurchase.PostPurchaseActivity
import kotlinx.coroutines.flow.FlowCollector

/** Flow collectors of the screens, chosen by [kind]; [target] is the screen that collects. */
class DispatchLambda(private val kind: Int, private val target: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // The login screen keeps its content clear of the system bars.
            3 -> {
                val margins = value as Margins
                val content = (target as LoginActivity).findViewById<View>(android.R.id.content)
                content.setPadding(0, margins.top, 0, margins.bottom)
            }
            // The post-purchase screen shows or skips each step its view model emits.
            6 -> PostPurchaseActivity.handleResult(target as PostPurchaseActivity, value as PurchaseResultData)
        }
    }
}
