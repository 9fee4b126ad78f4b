package contact

import androidx.annotation.StringRes
import com.app.tgtg.R

/** Reasons a support request is sent for; [id] is the subject text's string resource. */
enum class ContactReason(@StringRes val id: Int) {
    STORE_SUGGESTION(R.string.contact_reason_store_suggestion),
}
