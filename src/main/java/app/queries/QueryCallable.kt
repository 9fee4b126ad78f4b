package app.queries

/** Room's generated reads by kind, under the name the contact form's brief-order load gives them. */
typealias QueryCallable = app.tasks.BackgroundTask
