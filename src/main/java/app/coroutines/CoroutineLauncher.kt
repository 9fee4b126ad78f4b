package app.coroutines

/** The checkout's name for [CoroutineLaunchers] (its `launch` of the app's suspend lambdas). */
typealias CoroutineLauncher = CoroutineLaunchers
