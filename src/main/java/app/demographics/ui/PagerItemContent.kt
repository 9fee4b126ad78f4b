/*
 * Content lambda for either a pager page or a lazy list item. caseIndex decides both how the three
 * untyped fields are read and which composable is drawn. Cases 0 and 1 forward to pagerPage, which
 * casts the fields to a fragment, its page data and a done callback. Any other case reads them as
 * a server list, a server selector fragment and the selected server, and draws one ServerRow. A
 * field of the wrong type for its case throws ClassCastException at its cast.
 */
package app.demographics.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.callbacks.FragmentCallback
import app.rating.QuestionState
import app.serverselector.ServerSelectorFragment
import com.app.tgtg.activities.demographics.questions.DemographicsQuestionsFragment
import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment
import com.app.tgtg.model.remote.DemographicsScreens
import com.app.tgtg.model.remote.Server

/**
 * Content of a pager page or of a server list item.
 *
 * In the pager cases the fields hold the fragment, the page data and the done callback;
 * in the list case they hold the server list, the server selector and the current server.
 */
class PagerItemContent(
    private val caseIndex: Int,
    private val servers: Any,
    private val handler: Any,
    private val currentServer: Any?
) : Function4<Any, Int, Composer?, Int, Unit> {
    override fun invoke(
        pagerScope: Any,
        page: Int,
        composer: Composer?,
        changed: Int
    ) {
        when (caseIndex) {
            0 -> pagerPage(pagerScope, page, composer, changed)

            1 -> pagerPage(pagerScope, page, composer, changed)

            else -> {
                val itemScope = pagerScope as LazyItemScope
                var flags = changed
                // When the change bits for the scope are unset, the composer is asked whether
                // itemScope changed, and 4 (changed) or 2 (same) is merged in. The next check does
                // the same for page, using 32 or 16.
                if (changed and 0xe == 0) {
                    flags = (if (composer!!.changed(itemScope)) 4 else 2) or changed
                }
                if (changed and 0x70 == 0) {
                    flags = flags or if (composer!!.changed(page)) 32 else 16
                }
                // When the masked flags report the arguments unchanged and the composer is
                // skipping, the item's group is skipped instead of redrawn. Both this branch and
                // the checks above dereference composer, so it must not be null here.
                if (flags and 0x2db == 146 && composer!!.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // page indexes straight into the server list, so it must be below the list's
                    // size or the lookup throws.
                    val server = (servers as List<*>)[page] as Server
                    val selector = handler as ServerSelectorFragment
                    // A row is marked current when the selected server's domain matches this
                    // server's domain, ignoring case. With no selected server the left side is
                    // null, and String?.equals then returns true only if this server's domain is
                    // also null.
                    val selected = currentServer as Server?
                    selector.ServerRow(
                        server,
                        (selected?.domain).equals(server.domain, ignoreCase = true),
                        FragmentCallback(11, selector),
                        composer,
                        flags and 0xe shr 3 and 0xe or 0x1000
                    )
                }
            }
        }
    }

    /**
     * Renders the page variants using the same fields under page-oriented names. Case 0 draws a
     * demographics question, ignoring page and changed and passing fixed flags. Any other case
     * draws a rating question for page and derives its flags from changed.
     */
    @Suppress("UNCHECKED_CAST")
    fun pagerPage(
        pagerScope: Any,
        page: Int,
        composer: Composer?,
        changed: Int
    ) {
        val fragment = servers
        val screen = handler
        val onDone = currentServer
        when (caseIndex) {
            0 -> DemographicsQuestionsFragment.QuestionPage(
                fragment as DemographicsQuestionsFragment,
                screen as DemographicsScreens,
                onDone as Function0<Unit>,
                composer,
                512
            )

            else -> RatingQuestionsFragment.QuestionPage(
                fragment as RatingQuestionsFragment,
                page,
                screen as QuestionState,
                onDone as Function0<Unit>,
                composer,
                changed shr 3 and 0xe or 0x1030
            )
        }
    }
}
