package app.ui3

/** A merged zero-argument lambda; kind 1 gives the captured count (the demographics pager's page count). */
class o2_2(@JvmField val capture: Any?, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        1 -> capture as Int
        else -> throw IllegalArgumentException("kind $kind")
    }
}
