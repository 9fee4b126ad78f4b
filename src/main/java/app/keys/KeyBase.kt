package app.keys

/** The base of the app's value keys, which compare by their fields (equals and hashCode). */
abstract class KeyBase
