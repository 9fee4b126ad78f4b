// Stand-in for the one shared default object a holder of kind 25 keeps.
package shared

class SharedDefaults private constructor() {
    companion object {
        @JvmField
        val instance = SharedDefaults()
    }
}
