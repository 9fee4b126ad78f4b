/*
 * Mode 0 plays the heart animation, if one is set; any other mode advances paging and loads the
 * page whose number was read before the counter went up.
 */
package favorites

class FavoritesTask(private val fragment : FavoritesFragment, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) { 0 -> {
                fragment.heartAnimation?.playAnimation()
            } else -> {
                val currentPage = fragment.viewModel.currentPage
                // For example, with prefetchDistance 3 and currentPage 4, paging ends, and page 4
                // is still loaded.
                if(currentPage > fragment.viewModel.prefetchDistance)
                    fragment.viewModel.pagingEnded = true

                fragment.viewModel.currentPage = currentPage + 1
                fragment.loadPage(currentPage)
            }
        }
    }
}
