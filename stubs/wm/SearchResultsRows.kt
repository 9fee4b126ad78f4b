// Stand-in for the minified item adapter's replace (wm.a_2.a): the block's rows become [items], as the
// search results' no-stores row is shown in place of what was there.
package wm

import app.list.ListRow

/** Replaces every row of this block with [items]. */
fun <Item : ListRow> a_2<Item>.a(items: List<Item>) {
    b()
    add(items)
}
