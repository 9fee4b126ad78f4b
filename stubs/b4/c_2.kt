// Minified name (package b4) of the preferences DataStore: the real DataStore of Preferences.
package b4

typealias c_2 = androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>
