/*
 * A suspending callback that calls a() on the given sheet state and ignores the scope it receives.
 */
package app.badges2

import androidx.compose.material3.f3_2
import kotlinx.coroutines.CoroutineScope

final class BadgeSheetEffect(
    private val state: f3_2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        state.a()
    }
}
