// Stand-in for the Facebook SDK's report ordering (com.facebook.android:facebook-core), which the build cannot have.
package sorting

import reports.ReportData

/** Orders reports; kind 7 puts the newest first, so a send of the first few sends the latest hangs. */
class Comparators(private val kind: Int) : Comparator<ReportData> {
    override fun compare(a: ReportData, b: ReportData): Int = when (kind) {
        7 -> compareValues(b.timestamp, a.timestamp)
        else -> 0
    }
}
