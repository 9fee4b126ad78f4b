// Minified name (package y3) of the DataStore corruption handler: the real ReplaceFileCorruptionHandler of a preferences file.
package y3

typealias a_2 = androidx.datastore.core.handlers.ReplaceFileCorruptionHandler<androidx.datastore.preferences.core.Preferences>
