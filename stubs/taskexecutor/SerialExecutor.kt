// WorkManager's serial executor under its minified name.
package taskexecutor

typealias SerialExecutor = androidx.work.impl.utils.SerialExecutorImpl
