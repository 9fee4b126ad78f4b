// Compose's KeyboardActions under its minified name.
package keyboard

typealias KeyboardActions = androidx.compose.foundation.text.KeyboardActions
