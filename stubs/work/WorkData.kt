// WorkManager's work data under its minified name (package work).
package work

typealias WorkData = androidx.work.Data
