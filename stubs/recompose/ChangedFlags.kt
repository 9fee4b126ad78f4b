// Stand-in for the Compose runtime's updateChangedFlags, which a restart lambda applies to the flags it recomposes
// with: the stand-in composer never skips a group, so the flags pass as they are.
package recompose

object ChangedFlags {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = flags
}
