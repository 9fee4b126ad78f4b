package app.tasks

import app.browse.list.FragmentBrowseList
import app.browse.list.LoadingRow

/**
 * Work posted to the main thread after a list asks for a page. Kind 1: the browse list shows its
 * loading row at the end while page [page] loads (only for pages after the first, which has the
 * full-screen loading popup).
 */
class NpsDelayedTask(private val fragment: FragmentBrowseList, private val page: Int, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> if (page > 1 && fragment.isAdded) {
                fragment.footerAdapter.b()
                fragment.footerAdapter.add(listOf(LoadingRow()))
            }
        }
    }
}
