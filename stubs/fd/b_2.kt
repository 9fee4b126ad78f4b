// Stand-in for the minified androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent (fd.b_2): the
// intervals a lazy layout's content declared, and each item's key (u0) and content type (s0) read through them.
// Merged into it by R8: c, a hex helper's lower-case hex digits; E, p and R, the order screen's failed-cancel popups.
package fd

import app.ui.lazy.IntervalContent
import app.ui.lazy.IntervalList

abstract class b_2 {
    /** The declared intervals. */
    abstract fun t0(): IntervalList

    /** The key of item [index]: its interval's key function's, or the index itself kept as [DefaultKey]. */
    fun u0(index: Int): Any {
        val interval = t0().intervalForIndex(index)
        val local = index - interval.startIndex
        return (interval.key as IntervalContent).key?.invoke(local) ?: DefaultKey(index)
    }

    /** The content type of item [index], or null where its interval declares none. */
    fun s0(index: Int): Any? {
        val interval = t0().intervalForIndex(index)
        return (interval.key as IntervalContent).type?.invoke(index - interval.startIndex)
    }

    /** The key of an item whose interval gives none. */
    data class DefaultKey(val index: Int)

    companion object {
        @JvmField
        val c: CharArray = "0123456789abcdef".toCharArray()

        /** The popups of a failed cancel (app.ui.screens.ScreenContent kind 16), merged here by R8: each shows its text
         * while [shown] holds, and OK hides it. */
        @JvmStatic
        fun E(shown: o0.i1_2<Boolean>, composer: o0.i_2, changed: Int) = cancelPopup(com.app.tgtg.R.string.cancel_order_error_already_cancelled, shown, composer)

        @JvmStatic
        fun p(shown: o0.i1_2<Boolean>, composer: o0.i_2, changed: Int) = cancelPopup(com.app.tgtg.R.string.cancel_order_error_already_redeemed, shown, composer)

        @JvmStatic
        fun R(shown: o0.i1_2<Boolean>, composer: o0.i_2, changed: Int) = cancelPopup(com.app.tgtg.R.string.cancel_order_error_deadline_exceeded, shown, composer)

        private fun cancelPopup(text: Int, shown: o0.i1_2<Boolean>, composer: o0.i_2) {
            if (!shown.value) return
            androidx.compose.material3.screenText(text, null, composer)
            androidx.compose.material3.screenText(android.R.string.ok, { shown.value = false }, composer)
        }
    }
}
