/*
 * Collects the view model's eventFlow into a QuaraRioOrderCollector, so run stays suspended for as
 * long as the collection lasts.
 */
package app.quarario.coroutines

class ObserveBagStateJob(
    val activity: com.app.tgtg.activities.orderview.quarario.QuaraRioOrderActivity
) {
    suspend fun run() {
        val flow = activity.viewModel.eventFlow
        val collector = QuaraRioOrderCollector(activity, 0)
        flow.collect(collector)
    }
}
