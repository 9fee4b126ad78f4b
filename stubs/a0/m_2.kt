// Minified androidx.compose.foundation.interaction name (package a0): m_2 = the real MutableInteractionSource.
package a0

typealias m_2 = androidx.compose.foundation.interaction.MutableInteractionSource
