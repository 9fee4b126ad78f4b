package validation

import android.util.Patterns
import com.app.tgtg.R
import functions.ValueFunction

/**
 * Checks a typed input. The result is [VALID] (-1) for an accepted input, otherwise the string
 * resource of the message to show. [type] picks the rule; [EMAIL] (10) checks an email address.
 */
class InputValidator(private val type: Int) : ValueFunction<String, Int> {

    override fun apply(value: String): Int = when (type) {
        EMAIL -> when {
            value.isBlank() -> R.string.input_validation_email_empty
            !Patterns.EMAIL_ADDRESS.matcher(value.trim()).matches() -> R.string.input_validation_email_invalid
            else -> VALID
        }
        else -> if (value.isBlank()) R.string.input_validation_required else VALID
    }

    companion object {
        const val VALID = -1
        const val EMAIL = 10
    }
}
