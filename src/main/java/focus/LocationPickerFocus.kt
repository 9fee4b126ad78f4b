package focus

/** The app's focus listeners, as the location picker's banner names them. */
typealias FocusChangeHandler = app.input.FocusChangeHandler
