package logging

/**
 * The Timber tree MainApplication plants: the first commit's one tree, [app.ui2.CrashlyticsLogTree], which hands
 * errors logged with a throwable to the crash reporter.
 */
typealias LoggingTree = app.ui2.CrashlyticsLogTree
