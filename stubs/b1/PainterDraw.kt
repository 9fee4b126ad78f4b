// Stand-in for the minified androidx.compose.ui.draw.DrawModifier (b1.f_2): d(scope) = draw.
package b1

interface f_2 : z0.k_2 {
    fun d(drawScope: t1.f0_2)
}
