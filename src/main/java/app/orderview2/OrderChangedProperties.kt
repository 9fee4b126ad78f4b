/*
 * Holds one orderChanged value delegated to ChangedStore, plus a private list.
 */
package app.orderview2

object OrderChangedProperties {
    private val items = mutableListOf<Any>()
    val orderChanged by ChangedStore()
}
