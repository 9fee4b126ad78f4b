// Stand-in for the Facebook SDK's report file filters (com.facebook.android:facebook-core), which the build cannot have.
package sdk

import java.io.File
import java.io.FileFilter
import reports.ReportData

/** Picks the report files of one kind; kind 3 is the ANR reports. */
class FileFilters(private val kind: Int) : FileFilter {
    override fun accept(file: File): Boolean = when (kind) {
        3 -> file.name.startsWith(ReportData.PREFIX) && file.name.endsWith(".json")
        else -> false
    }
}
