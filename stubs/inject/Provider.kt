// Stand-in for a minified Dagger runtime type: a provider of a binding's value.
package inject

interface Provider<T> : javax.inject.Provider<T>
