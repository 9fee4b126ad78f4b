// Foundation's MutatorMutex under the minified name app/ui3/ListScrollState builds.
package interaction

typealias InteractionSource = androidx.compose.foundation.MutatorMutex
