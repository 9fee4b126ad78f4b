// Stand-in for Compose's MutableVector (package collection): an array that grows as items are added; content is
// the backing array and size the number of items in it.
package collection

class ItemVector(@JvmField var content: Array<Any?>) {
    @JvmField
    var size = 0

    fun add(element: Any?): Boolean {
        if (size == content.size) content = content.copyOf(maxOf(1, size * 2))
        content[size++] = element
        return true
    }
}
