// Stand-in for WorkManager's minified cancel-by-name task (widgettasks.WidgetTypeUpdate): run on the data
// source's executor, it cancels the unique work called [name].
package widgettasks

import widgetdata.WidgetDataSource

class WidgetTypeUpdate(
    private val dataSource: WidgetDataSource,
    private val name: String,
    private val allowReschedule: Boolean,
) : Runnable {
    override fun run() {
        dataSource.workManager.cancelUniqueWork(name)
    }
}
