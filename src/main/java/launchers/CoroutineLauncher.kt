package launchers

/** [app.inject.CoroutineLauncher] (its [createScope]) under the name the flash-sale browse row uses. */
typealias CoroutineLauncher = app.inject.CoroutineLauncher
