/*
 * Sizes, measures and draws a painter inside a layout node, using the alignment, contentScale,
 * alpha and colorFilter it holds. j turns a target size into the painter's size scaled by
 * contentScale. q narrows incoming constraints toward that scaled size. The measure override and
 * the four intrinsic overrides that take a width or height both route through q and j, so layout
 * agrees with what is drawn. Drawing recomputes the same scaled size, aligns it inside the drawing
 * area, and shifts the canvas by that offset only around the painter's draw call.
 */
package app.ui.painter

import androidx.compose.ui.platform.h0_2
import androidx.compose.ui.platform.p1_2
import b1.f_2
import r1.d1_2
import r1.j0_2
import r1.l0_2
import r1.n0_2
import r1.o_2
import r1.p_2
import r1.y_2
import t1.f0_2
import app.animation2.f1_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class ContentPainterModifier(
    val painter: h1.b_2,
    val alignment: z0.c_2,
    val contentScale: r1.j_2,
    val alpha: Float,
    val colorFilter: e1.s_2?
) : p1_2(h0_2.u_2), y_2, f_2 {

    /**
     * When d1.f_2.e(size) holds, returns d1.f_2.c at once without reading the painter. A painter
     * whose intrinsic size equals d1.f_2.d, or a non-finite scale factor, returns size unchanged.
     */
    fun j(size: Long): Long {
        if (!d1.f_2.e(size)) {
            val intrinsicSize = painter.h()

            // Painters without an intrinsic size keep the given size
            if (intrinsicSize == d1.f_2.d) return size

            // Calculate the source size, falling back to the given size for unbounded dimensions
            val srcWidth =
                if (!java.lang.Float.isInfinite(d1.f_2.d(intrinsicSize)) && !java.lang.Float.isNaN(d1.f_2.d(intrinsicSize))) {
                    d1.f_2.d(intrinsicSize)
                } else {
                    d1.f_2.d(size)
                }
            val srcHeight =
                if (!java.lang.Float.isInfinite(d1.f_2.b(intrinsicSize)) && !java.lang.Float.isNaN(d1.f_2.b(intrinsicSize))) {
                    d1.f_2.b(intrinsicSize)
                } else {
                    d1.f_2.b(size)
                }

            // An intrinsic dimension that is infinite or NaN borrows the matching dimension of
            // size. For example, an infinite intrinsic width with height 50 and a size of 300x200
            // gives a source of 300x50.
            val srcSize = xf.a_2.i(srcWidth, srcHeight)

            // Compute final scale
            val finalScale = contentScale.a(srcSize, size)

            // Compute respective scale factor
            val scaleX = d1_2.a(finalScale)
            val scaleY = d1_2.b(finalScale)

            // Final bound sizes are based on scale factor
            if (java.lang.Float.isInfinite(scaleX) || java.lang.Float.isNaN(scaleX)
                || java.lang.Float.isInfinite(scaleY) || java.lang.Float.isNaN(scaleY)
            ) {
                // A NaN or infinite factor on either axis falls back to the given size, so no
                // non-finite factor reaches the scaling call below.
                return size
            }

            return androidx.compose.ui.layout.a_2.r(srcSize, finalScale)
        } else {
            return d1.f_2.c
        }
    }

    /**
     * Modify the original layout constraints before being passed into the measuring logic.
     *
     * Fixed constraints are returned unchanged; otherwise the maximum size is derived from
     * the painter's size scaled into the incoming constraints.
     */
    fun q(constraints: Long): Long {
        val hasFixedWidth = l2.a_2.g(constraints)
        val hasFixedHeight = l2.a_2.f(constraints)
        // With both axes fixed there is nothing to adjust, so the painter's size is never read.
        if (hasFixedWidth && hasFixedHeight) {
            return constraints
        }

        // Only when both l2.a_2.e and l2.a_2.d hold may a fixed axis take the constraint maxima
        // directly, both here and in the no-intrinsic branch.
        val hasBoundedSize = l2.a_2.e(constraints) && l2.a_2.d(constraints)
        val intrinsicSize = painter.h()
        // Comparing with d1.f_2.d is the same no-intrinsic-size test used in j and in each
        // intrinsic override.
        val hasNoIntrinsicSize = intrinsicSize == d1.f_2.d

        return if (!hasNoIntrinsicSize) {
            // Scale the width and height appropriately based on the given constraints
            // and ContentScale
            val scaledWidth =
                if (hasBoundedSize && (hasFixedWidth || hasFixedHeight)) {
                    // If the constraints are bounded and have a fixed width/height, just
                    // use the maximum width & height.
                    l2.a_2.i(constraints).toFloat()
                } else {
                    // Following the clamping described below, a painter 100 wide with width bounds
                    // 0..300 keeps 100, while bounds 150..300 raise it to 150.
                    if (!java.lang.Float.isInfinite(d1.f_2.d(intrinsicSize)) && !java.lang.Float.isNaN(
                            d1.f_2.d(intrinsicSize)
                        )
                    ) {
                        // Size has a bounded width, constrain the scaled width to the soft
                        // minimum and maximum bound
                        eo.k_2.c(
                            d1.f_2.d(intrinsicSize),
                            l2.a_2.k(constraints).toFloat(),
                            l2.a_2.i(constraints).toFloat()
                        )
                    } else {
                        // The minimum width is intended to be a hard constraint
                        l2.a_2.k(constraints).toFloat()
                    }
                }

            val scaledHeight =
                if (hasBoundedSize && (hasFixedWidth || hasFixedHeight)) {
                    // If the constraints are bounded and have a fixed width/height, just
                    // use the maximum width & height.
                    l2.a_2.h(constraints).toFloat()
                } else {
                    if (!java.lang.Float.isInfinite(d1.f_2.b(intrinsicSize)) && !java.lang.Float.isNaN(
                            d1.f_2.b(intrinsicSize)
                        )
                    ) {
                        // Size has a bounded height, constrain the scaled height to the soft
                        // minimum and maximum bound
                        eo.k_2.c(
                            d1.f_2.b(intrinsicSize),
                            l2.a_2.j(constraints).toFloat(),
                            l2.a_2.h(constraints).toFloat()
                        )
                    } else {
                        // The minimum height is intended to be a hard constraint
                        l2.a_2.j(constraints).toFloat()
                    }
                }

            // Use the calculated sizes to compute the respective source size
            val scaledSize = j(xf.a_2.i(scaledWidth, scaledHeight))

            // The rounded width and height go through jh.f_2.w and jh.f_2.u with the original
            // constraints before l2.a_2.b writes them back. The no-intrinsic branch uses the same
            // call shape with the plain maxima.
            l2.a_2.b(
                constraints,
                jh.f_2.w(bo.c_2.c(d1.f_2.d(scaledSize)), constraints),
                0,
                jh.f_2.u(bo.c_2.c(d1.f_2.b(scaledSize)), constraints),
                0,
                10
            )
        } else {
            // Without an intrinsic size, bounded constraints are rebuilt from their maxima, and
            // unbounded ones pass through untouched.
            if (hasBoundedSize) {
                l2.a_2.b(constraints, l2.a_2.i(constraints), 0, l2.a_2.h(constraints), 0, 10)
            } else {
                constraints
            }
        }
    }

    override fun d(drawScope: f0_2) {
        // Uses j over the drawing area, the same scaling that layout saw through q.
        val srcSize = j(drawScope.f())
        // Both sizes are rounded to whole pixels because the alignment call takes integer sizes.
        val srcIntSize = wh.i_2.c(
            bo.c_2.c(d1.f_2.d(srcSize)),
            bo.c_2.c(d1.f_2.b(srcSize)),
        )
        val dstSize = drawScope.f()
        val dstIntSize = wh.i_2.c(
            bo.c_2.c(d1.f_2.d(dstSize)),
            bo.c_2.c(d1.f_2.b(dstSize)),
        )
        val layoutDirection = drawScope.layoutDirection
        // The alignment is cast to z0.f_2, so any other alignment type throws here during drawing.
        val align: Long = (alignment as z0.f_2).a(srcIntSize, dstIntSize, layoutDirection)
        // The offset is a packed Long: x is its upper 32 bits (the shift below), and y is read
        // through l2.g_2.b.
        val dy = l2.g_2.b(align).toFloat()
        val dx = (align shr 32).toInt().toFloat()
        val canvasScope = drawScope.b
        // The shift is undone with the exact negated offset right after the painter draws, so
        // drawScope.a() runs with the original origin.
        canvasScope.c.a.d(dx, dy)
        painter.g(drawScope, srcSize, alpha, colorFilter)
        canvasScope.c.a.d(-dx, -dy)
        drawScope.a()
    }

    override fun g(
        measureScope: n0_2,
        measurable: j0_2,
        constraints: Long
    ): l0_2 {
        // The child is measured with constraints narrowed by q rather than the incoming ones.
        val placeable = measurable.c(q(constraints))
        val result = org.bouncycastle.math.ec.a_2.p(measureScope, placeable.b, placeable.c, f1_2(placeable, 13))
        return result
    }

    override fun a(
        scope: p_2,
        measurable: o_2,
        width: Int
    ): Int {
        // With an intrinsic size, the child's answer for the q-narrowed width is checked against
        // the height j scales from that width and answer, and the larger wins. For example, if the
        // child answers 50 and j gives 200x100 for width 200, the result is 100. Without an
        // intrinsic size, the child is asked directly.
        return if (painter.h() != d1.f_2.d) {
            val intrinsicHeight = measurable.d(l2.a_2.i(q(jh.f_2.d(width, 0, 13))))
            maxOf(bo.c_2.c(d1.f_2.b(j(xf.a_2.i(width.toFloat(), intrinsicHeight.toFloat())))), intrinsicHeight)
        } else {
            measurable.d(width)
        }
    }

    override fun b(scope: p_2, measurable: o_2, height: Int): Int {
        // Mirrors a across the axes: the child's width for the q-narrowed height feeds j, and the
        // larger of j's rounded width and that answer is returned.
        return if (painter.h() != d1.f_2.d) {
            val intrinsicWidth = measurable.Q(l2.a_2.h(q(jh.f_2.d(0, height, 7))))
            maxOf(bo.c_2.c(d1.f_2.d(j(xf.a_2.i(intrinsicWidth.toFloat(), height.toFloat())))), intrinsicWidth)
        } else {
            measurable.Q(height)
        }
    }

    override fun e(scope: p_2, measurable: o_2, height: Int): Int {
        // Same steps as b, but the child is asked through L instead of Q.
        return if (painter.h() != d1.f_2.d) {
            val intrinsicWidth = measurable.L(l2.a_2.h(q(jh.f_2.d(0, height, 7))))
            maxOf(bo.c_2.c(d1.f_2.d(j(xf.a_2.i(intrinsicWidth.toFloat(), height.toFloat())))), intrinsicWidth)
        } else {
            measurable.L(height)
        }
    }

    override fun i(scope: p_2, measurable: o_2, width: Int): Int {
        // Same steps as a, but the child is asked through R instead of d.
        return if (painter.h() != d1.f_2.d) {
            val intrinsicHeight = measurable.R(l2.a_2.i(q(jh.f_2.d(width, 0, 13))))
            maxOf(bo.c_2.c(d1.f_2.b(j(xf.a_2.i(width.toFloat(), intrinsicHeight.toFloat())))), intrinsicHeight)
        } else {
            measurable.R(width)
        }
    }

    override fun f(other: z0.m_2): z0.m_2 {
        return v.j_2.f(this, other)
    }

    override fun p(initial: Any?, operation: Function2<Any?, Any?, Any?>): Any? {
        // Folding visits only this element, so the operation runs exactly once on initial and
        // this.
        return operation.invoke(initial, this)
    }

    override fun l(function: Function1<*, Boolean>): Boolean {
        return v.j_2.a(this, function)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ContentPainterModifier) {
            return false
        }
        val modifier = other
        if (painter != modifier.painter) return false
        if (alignment != modifier.alignment) return false
        if (contentScale != modifier.contentScale) return false
        // Alpha is compared with compareTo rather than ==, unlike the other four fields.
        if (alpha.compareTo(modifier.alpha) != 0) return false
        if (colorFilter != modifier.colorFilter) return false
        return true
    }

    override fun hashCode(): Int {
        var result = painter.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        // Alpha is mixed in by v.j_2.i with the running result times 31. colorFilter is then added
        // without a further multiply, and a null filter adds 0.
        result = v.j_2.i(alpha, 31 * result, 31)
        result += colorFilter?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "ContentPainterModifier(" +
                "painter=$painter, " +
                "alignment=$alignment, " +
                "contentScale=$contentScale, " +
                "alpha=$alpha, " +
                "colorFilter=$colorFilter" +
                ")"
    }
}
