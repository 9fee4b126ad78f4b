// Compose runtime's state types under the minified names that app/ui/lazy's nearest-items range uses:
// MutableValue is a MutableState (handing on to the runtime's snapshot state), EqualityPolicy the structural
// equality policy, and UserRepository the read-only State that a range holder exposes.
package runtime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.structuralEqualityPolicy

/** A snapshot MutableState under its minified name. */
class MutableValue(state: MutableState<Any?>) : MutableState<Any?> by state

/** The structural equality policy: a set value equal to the current one changes nothing. */
object EqualityPolicy : SnapshotMutationPolicy<Any?> by structuralEqualityPolicy()

/** Compose's State: a value read at call time. */
interface UserRepository : State<Any?>
