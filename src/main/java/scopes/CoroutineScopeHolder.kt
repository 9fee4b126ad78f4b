package scopes

/** kotlinx.coroutines' scope under the name a list row's holder keeps its own scope in. */
typealias CoroutineScopeHolder = kotlinx.coroutines.CoroutineScope
