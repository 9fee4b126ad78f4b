// Stand-in for androidx.navigation.NavDeepLink as argument checks read it: the argument names of its path, of each
// query parameter and of its fragment.
package navgraph

class DeepLinkPattern(
    val pathArgs: List<String> = emptyList(),
    queryParams: Map<String, QueryParam> = emptyMap(),
    fragmentArgNames: List<String> = emptyList(),
) {
    val queryArgsMap: Lazy<Map<String, QueryParam>> = lazy { queryParams }
    val fragmentArgs: Lazy<List<String>> = lazy { fragmentArgNames }
}
