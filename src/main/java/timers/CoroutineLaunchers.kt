package timers

/** [app.coroutines.CoroutineLaunchers] under the name the flash-sale browse row uses. */
typealias CoroutineLaunchers = app.coroutines.CoroutineLaunchers
