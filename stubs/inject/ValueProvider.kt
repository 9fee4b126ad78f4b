// Dagger's provider under the minified name the generated graph's holders use (package inject).
package inject

typealias ValueProvider = javax.inject.Provider<Any?>
