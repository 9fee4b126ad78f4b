// Plain stand-in for navigation-fragment's FragmentNavigator (s4.j_2) as its view-lifecycle watch reads it: g = the
// pending operations (pairs whose second is a fragment's tag), i = the observer it puts on an entry's fragment view.
package s4

class j_2(@JvmField val i: Function1<Any?, Any?>) {
    @JvmField
    val g: MutableList<Any?> = ArrayList()
}
