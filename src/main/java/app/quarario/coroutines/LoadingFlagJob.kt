/*
 * Sets the activity's loading flow to true to show loading.
 */
package app.quarario.coroutines

import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderActivity

suspend fun QuaraRioOrderActivity.startLoading() {
    loadingFlow.value = true
}
