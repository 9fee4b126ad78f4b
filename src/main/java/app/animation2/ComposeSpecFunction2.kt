/*
 * Implements a family of two-argument function values in one class: each companion instance fixes
 * an integer kind, and invoke switches on that kind to pick a body. Kinds 2 through 17 cast the
 * first argument to r1.o_2 and pass the second, as an Int, to measureIntrinsic, which switches on
 * the same kind to pick one of four methods. Kinds 18, 20, 22 and 23 pack fields of the second
 * argument through nn.y_2.f. Kinds 24 to 29, and any unmatched kind, go to emitEmptyContent.
 */
package app.animation2

import app.actions.b2_2
import w.x1_2
import app.ui3.t2_2

// Bodies of several two-argument lambdas merged into one class; [kind] selects the body.
class ComposeSpecFunction2(val kind: Int) : (Any?, Any?) -> Any? {
    companion object {
        /**
         * Companion names do not decide behaviour; only the kind number does, so SAVER_FLAG (24)
         * runs emitEmptyContent and INTRINSIC_HEIGHT_MEASURE (2) runs measureIntrinsic.
         */
        val LONG_ANIMATED_OFFSET = ComposeSpecFunction2(kind = 0)
        val LONG_TRANSFORM = ComposeSpecFunction2(kind = 1)
        val INTRINSIC_HEIGHT_MEASURE = ComposeSpecFunction2(kind = 2)
        val INTRINSIC_MEASURE_OF_SIZE = ComposeSpecFunction2(kind = 3)
        val BOOLEAN_SAVER_LIST = ComposeSpecFunction2(kind = 4)
        val SAVER_MAP = ComposeSpecFunction2(kind = 5)
        val SAVER_LIST_SIZE = ComposeSpecFunction2(kind = 6)
        val SAVER_VIEW_STATE = ComposeSpecFunction2(kind = 7)
        val SAVER_SCROLL_STATE = ComposeSpecFunction2(kind = 8)
        val SAVER_DRAG_STATE = ComposeSpecFunction2(kind = 9)
        val SAVER_SELECTION = ComposeSpecFunction2(kind = 10)
        val SAVER_TEXT_RANGE = ComposeSpecFunction2(kind = 11)
        val SAVER_INDEX = ComposeSpecFunction2(kind = 12)
        val SAVER_PAGER_STATE = ComposeSpecFunction2(kind = 13)
        val SAVER_LAZY_STATE = ComposeSpecFunction2(kind = 14)
        val SAVER_ORIENTATION = ComposeSpecFunction2(kind = 15)
        val SAVER_FOCUS = ComposeSpecFunction2(kind = 16)
        val SAVER_NODE = ComposeSpecFunction2(kind = 17)
        val SAVER_BUNDLE = ComposeSpecFunction2(kind = 18)
        val SAVER_LIST_PAIR = ComposeSpecFunction2(kind = 19)
        val SAVER_ITEM_STATE = ComposeSpecFunction2(kind = 20)
        val SAVER_MAP_STATE = ComposeSpecFunction2(kind = 21)
        val SAVER_SEQUENCE = ComposeSpecFunction2(kind = 22)
        val SAVER_COLLECTION = ComposeSpecFunction2(kind = 23)
        val SAVER_FLAG = ComposeSpecFunction2(kind = 24)
        val SAVER_KEYED = ComposeSpecFunction2(kind = 25)
        val EMPTY_CONTENT_A = ComposeSpecFunction2(kind = 26)
        val EMPTY_CONTENT_B = ComposeSpecFunction2(kind = 27)
        val EMPTY_CONTENT_C = ComposeSpecFunction2(kind = 28)
        val EMPTY_CONTENT_D = ComposeSpecFunction2(kind = 29)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Ignores both arguments and builds a new value on every call from the constant 400f, the
        // flag 1 and a wrapped x1_2.a() result.
        0 -> nk.d1_2.L(400.0F, 1, l2.j_2(x1_2.a()))
        // Ignores the first argument and throws ClassCastException when the second is not a t2_2.
        1 -> (p2 as t2_2).f()
        // Any Number is accepted and truncated by toInt, so a constraint of 12.9 arrives as 12.
        2 -> measureIntrinsic(p1 as r1.o_2, (p2 as Number).toInt())
        3 -> measureIntrinsic(p1 as r1.o_2, (p2 as Number).toInt())
        4 -> measureIntrinsic(p1 as r1.o_2, (p2 as Number).toInt())
        5 -> measureIntrinsic(p1 as r1.o_2, (p2 as Number).toInt())
        6 -> measureIntrinsic(p1 as r1.o_2, (p2 as Number).toInt())
        7 -> measureIntrinsic(p1 as r1.o_2, (p2 as Number).toInt())
        8 -> measureIntrinsic(p1 as r1.o_2, (p2 as Number).toInt())
        9 -> measureIntrinsic(p1 as r1.o_2, (p2 as Number).toInt())
        10 -> measureIntrinsic(p1 as r1.o_2, (p2 as Number).toInt())
        11 -> measureIntrinsic(p1 as r1.o_2, (p2 as Number).toInt())
        12 -> measureIntrinsic(p1 as r1.o_2, (p2 as Number).toInt())
        13 -> measureIntrinsic(p1 as r1.o_2, (p2 as Number).toInt())
        14 -> measureIntrinsic(p1 as r1.o_2, (p2 as Number).toInt())
        15 -> measureIntrinsic(p1 as r1.o_2, (p2 as Number).toInt())
        16 -> measureIntrinsic(p1 as r1.o_2, (p2 as Number).toInt())
        17 -> measureIntrinsic(p1 as r1.o_2, (p2 as Number).toInt())
        // The first argument is ignored; the result packs two values read through the second
        // argument's field a.
        18 -> (p2 as c0.a0_2).let { boundedList ->
            nn.y_2.f(
                boundedList.a.a(),
                boundedList.a.c.e(),
            )
        }
        // Every call returns a fresh d0.d_2(1), whatever number is passed.
        19 -> (p2 as Number).toInt().let { u1 ->
            d0.d_2(1)
        }
        20 -> (p2 as d0.j0_2).let { lazyState ->
            nn.y_2.f(
                lazyState.a.a(),
                lazyState.a.c.e(),
            )
        }
        // An empty result maps to null, so callers get either a non-empty value or null, never an
        // empty one.
        21 -> (p2 as e0.j0_2).c().takeIf { it.isNotEmpty() }
        22 -> (p2 as f0.i0_2).let { boundedList ->
            nn.y_2.f(
                boundedList.i(),
                boundedList.j(),
                boundedList.n(),
            )
        }
        // The second packed value is true only when the state's e holds exactly the Vertical
        // constant.
        23 -> (p2 as b2_2).let { lazyState ->
            nn.y_2.f(
                lazyState.a(),
                (lazyState.e.value as y.a1_2) == y.a1_2.Vertical,
            )
        }
        24 -> emitEmptyContent(p1 as o0.i_2?, (p2 as Number).toInt())
        25 -> emitEmptyContent(p1 as o0.i_2?, (p2 as Number).toInt())
        26 -> emitEmptyContent(p1 as o0.i_2?, (p2 as Number).toInt())
        27 -> emitEmptyContent(p1 as o0.i_2?, (p2 as Number).toInt())
        28 -> emitEmptyContent(p1 as o0.i_2?, (p2 as Number).toInt())
        else -> emitEmptyContent(p1 as o0.i_2?, (p2 as Number).toInt())
    }

