// ListenableWorker.Result.Retry under its minified name.
package r5

typealias q_2 = androidx.work.ListenableWorker.Result.Retry
