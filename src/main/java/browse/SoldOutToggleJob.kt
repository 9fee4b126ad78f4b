package browse

import app.browse.BrowseFragment
import kotlinx.coroutines.CoroutineScope

/** Runs after the sold-out switch changed: stores the filters and loads the lists again. */
class SoldOutToggleJob(private val fragment: BrowseFragment) : suspend (CoroutineScope) -> Unit {
    /** Form with the unused continuation slot the launcher passes (always null). */
    constructor(fragment: BrowseFragment, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(p1: CoroutineScope) {
        val repository = fragment.filters().filtersRepository
        repository.saveFilter(repository.current)
        fragment.reloadBrowse()
    }
}
