package event

/** A one-time event of a view model (a saved number, an error): `util.Event` under the name the phone prompt uses. */
typealias Event<T> = util.Event<T>
