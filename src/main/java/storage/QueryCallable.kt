package storage

/**
 * Room's generated reads by kind, under the name the card secret's read gives them: the first
 * commit's app.tasks.BackgroundTask (kind 4, the stored secret of a card; kind 6, the brief orders).
 */
typealias QueryCallable = app.tasks.BackgroundTask
