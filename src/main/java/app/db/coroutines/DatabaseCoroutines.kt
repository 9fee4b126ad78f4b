package app.db.coroutines

/** [app.db.DatabaseRunner] under the name the contact form's steps use. */
typealias DatabaseCoroutines = app.db.DatabaseRunner
