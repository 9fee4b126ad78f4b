// Stand-in for WorkManager's minified implementation class as the widgets use it (widgetdata.WidgetDataSource):
// the app's work manager and the executor that its background tasks run on.
package widgetdata

import androidx.work.WorkManager
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class WidgetDataSource(val workManager: WorkManager) {
    val taskExecutor: Executor = Executors.newSingleThreadExecutor()
}
