// The Compose runtime's state factories under the name the lazy layout's pinning calls (package support).
package support

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

object ComposeSupport {
    fun mutableIntStateOf(value: Int): MutableIntState = androidx.compose.runtime.mutableIntStateOf(value)

    fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)
}
