// Plain stand-in for the minified androidx.compose.ui.platform InspectableValue holder: u_2 = NoInspectorInfo.
package androidx.compose.ui.platform

object h0_2 {
    @JvmField
    val u_2: Function1<Any?, Unit> = { }
}
