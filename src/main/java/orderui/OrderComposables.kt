package orderui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import app.util.ViewExtensions

/** The order screen's composable helpers that its lambdas call. */
object OrderComposables {
    /** The index of the tab that [state] holds as selected. */
    @JvmStatic
    fun selectedIndex(state: MutableIntState): Int = state.intValue

    /** Whether weights are shown in pounds, as distances in miles. */
    @JvmStatic
    fun usesImperialUnits(): Boolean = ViewExtensions.usesImperialUnits()

    /** A composable lambda is compiled to a function of the composer and the change flags: [content] run on [composer]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun runComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) =
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
