package helpdesk

import android.os.Parcelable
import androidx.annotation.StringRes
import com.app.tgtg.model.remote.order.Order
import kotlinx.parcelize.Parcelize

/**
 * A help center section to open: its title, its kind, the questions it lists and, for help with an
 * order, that order. Passed to the help center screen as an intent extra.
 */
@Parcelize
data class HelpCenterRequest(
    @StringRes
    val helpDeskTemplateId: Int,
    val category: HelpCenterCategory,
    val questions: List<HelpDeskQuestion>,
    val order: Order?,
) : Parcelable {
    /** The entries the section's page lists, one row each: its questions. */
    val sections: List<HelpDeskQuestion> get() = questions

    /** The kind of section the request opens. */
    val type: HelpCenterCategory get() = category

    /** The section's heading, as its row in the list of sections shows it. */
    val header: Header get() = Header(helpDeskTemplateId)

    /** A section's heading: [label] is its title's string resource. */
    class Header(@StringRes val label: Int)

    /** The help card's title: the section's. */
    val titleRes: Int get() = helpDeskTemplateId

    /** A title shown instead of [titleRes]; 0, since a section has none of its own. */
    val overrideTitleRes: Int get() = 0

    /** The card's text under the title, joined from string resources; a section has none of its own. */
    val descriptionRes: List<Int>? get() = null

    /** The card shows the contact button when one of the section's questions asks for it, with the first text set. */
    val showButton: Boolean get() = questions.any { it.shouldShowBtn }

    val buttonTextRes: Int? get() = questions.firstNotNullOfOrNull { it.btnTxt }

    /** The card shows the Instagram button when one of the section's questions asks for it. */
    val showInstagram: Boolean get() = questions.any { it.showInstagramBtn }
}
