// Minified name of kotlinx.coroutines.internal.ContextScope (mo.d_2), the scope CoroutineScope(context) gives.
package mo

typealias d_2 = kotlinx.coroutines.CoroutineScope
