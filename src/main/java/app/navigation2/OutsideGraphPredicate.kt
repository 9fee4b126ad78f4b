/*
 * Adapts a check on the NavController's destination map into a one-argument function. invoke casts
 * its argument to NavDestination and returns true when that destination's id is not a key of the
 * map. Both kind branches behave the same.
 */
package app.navigation2

import kotlin.jvm.internal.Lambda

/**
 * Tells whether a destination's id is missing from the controller's destination map.
 */
public class OutsideGraphPredicate(
    @JvmField public val navController: NavController,
    @JvmField public val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    public fun isOutside(destination: NavDestination): Boolean {
        return when (kind) {
            0 -> !navController.destinationMap.containsKey(destination.id)
            else -> !navController.destinationMap.containsKey(destination.id)
        }
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> isOutside(p1 as NavDestination)
            else -> isOutside(p1 as NavDestination)
        }
    }
}
