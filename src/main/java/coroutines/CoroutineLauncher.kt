package coroutines

/** [app.coroutines.CoroutineLaunchers] under the name the contact form's steps use (launch$default). */
typealias CoroutineLauncher = app.coroutines.CoroutineLaunchers
