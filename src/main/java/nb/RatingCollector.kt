/*
 * Emits a single Unit on the view model's event flow each time the coroutine body runs.
 */
package nb

import com.app.tgtg.activities.rating.RatingViewModel
import kotlinx.coroutines.CoroutineScope

class RatingCollector(
    val viewModel: RatingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val varValue = Unit
        viewModel.eventFlow.emit(varValue)
    }
}
