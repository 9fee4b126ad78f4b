// Plain stand-in for the minified androidx.compose.ui.text.style.TextAlign value class (package k2): a = the value.
package k2

class l_2(@JvmField val a: Int)
