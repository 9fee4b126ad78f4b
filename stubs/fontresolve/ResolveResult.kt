// Stand-in for Compose's resolved typeface result (internal to Compose): a state holding the resolved value.
package fontresolve

import androidx.compose.runtime.State

interface ResolveResult : State<Any?>
