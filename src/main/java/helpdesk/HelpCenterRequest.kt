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
    /** The kind of section the request opens. */
    val type: HelpCenterCategory get() = category

    /** The section's heading, as its row in the list of sections shows it. */
    val header: Header get() = Header(helpDeskTemplateId)

    /** A section's heading: [label] is its title's string resource. */
    class Header(@StringRes val label: Int)
}
