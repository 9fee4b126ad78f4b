// Plain stand-ins for minified androidx.compose.ui.focus classes (package b1): c_2 = the focus properties node (q =
// the block that fills the properties), d_2 = FocusProperties (can focus).
package b1

class c_2(@JvmField var q: Function1<d_2, Any?>)

class d_2 {
    @JvmField
    var canFocus: Boolean = true
}
