// Plain stand-ins for navigation runtime classes (package q4) that a navigator's navigate over its entries in
// app.animation2.DispatchingLambda (kind 18) drives: j_2 = NavBackStackEntry (c = destination, a() = arguments),
// y_2 = NavDestination (d = the arguments with its defaults added), q0_2 = Navigator (c = navigate, b() = its state,
// whose b builds an entry), f0_2 = NavOptions.
package q4

import android.os.Bundle

class j_2(@JvmField val c: Any?, private val arguments: Bundle?) {
    fun a(): Bundle? = arguments
}

open class y_2 {
    @JvmField
    val defaultArguments = Bundle()

    fun d(args: Bundle?): Bundle? {
        if (args == null && defaultArguments.isEmpty) return null
        return Bundle(defaultArguments).apply { if (args != null) putAll(args) }
    }
}

class f0_2

abstract class q0_2 {
    class State {
        fun b(destination: y_2, arguments: Bundle?): j_2 = j_2(destination, arguments)
    }

    private val state = State()

    /** navigate(destination, args, navOptions): the destination navigated to, or null. */
    abstract fun c(destination: y_2, args: Bundle?, navOptions: f0_2?): y_2?

    fun b(): State = state
}
