// Stand-in for Gson's ObjectConstructor: makes a new instance of a type.
package reflection

interface ObjectConstructor {
    fun construct(): Any?
}
