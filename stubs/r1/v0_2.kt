// Minified holder (package r1) of Compose UI's LocalPinnableContainer: a = the real composition local.
package r1

object v0_2 {
    @JvmField
    val a: Any = androidx.compose.ui.layout.LocalPinnableContainer
}
