// Stand-in for Compose's pager item provider: the page content, a listener told of each page shown, and the page count.
package pager

import content.ContentBlock

class PageItemProvider(val spec: ContentBlock, val listener: (Any?) -> Unit, val pageCount: Int) {
    /** Shows page [index]: tells the listener, then runs the content. */
    fun item(index: Int) {
        listener(index)
        spec.content(index)
    }
}
