// Stand-in for the fragment manager's minified special-effects operation: the fragment it runs for.
package androidx.fragment.app

class z1_2(val fragment: Fragment) {
    override fun toString(): String = "Operation {fragment = $fragment}"
}
