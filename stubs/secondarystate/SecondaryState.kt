// Stand-in for a library's secondary state holder (its values by key).
package secondarystate

class SecondaryState {
    val values: MutableMap<Any, Any?> = LinkedHashMap()
}
