/*
 * Collects the opt-in activity's uiState flow and hands each emitted state to bindUiState, so the
 * views follow the latest state.
 */
package app.optin

import com.app.tgtg.activities.login.optin.OptInActivity
import app.optin.OptInBindingUpdater.bindUiState
import app.FlowUtils
import kotlinx.coroutines.CoroutineScope

object OptInFlowCollector {
    suspend fun OptInActivity.collectUiState(scope: CoroutineScope): Unit {
        FlowUtils.collectFlow(this.uiState) { state -> bindUiState(state) }
    }
}
