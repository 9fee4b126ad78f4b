// Stand-in for a library's primary state holder (its values by key).
package primarystate

class PrimaryState {
    val values: MutableMap<Any, Any?> = LinkedHashMap()
}
