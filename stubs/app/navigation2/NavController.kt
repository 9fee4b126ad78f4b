// Stand-in for the navigation library's controller as app/navigation2/OutsideGraphPredicate reads it: the
// destinations of its graph by id.
package app.navigation2

class NavController {
    val destinationMap: MutableMap<Int, NavDestination> = mutableMapOf()
}

/** A destination of the graph, known by its id. */
class NavDestination(val id: Int)
