package ui

/** A callback handed on as another: kind 20 is a demographics page's back, which runs [callback]. */
class CallbackWrapper(@JvmField val kind: Int, @JvmField val callback: Function0<*>) : Function0<Unit> {
    override fun invoke() {
        callback.invoke()
    }
}
