// Plain stand-ins for minified Compose UI holders that y.SwitchLambda reads: o0_2 = a node whose i holds the content
// scope (g) and the state it shows (h); j0_2 = the content a node's composable draws.
package i1

class o0_2(@JvmField val i: Content) {
    class Content(@JvmField val g: Any?, @JvmField val h: Any?)
}

interface j0_2
