package orderui

import androidx.compose.runtime.MutableIntState

/** The order screen's composable helpers that its lambdas call. */
object OrderComposables {
    /** The index of the tab that [state] holds as selected. */
    @JvmStatic
    fun selectedIndex(state: MutableIntState): Int = state.intValue
}
