// Stand-in for the minified androidx.compose.foundation.gestures.FlingBehavior (y.t0_2), which a lazy grid only hands on.
package y

interface t0_2
