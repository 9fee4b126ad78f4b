// The minified androidx.compose.foundation.gestures.Orientation (y.a1_2) is the real enum.
package y

typealias a1_2 = androidx.compose.foundation.gestures.Orientation
