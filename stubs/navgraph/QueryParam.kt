// Stand-in for androidx.navigation.NavDeepLink.ParamQuery: the argument names read from one query parameter.
package navgraph

class QueryParam(var paramRegex: String? = null) {
    val arguments: MutableList<String> = ArrayList()
}
