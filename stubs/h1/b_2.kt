// Stand-in for the minified androidx.compose.ui.graphics.painter.Painter (h1.b_2): h() = its intrinsic size (packed
// floats; d1.f_2.d when it has none), g(scope, size, alpha, colorFilter) = draw it in [size].
package h1

abstract class b_2 {
    abstract fun h(): Long

    abstract fun g(drawScope: t1.f0_2, size: Long, alpha: Float, colorFilter: e1.s_2?)
}
