// Stand-in for the minified Compose runtime helper (app.holder.f_2) that the restart lambdas call: Y0 is
// updateChangedFlags, the change flags a restarted composable hands on (Compose's own reading, through ComposeUtils).
package app.holder

object f_2 {
    @JvmStatic
    fun Y0(flags: Int): Int = ComposeUtils.updateChangedFlags(flags)
}
