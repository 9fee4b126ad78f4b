// Compose's State under its minified name (package state), as app.holder.MultiTypeHolder reads it.
package state

typealias ValueState = androidx.compose.runtime.State<Any?>
