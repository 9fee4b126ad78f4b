package errors

import androidx.core.view.isVisible
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.email.EmailPromptFragment

/**
 * Failure handlers of backend calls, chosen by [kind]; [target] is the screen that made the call.
 * 14: the post-purchase e-mail prompt could not send its address, so its error line says so (a
 * prompt without a view any more is skipped).
 */
class ErrorCallback(private val kind: Int, private val target: Any) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        when (kind) {
            14 -> {
                val fragment = target as EmailPromptFragment
                val errorText = fragment.binding?.errorText ?: return
                errorText.text = fragment.getString(R.string.postpurchase_email_promt_error_generic)
                errorText.isVisible = true
            }
        }
    }
}
