package checks

object NullChecks {
    /** A provision may not hand out null. */
    @JvmStatic
    fun checkProvided(value: Any?) {
        if (value == null) throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}
