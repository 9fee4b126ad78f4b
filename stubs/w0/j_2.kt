// Compose runtime's SaveableStateRegistry under its minified name (w0.j_2).
package w0

typealias j_2 = androidx.compose.runtime.saveable.SaveableStateRegistry
