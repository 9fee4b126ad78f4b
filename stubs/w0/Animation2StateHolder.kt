// Minified SaveableStateHolder (w0.e_2): Compose's own.
package w0

typealias e_2 = androidx.compose.runtime.saveable.SaveableStateHolder
