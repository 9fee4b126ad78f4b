// Stand-in for the minified androidx.compose.ui.platform.InspectorValueInfo (p1_2): the base of a modifier that
// keeps its inspector info (h0_2.u_2 = none).
package androidx.compose.ui.platform

open class p1_2(@JvmField val inspectorInfo: Function1<Any?, Unit>)
