// Stand-in for the navigation library's controller as app/navigation2/OutsideGraphPredicate reads it: the
// destinations of its graph by id.
package app.navigation2

class NavController {
    val destinationMap: MutableMap<Int, NavDestination> = mutableMapOf()

    /** The back stack, oldest first. */
    val backStack: MutableList<BackStackEntry> = mutableListOf()

    /**
     * Puts the [restored] entries that are not on the back stack yet onto it, then [entry] with [arguments]
     * (app.actions.MultiActionLambda restores a saved back stack up to the entry it pops to); [destination] is the
     * entry's own.
     */
    fun addToBackStack(destination: NavDestination, arguments: android.os.Bundle?, entry: BackStackEntry, restored: List<Any?>) {
        for (restoredEntry in restored) {
            if (restoredEntry is BackStackEntry && restoredEntry !in backStack) backStack.add(restoredEntry)
        }
        if (arguments != null) entry.arguments = arguments
        if (entry !in backStack) backStack.add(entry)
    }
}

/** A destination of the graph, known by its id. */
class NavDestination(val id: Int)