    /**
     * Reached from invoke only for kinds 2 to 17, and each kind maps to d, Q, R or L: kind 6 with
     * constraint 100 calls measures.R(100), and kind 17 falls to else and calls d.
     */
    fun measureIntrinsic(measures: r1.o_2, constraint: Int) = when (kind) {
        2 -> measures.d(constraint)
        3 -> measures.Q(constraint)
        4 -> measures.Q(constraint)
        5 -> measures.d(constraint)
        6 -> measures.R(constraint)
        7 -> measures.Q(constraint)
        8 -> measures.L(constraint)
        9 -> measures.d(constraint)
        10 -> measures.d(constraint)
        11 -> measures.Q(constraint)
        12 -> measures.Q(constraint)
        13 -> measures.d(constraint)
        14 -> measures.R(constraint)
        15 -> measures.Q(constraint)
        16 -> measures.L(constraint)
        else -> measures.d(constraint)
    }

    /**
     * Returns Unit on both paths. The flag test keeps bits 0, 1 and 3 of p2: p2 = 2 gives 2 and
     * may skip, while p2 = 3 gives 3 and p2 = 10 gives 10, so neither skips.
     */
    fun emitEmptyContent(p1: o0.i_2?, p2: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if ((p2 and 0xb) == 2) {
            // The cast assumes p1 is an o0.x_2 whenever the flag test passes; a null p1 throws
            // here.
            val composer = p1 as o0.x_2
            // W is called and the body is skipped only when C() reports true; otherwise control
            // falls through to the read of o0.y_2.a.
            if (composer.C()) {
                composer.W()
                return
            }
        }
        o0.y_2.a
    }
}
