package helpdesk

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel in a Bundle; every field is defaulted, so callers pass only what a
 * question uses.
 */
@Parcelize
data class HelpDeskQuestion(
    @StringRes
    val questionTxt: Int? = null,
    @StringRes
    val answerTxt: List<Int>? = null,
    @StringRes
    val titleTxt: Int = 0,
    @StringRes
    val btnTxt: Int? = null,
    val multipleTitles: List<Int>? = null,
    val multipleAnswers: List<Int>? = null,
    val shouldShowBtn: Boolean = false,
    val showNeedHelpBtn: Boolean = true,
    val btnAction: DeliveryMode? = null,
    val btnOtherAction: DeliveryMode? = null,
    val showInstagramBtn: Boolean = false,
    val trackingValue: String? = null,

    ) : Parcelable {
    /** The help card's title for this question. */
    val titleRes: Int? get() = questionTxt

    /** The help card's text for this question, joined from its answer's string resources. */
    val descriptionRes: List<Int>? get() = answerTxt
}
