/*
 * Runs one of many unrelated one-argument bodies on a single Function1 object, picked by the
 * integer `kind` and fed by up to three captured values that each body casts to the types it
 * needs. invoke handles most kinds inline and sends the rest to the helpers onViewAction,
 * onRatingChanged, onDelta, onCompletion and place, which switch on `kind` again. A kind number
 * must therefore land on the same branch in both places. The bodies cover text-field drawing and
 * key commands, slider and scroll animation, navigation, image-result mapping, order banner
 * clicks, rating and sub-item list setup. Several bodies write into the captured holders, so the
 * same captures must not be shared by kinds that expect different types.
 */
package app.animation2

import adapters.SubItemsAdapter
import android.content.Context
import android.graphics.Path
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.material3.f3_2
import androidx.compose.material3.q1_2
import androidx.compose.material3.r1_2
import androidx.compose.material3.t5_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.`WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1`
import androidx.lifecycle.o1_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.request.NullRequestDataException
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.Server
import com.app.tgtg.model.remote.order.Order
import databinding.SubItemsBinding
import handlers.SubItemActionHandler
import app.actions.d2_2
import kotlin.jvm.internal.Lambda
import orders.OrderGroup
import rating.OrderRatingHandler
import subitems.SubItemsView
import java.util.concurrent.CancellationException

/**
 * Several one-argument lambdas merged into one class; [kind] selects the body that runs.
 */
@Suppress("UNCHECKED_CAST")
class DispatchingLambda(
    val kind: Int,
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Returns Unit for side-effect kinds, true for kind 8, and a computed value for kinds 0, 18,
     * 21 and 23. A capture or argument that does not match the casts of the chosen kind fails with
     * ClassCastException, not with a silent no-op.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Ignores the argument and returns whatever v.k_2 returns for the three captures, so
            // each call depends only on the captured values.
            0 -> return v.k_2(
                firstCapture as x0.t_2,
                secondCapture,
                thirdCapture as v.z_2,
            )
            1 -> {
                // Copies the current values of three captured holders into the layer scope on
                // every call. The second holder's value goes into both b and c, so a value of 1.2
                // sets both to 1.2f. Values pass through Number, so Int and Double states both
                // work.
                val layerScope = p1 as e1.k0_2
                layerScope.d = ((firstCapture as l3_2).value as Number).toFloat()
                val scaleState = secondCapture as l3_2
                layerScope.b = (scaleState.value as Number).toFloat()
                layerScope.c = (scaleState.value as Number).toFloat()
                layerScope.n = ((thirdCapture as l3_2).value as e1.u0_2).a
                return Unit
            }
            2 -> {
                // Kinds 2 and 14 share onDelta, where kind 14 falls to that method's else branch.
                onDelta((p1 as Number).toFloat()); return Unit
            }
            3 -> {
                // Kinds 3 to 7 all go through place, which splits on kind again.
                place(p1 as r1.x0_2); return Unit
            }
            4 -> {
                place(p1 as r1.x0_2); return Unit
            }
            5 -> {
                place(p1 as r1.x0_2); return Unit
            }
            6 -> {
                place(p1 as r1.x0_2); return Unit
            }
            7 -> {
                place(p1 as r1.x0_2); return Unit
            }

            8 -> {
                // The item provider is fetched through the captured Function0 on each call, so the
                // bound check uses the current count. With a count of 5, index 5 throws "Can't
                // scroll to index 5, it is out of bounds [0, 5)".
                val index = (p1 as Number).toInt()
                val itemProvider = (firstCapture as Function0<Any?>).invoke() as e0.q_2
                if (!(index >= 0 && index < itemProvider.a())) {
                    val message = a4.h_2.n("Can't scroll to index ", index, ", it is out of bounds [0, ")
                        .append(itemProvider.a()).append(')').toString()
                    throw IllegalArgumentException(message)
                }
                pm.e_2.M(
                    secondCapture as ho.c0_2,
                    null,
                    null,
                    e0.h0_2(thirdCapture as e0.e0_2, index, null),
                    3
                )
                // true is returned for every index that passed the bound check.
                return true
            }

            9 -> {
                // The new value is stored in the second holder before the text comparison, so the
                // holder is updated even when no callback fires.
                val newValue = p1 as f2.d0_2
                (secondCapture as o0.i1_2<Any?>).value = newValue
                val textState = thirdCapture as o0.i1_2<Any?>
                // The comparison must come before the next assignment overwrites textState, or the
                // old and new strings would always match. Changes that leave the string the same
                // therefore skip the callback.
                val onSelectedChangeCallbackApplied = (textState.value as String?) != newValue.a.b
                val annotatedString = newValue.a
                textState.value = annotatedString.b
                if (onSelectedChangeCallbackApplied) {
                    (firstCapture as Function1<Any?, Any?>).invoke(annotatedString.b)
                }
                return Unit
            }

            10 -> {
                // Draws the highlighted range first and the text second, so the text paints over
                // the highlight. Nothing is drawn while fieldState.c() returns null.
                val drawScope = p1 as g1.f_2
                val fieldState = firstCapture as d2_2
                val layoutResult = fieldState.c()
                if (layoutResult != null) {
                    val value = secondCapture as f2.d0_2
                    val offsetMapping = thirdCapture as f2.q_2
                    val canvas = drawScope.x().a()
                    val textLayoutResult = layoutResult.a
                    val selectionPaint = fieldState.t
                    // The highlight is drawn only when z1.z_2.b(value.b) is false and the two
                    // mapped ends differ.
                    if (!z1.z_2.b(value.b)) {
                        val selection = value.b
                        // Both ends pass through offsetMapping.h, so the range check below applies
                        // to mapped offsets, not to raw ones.
                        val start = offsetMapping.h(z1.z_2.e(selection))
                        val end = offsetMapping.h(z1.z_2.d(selection))
                        if (start != end) {
                            val multiParagraph = textLayoutResult.b
                            val startInRange = start >= 0 && start <= end
                            val intrinsics = multiParagraph.a
                            // Requires 0 <= start <= end <= text length. For text of length 10,
                            // start 3 and end 12 throw IllegalArgumentException.
                            if (!(startInRange && end <= intrinsics.a.b.length)) {
                                val message = v.j_2.o("Start(", start, ") or End(", end, ") is out of range [0..")
                                    .append(intrinsics.a.b.length).append("), or start > end!").toString()
                                throw IllegalArgumentException(message)
                            }
                            val selectionPath: e1.g_2
                            if (start != end) {
                                val paragraphs = multiParagraph.h
                                // The scan starts at the paragraph index ak.b_2.J returns for
                                // start. It stops at the first paragraph whose b offset is at or
                                // past end, so only paragraphs that hold part of the range add to
                                // the path.
                                var index = ak.b_2.J(start, paragraphs)
                                selectionPath = androidx.compose.ui.graphics.a_2.h()
                                val size = paragraphs.size
                                while (index < size) {
                                    val paragraphInfo = paragraphs.get(index) as z1.l_2
                                    val paragraphStart = paragraphInfo.b
                                    if (paragraphStart >= end) {
                                        break
                                    }
                                    // Entries whose b equals c add nothing to the path and are
                                    // skipped.
                                    if (paragraphStart != paragraphInfo.c) {
                                        // Global offsets are turned into paragraph-local ones. An
                                        // out-of-range local pair throws AssertionError, unlike
                                        // the IllegalArgumentException of the global check.
                                        val localStart = paragraphInfo.b(start)
                                        val localEnd = paragraphInfo.b(end)
                                        val paragraph = paragraphInfo.a
                                        val localInRange = localStart >= 0 && localStart <= localEnd
                                        val charSequence = paragraph.e
                                        if (!localInRange || localEnd > charSequence.length) {
                                            val message = v.j_2.o(
                                                "Start(", localStart, ") or End(", localEnd,
                                                ") is out of Range(0.."
                                            ).append(charSequence.length)
                                                .append("), or start > end!").toString()
                                            throw AssertionError(message)
                                        }
                                        val path = Path()
                                        val layout = paragraph.d
                                        // android.text.Layout.getSelectionPath fills the path for
                                        // the local range. The path is then moved down by layout.f
                                        // only when that value is nonzero and the path is not
                                        // empty.
                                        layout.d.getSelectionPath(localStart, localEnd, path)
                                        val topPadding = layout.f
                                        if (topPadding != 0 && !path.isEmpty) {
                                            path.offset(0.0f, topPadding.toFloat())
                                        }
                                        val paragraphPath = e1.g_2(path)
                                        // Each paragraph path is shifted vertically by
                                        // paragraphInfo.f before it joins the combined path at a
                                        // zero offset. This places paragraphs below one another
                                        // instead of stacking them at the top.
                                        val translation = a6.f_2.L(0.0f, paragraphInfo.f)
                                        val matrix = paragraphPath.d
                                        matrix.reset()
                                        matrix.setTranslate(d1.c_2.d(translation), d1.c_2.e(translation))
                                        val transformed = paragraphPath.a
                                        transformed.transform(matrix)
                                        val zero = d1.c_2.c
                                        selectionPath.a.addPath(transformed, d1.c_2.d(zero), d1.c_2.e(zero))
                                    }
                                    index++
                                }
                            } else {
                                selectionPath = androidx.compose.ui.graphics.a_2.h()
                            }
                            // The whole highlight is drawn in one call with fieldState.t as the
                            // paint.
                            canvas.j(selectionPath, selectionPaint)
                        }
                    }
                    val layoutInput = textLayoutResult.a
                    // Clipping applies only when textLayoutResult.d() is true and layoutInput.f is
                    // not 3.
                    val clip = textLayoutResult.d() && layoutInput.f != 3
                    if (clip) {
                        val size = textLayoutResult.c
                        val height = l2.j_2.b(size).toFloat()
                        // The width comes from the upper 32 bits of the packed size. A size of
                        // (200L shl 32) or 50 gives a width of 200.
                        val bounds = ak.b_2.c(d1.c_2.c, xf.a_2.i((size shr 32).toInt().toFloat(), height))
                        canvas.i()
                        canvas.q(bounds, 1)
                    }
                    val spanStyle = layoutInput.b.a
                    // Null decoration, shadow or draw style on the span are replaced by fixed
                    // defaults, so the two draw calls below never get null for them.
                    val textDecoration = spanStyle.m ?: k2.m_2.c
                    val shadow = spanStyle.n ?: e1.m0_2.e
                    val drawStyle: g1.g_2 = spanStyle.p ?: g1.i_2.a
                    try {
                        val brush = spanStyle.a()
                        val foreground = spanStyle.a
                        // With a brush, alpha comes from foreground.b() unless foreground is the
                        // k2.o_2.a instance, in which case it is 1.0f. Without a brush, a plain
                        // color is used and falls back to e1.r_2.c in that same case.
                        if (brush != null) {
                            val alpha = if (foreground !== k2.o_2.a) foreground.b() else 1.0f
                            z1.i_2.b(textLayoutResult.b, canvas, brush, alpha, shadow, textDecoration, drawStyle)
                        } else {
                            val color = if (foreground !== k2.o_2.a) foreground.a() else e1.r_2.c
                            z1.i_2.a(textLayoutResult.b, canvas, color, shadow, textDecoration, drawStyle)
                        }
                    } finally {
                        // canvas.g() runs in finally only when the clip branch called canvas.i(),
                        // so the pair stays balanced even if text drawing throws.
                        if (clip) {
                            canvas.g()
                        }
                    }
                }

                return Unit
            }

            11 -> {
                // The fourth argument is read from the holder's b field at call time, so it sees
                // the latest value stored there.
                cl.d_2.c(
                    p1 as List<Nothing>,
                    firstCapture as f2.i_2,
                    secondCapture as Function1<Any?, Any?>,
                    (thirdCapture as kotlin.jvm.internal.h0_2).b as f2.k0_2
                )
                return Unit
            }

            12 -> {
                // Applies one key command to the captured text manipulator. Many ordinals guard on
                // a non-empty manipulator.g.b, so they do nothing on empty text.
                val manipulator = p1 as l0.t_2
                // Dispatches on the ordinal of the key command.
                when ((firstCapture as j0.t0_2).ordinal) {
                    // Ordinals 0 and 1 mirror each other. Both clear e.a even on empty text. When
                    // z1.z_2.b(f) holds they run their f0.h0_2 fallback. Otherwise they collapse f
                    // to one end, with manipulator.f() choosing which end and the two ordinals
                    // taking opposite ends.
                    0 -> {
                        val or = f0.h0_2.n
                        manipulator.e.a = null
                        if (manipulator.g.b.length > 0) {
                            if (z1.z_2.b(manipulator.f)) {
                                or.invoke(manipulator)
                            } else if (manipulator.f()) {
                                val start = z1.z_2.e(manipulator.f)
                                manipulator.y(start, start)
                            } else {
                                val end = z1.z_2.d(manipulator.f)
                                manipulator.y(end, end)
                            }
                        }
                    }
                    1 -> {
                        val or = f0.h0_2.o
                        manipulator.e.a = null
                        if (manipulator.g.b.length > 0) {
                            if (z1.z_2.b(manipulator.f)) {
                                or.invoke(manipulator)
                            } else if (manipulator.f()) {
                                val end = z1.z_2.d(manipulator.f)
                                manipulator.y(end, end)
                            } else {
                                val start = z1.z_2.e(manipulator.f)
                                manipulator.y(start, start)
                            }
                        }
                    }
                    2 -> manipulator.r()
                    3 -> manipulator.j()
                    4 -> manipulator.l()
                    5 -> manipulator.o()
                    6 -> manipulator.w()
                    7 -> manipulator.t()
                    8 -> manipulator.u()
                    9 -> manipulator.v()
                    // Ordinals 10 to 13 move the cursor to g or h computed with a direction of -1
                    // or 1. Ordinals 10 and 11 use the layout in c, 12 and 13 use the one in i,
                    // and a null layout leaves the cursor where it is.
                    10 -> if (manipulator.g.b.length > 0) {
                        val layout = manipulator.c
                        if (layout != null) {
                            val target = manipulator.g(layout, -1)
                            manipulator.y(target, target)
                        }
                    }
                    11 -> if (manipulator.g.b.length > 0) {
                        val layout = manipulator.c
                        if (layout != null) {
                            val target = manipulator.g(layout, 1)
                            manipulator.y(target, target)
                        }
                    }
                    12 -> if (manipulator.g.b.length > 0) {
                        val layout = manipulator.i
                        if (layout != null) {
                            val target = manipulator.h(layout, -1)
                            manipulator.y(target, target)
                        }
                    }
                    13 -> if (manipulator.g.b.length > 0) {
                        val layout = manipulator.i
                        if (layout != null) {
                            val target = manipulator.h(layout, 1)
                            manipulator.y(target, target)
                        }
                    }
                    // Clears e.a and puts the cursor at offset 0 when there is text.
                    14 -> {
                        manipulator.e.a = null
                        if (manipulator.g.b.length > 0) {
                            manipulator.y(0, 0)
                        }
                    }
                    15 -> manipulator.s()
                    // Ordinals 16 to 18 act on the b field of the captured execution, not on the
                    // manipulator.
                    16 -> (secondCapture as j0.r1_2).b.d(false)
                    17 -> (secondCapture as j0.r1_2).b.l()
                    18 -> (secondCapture as j0.r1_2).b.f()
                    // Ordinals 19 to 24 each apply one f0.h0_2 entry. The result is passed to the
                    // execution only when it is non-null.
                    19 -> manipulator.a(f0.h0_2.p)
                        ?.let { events -> (secondCapture as j0.r1_2).a(events) }

                    20 -> manipulator.a(f0.h0_2.q)
                        ?.let { events -> (secondCapture as j0.r1_2).a(events) }

                    21 -> manipulator.a(f0.h0_2.r)
                        ?.let { events -> (secondCapture as j0.r1_2).a(events) }

                    22 -> manipulator.a(f0.h0_2.s)
                        ?.let { events -> (secondCapture as j0.r1_2).a(events) }

                    23 -> manipulator.a(f0.h0_2.t)
                        ?.let { events -> (secondCapture as j0.r1_2).a(events) }

                    24 -> manipulator.a(f0.h0_2.u)
                        ?.let { events -> (secondCapture as j0.r1_2).a(events) }

                    // Selects the whole text, from 0 to its length. Empty text leaves the
                    // selection alone.
                    25 -> {
                        manipulator.e.a = null
                        val text = manipulator.g
                        if (text.b.length > 0) {
                            manipulator.y(0, text.b.length)
                        }
                    }
                    // Ordinals 26 to 41 repeat earlier moves and then call x(). Ordinals 28 to 31
                    // match 10 to 13, 32 matches 14, 33 matches 15, and 34 to 41 match the single
                    // calls of ordinals 3, 2 and 4 to 9.
                    26 -> {
                        manipulator.i()
                        manipulator.x()
                    }
                    27 -> {
                        manipulator.q()
                        manipulator.x()
                    }
                    28 -> {
                        if (manipulator.g.b.length > 0) {
                            val layout = manipulator.c
                            if (layout != null) {
                                val target = manipulator.g(layout, -1)
                                manipulator.y(target, target)
                            }
                        }
                        manipulator.x()
                    }
                    29 -> {
                        if (manipulator.g.b.length > 0) {
                            val layout = manipulator.c
                            if (layout != null) {
                                val target = manipulator.g(layout, 1)
                                manipulator.y(target, target)
                            }
                        }
                        manipulator.x()
                    }
                    30 -> {
                        if (manipulator.g.b.length > 0) {
                            val layout = manipulator.i
                            if (layout != null) {
                                val target = manipulator.h(layout, -1)
                                manipulator.y(target, target)
                            }
                        }
                        manipulator.x()
                    }
                    31 -> {
                        if (manipulator.g.b.length > 0) {
                            val layout = manipulator.i
                            if (layout != null) {
                                val target = manipulator.h(layout, 1)
                                manipulator.y(target, target)
                            }
                        }
                        manipulator.x()
                    }
                    32 -> {
                        manipulator.e.a = null
                        if (manipulator.g.b.length > 0) {
                            manipulator.y(0, 0)
                        }
                        manipulator.x()
                    }
                    33 -> {
                        manipulator.s()
                        manipulator.x()
                    }
                    34 -> {
                        manipulator.j()
                        manipulator.x()
                    }
                    35 -> {
                        manipulator.r()
                        manipulator.x()
                    }
                    36 -> {
                        manipulator.l()
                        manipulator.x()
                    }
                    37 -> {
                        manipulator.o()
                        manipulator.x()
                    }
                    38 -> {
                        manipulator.w()
                        manipulator.x()
                    }
                    39 -> {
                        manipulator.t()
                        manipulator.x()
                    }
                    40 -> {
                        manipulator.u()
                        manipulator.x()
                    }
                    41 -> {
                        manipulator.v()
                        manipulator.x()
                    }
                    42 -> {
                        manipulator.e.a = null
                        if (manipulator.g.b.length > 0) {
                            // Collapses the selection to the offset z1.z_2.c returns for f.
                            val collapsed = z1.z_2.c(manipulator.f)
                            manipulator.y(collapsed, collapsed)
                        }
                    }
                    43 -> {
                        val execution = secondCapture as j0.r1_2
                        // When execution.e is false, ordinal 43 passes a one-character "\n" edit
                        // to the execution and ordinal 44 passes "\t". When e is true, 43 invokes
                        // execution.a.s and 44 clears the captured flag.
                        if (!execution.e) {
                            execution.a(nn.x_2.b(f2.c_2("\n", 1)))
                        } else {
                            execution.a.s.invoke(f2.m_2(execution.l))
                        }
                    }
                    44 -> {
                        val execution = secondCapture as j0.r1_2
                        if (!execution.e) {
                            execution.a(nn.x_2.b(f2.c_2("\t", 1)))
                        } else {
                            (thirdCapture as kotlin.jvm.internal.d0_2).b = false
                        }
                    }
                    45 -> {
                        val execution = secondCapture as j0.r1_2
                        // Undo records the current state first, when a recorder exists, so the
                        // step being left can be redone.
                        val undoRecorder = execution.h
                        if (undoRecorder != null) {
                            val selection = manipulator.f
                            undoRecorder.a(f2.d0_2.a(manipulator.h, manipulator.g, selection, 4))
                        }
                        // Pops only when the top entry in h.b links to an earlier one, so the last
                        // remaining entry is never removed. The top moves onto h.c, and h.d drops
                        // by its text length: a top of length 5 with h.d at 12 leaves 7. The
                        // earlier value is then passed to execution.k.
                        val h = execution.h
                        if (h != null) {
                            var restored: f2.d0_2? = null
                            val history = h.b
                            if (history != null) {
                                val previous = history.c as a6.l_2?
                                if (previous != null) {
                                    h.b = previous
                                    h.d -= (history.d as f2.d0_2).a.b.length
                                    h.c = a6.l_2(h.c, history.d as f2.d0_2)
                                    restored = previous.d as f2.d0_2
                                }
                            }
                            if (restored != null) {
                                execution.k.invoke(restored)
                            }
                        }
                    }
                    46 -> {
                        val execution = secondCapture as j0.r1_2
                        val h = execution.h
                        if (h != null) {
                            var restored: f2.d0_2? = null
                            // Redo reverses undo. The head of h.c moves back onto h.b and its text
                            // length is added to h.d, so 7 plus 5 restores 12. An empty h.c does
                            // nothing.
                            val future = h.c
                            if (future != null) {
                                h.c = future.c as a6.l_2?
                                h.b = a6.l_2(h.b, future.d as f2.d0_2)
                                val length = h.d
                                h.d = (future.d as f2.d0_2).a.b.length + length
                                restored = future.d as f2.d0_2
                            }
                            if (restored != null) {
                                execution.k.invoke(restored)
                            }
                        }
                    }
                    else -> {}
                }
                return Unit
            }

            13 -> {
                // Applies the step between the animation's value and the last seen value to the
                // slider. A move from 0.3 to 0.5 gives a delta of 0.2. If the slider moves 0.05,
                // the gap is 0.15, and only a gap above 0.5 calls animationScope.a().
                val animationScope = p1 as w.l_2
                val value = (animationScope.b() as Number).toFloat()
                val currentDelta = firstCapture as kotlin.jvm.internal.e0_2
                val delta = value - currentDelta.b
                val sliderState = secondCapture as t5_2
                val b = sliderState.b()
                sliderState.d(b + delta)
                val abs = Math.abs(b - sliderState.b())
                // The last seen value is updated after the slider is moved, so the next frame
                // applies only its own step.
                currentDelta.b = (animationScope.b() as Number).toFloat()
                (thirdCapture as kotlin.jvm.internal.e0_2).b =
                    (animationScope.a.b.invoke(animationScope.f) as Number).toFloat()
                if (Math.abs(delta - abs) > 0.5f) {
                    animationScope.a()
                }
                return Unit
            }

            14 -> {
                onDelta((p1 as Number).toFloat()); return Unit
            }

            15 -> {
                // Kinds 15, 24, 25 and 26 share onViewAction, where kind 26 takes the else branch.
                onViewAction(p1 as View); return Unit
            }

            16 -> {
                // Kinds 16, 17 and 22 share onCompletion, where kind 22 takes the else branch.
                onCompletion(p1 as Throwable?); return Unit
            }

            17 -> {
                onCompletion(p1 as Throwable?); return Unit
            }

            18 -> {
                // Returns null when the entry's c is not a q4.y_2 or when navigator.c returns
                // null. The same entry is returned when the destination is unchanged, and a new
                // entry from navigator.b() when it differs.
                val backStackEntry = p1 as q4.j_2
                val destination = backStackEntry.c as? q4.y_2
                var result: Any? = null
                if (destination != null) {
                    val navigator = firstCapture as q4.q0_2
                    val arguments = backStackEntry.a()
                    val navOptions = secondCapture as q4.f0_2?
                    a4.h_2.w(thirdCapture)
                    val navigated = navigator.c(destination, arguments, navOptions)
                    if (navigated != null) {
                        result = if (navigated == destination) {
                            backStackEntry
                        } else {
                            navigator.b().b(navigated, navigated.d(backStackEntry.a()))
                        }
                    }
                }
                return result
            }

            19 -> {
                // Does nothing for a null owner, or while the fragment's tag is the second value
                // of any pending pair. Otherwise it acts only when the view lifecycle state passes
                // the a(CREATED) check.
                val lifecycleOwner = p1 as androidx.lifecycle.y_2?
                val fragmentNavigator = firstCapture as s4.j_2
                val pendingOps = fragmentNavigator.g
                val fragment = secondCapture as Fragment
                val isPending = pendingOps.any { (it as Pair<*, *>).second == fragment.tag }
                if (lifecycleOwner != null && !isPending) {
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    if (lifecycle.b().a(androidx.lifecycle.r_2.CREATED)) {
                        lifecycle.a(
                            fragmentNavigator.i.invoke(thirdCapture as q4.j_2) as androidx.lifecycle.x_2
                        )
                    }
                }
                return Unit
            }

            20 -> {
                // Routes the result to the optional callback for its subtype. A null callback, or
                // any other subtype, drops the result.
                val result = (p1 as p6.g_2)
                if (result is p6.e_2) {
                    (firstCapture as Function1<Any?, Any?>?)?.invoke(result)
                } else if (result is p6.f_2) {
                    (secondCapture as Function1<Any?, Any?>?)?.invoke(result)
                } else if (result is p6.d_2) {
                    (thirdCapture as Function1<Any?, Any?>?)?.invoke(result)
                }
                return Unit
            }

            21 -> {
                var result = (p1 as p6.g_2)
                // Swaps in the captured replacement for e_2 results. d_2 results get a replacement
                // chosen by cause: the second capture for coil's NullRequestDataException, the
                // third for any other cause. The error result is kept, null replacements leave the
                // value unchanged, and other subtypes return as they are.
                if (result is p6.e_2) {
                    val placeholder = firstCapture as h1.b_2?
                    if (placeholder != null) {
                        result = p6.e_2(placeholder)
                    }
                } else if (result is p6.d_2) {
                    val errorResult: y6.e_2 = result.b
                    if (errorResult.c is NullRequestDataException) {
                        val fallback = secondCapture as h1.b_2?
                        if (fallback != null) {
                            result = p6.d_2(fallback, errorResult)
                        }
                    } else {
                        val error = thirdCapture as h1.b_2?
                        if (error != null) {
                            result = p6.d_2(error, errorResult)
                        }
                    }
                }
                return result
            }

            22 -> {
                onCompletion(p1 as Throwable?); return Unit
            }

            23 -> {
                // Reads three Int values by the captured keys. A map {"s"=2, "e"=5, "i"=7} with
                // those keys gives j9.k_2(7, 2..5). A missing key makes the Int cast fail.
                val p = p1 as Map<*, *>
                val start = p[firstCapture as String] as Int
                val end = p[secondCapture as String] as Int
                val range = IntRange(start, end)
                val third = p[thirdCapture as String] as Int
                return j9.k_2(third, range)
            }

            24 -> {
                onViewAction(p1 as View); return Unit
            }

            25 -> {
                onViewAction(p1 as View); return Unit
            }

            26 -> {
                onViewAction(p1 as View); return Unit
            }

            27 -> {
                // Kinds 27 and 28 share onRatingChanged.
                onRatingChanged((p1 as Number).toInt())
                return Unit
            }

            28 -> {
                onRatingChanged((p1 as Number).toInt()); return Unit
            }

            else -> {
                // A null list registers nothing. Otherwise the scope gets one entry per list item,
                // with content type and item content built from the same list.
                val scope = p1 as c0.v_2
                val items = firstCapture as List<*>?
                if (items != null) {
                    val itemArgument = secondCapture as dd.g_2
                    val server = thirdCapture as Server
                    val keyLambda = x8.c0_2.G
                    val childCount = items.size
                    val contentType = q9.a_2(keyLambda, items, 1)
                    val itemContent = ak.b_2.z(a9.k_2(2, items, itemArgument, server), true, -632812321)
                    (scope as c0.g_2).e1(childCount, null, contentType, itemContent)
                }
                return Unit
            }
        }
    }

    /**
     * Handles clicks or bindings that receive a View. The behavior depends on kind: 15 binds, 24
     * and 25 open orders, and any other kind shows sub-items.
     */
    fun onViewAction(view: View) {
        when (kind) {
            15 -> {
                val onBound = firstCapture as Function1<Any?, Any?>
                // The binding object must be stored under R.id.binding_reference. A view without
                // it passes null to the cast and fails.
                val tag = view.getTag(R.id.binding_reference)
                onBound.invoke(tag as m5.a_2)
                val group = view as? ViewGroup
                if (group != null) {
                    // The fragment's child manager is used when a fragment is captured. Otherwise
                    // the context's supportFragmentManager is used when the context is the
                    // matching activity type, and it may still end up null.
                    val fragment = secondCapture as Fragment?
                    val context = thirdCapture as Context?
                    val fragmentManager = fragment?.childFragmentManager
                        ?: (context as? androidx.fragment.app.d0_2)?.supportFragmentManager
                    wh.i_2.t(group, i1.m0_2(11, fragmentManager))
                }
            }
            24 -> {
                // The banner is dismissed before navigating. A group with more than one order
                // opens the list. Otherwise the captured order opens by invitationId when it has
                // one, and by orderId when it does not.
                val activity = firstCapture as MainActivity
                activity.dismissOrderBanner()
                if ((secondCapture as OrderGroup).orders.size > 1) {
                    activity.navigator.openOrderList()
                } else {
                    val order = thirdCapture as Order
                    if (order.invitationId != null) {
                        activity.navigator.openOrder(
                            invitationId = order.invitationId,
                            orderType = order.orderType,
                        )
                    } else {
                        activity.navigator.openOrder(
                            orderId = order.orderId,
                            orderType = order.orderType,
                        )
                    }
                }
            }
            25 -> {
                val activity = firstCapture as MainActivity
                activity.dismissOrderBanner()
                // With one order or none, orders[0] is opened, so the list must hold at least one
                // order. The invitationId check reads the separately captured order.
                val orders = secondCapture as List<Order>
                if (orders.size > 1) {
                    activity.navigator.openOrderList()
                } else if ((thirdCapture as Order).invitationId != null) {
                    activity.navigator.openOrder(
                        invitationId = orders[0].invitationId,
                        orderType = orders[0].orderType,
                    )
                } else {
                    activity.navigator.openOrder(
                        orderId = orders[0].orderId,
                        orderType = orders[0].orderType,
                    )
                }
            }
            else -> {
                // Each call tells the listener that sub-items are shown, shows the constraint
                // layout, and hides the other two views.
                val subItemsView = firstCapture as SubItemsView
                val subItemActionListener = subItemsView.subItemActionListener
                if (subItemActionListener != null) {
                    (subItemActionListener as SubItemActionHandler).setSubItemsShown(true)
                }
                val binding = secondCapture as SubItemsBinding
                (binding.constraintLayout as ConstraintLayout).visibility = View.VISIBLE
                (binding.linearLayout as LinearLayout).visibility = View.GONE
                (binding.textView as TextView).visibility = View.GONE
                // Each call creates a new adapter and layout manager, then replaces the adapter's
                // items with the captured list. notifyDataSetChanged is needed because the list is
                // changed in place.
                val adapter = SubItemsAdapter(subItemsView.subItemActionListener)
                val recyclerView = binding.recyclerView
                (recyclerView as RecyclerView).adapter = adapter
                recyclerView.layoutManager = LinearLayoutManager(subItemsView.context)
                val listItems = thirdCapture as ArrayList<*>
                val items = adapter.items
                (items.value as ArrayList<Any?>).clear()
                (items.value as ArrayList<Any?>).addAll(listItems)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Kind 27 ignores a null or already-rated order. It stores the rating, calls the callback, and
     * only then marks the order rated, so a throwing callback leaves the order unrated. The else
     * branch checks isRated but leaves setting it to OrderRatingHandler.rate.
     */
    fun onRatingChanged(rating: Int) {
        when (kind) {
            27 -> {
                val order = firstCapture as Order?
                if (order != null && !order.isRated) {
                    (secondCapture as o0.i1_2<Any?>).value = rating
                    val onRatingChanged = thirdCapture as Function1<Any?, Any?>
                    onRatingChanged.invoke(rating)
                    order.isRated = true
                }
            }
            else -> {
                if (!(firstCapture as Order).isRated) {
                    (secondCapture as o0.i1_2<Any?>).value = rating
                    OrderRatingHandler.rate(thirdCapture as OrderRatingHandler, rating)
                }
            }
        }
    }

    /**
     * Kind 2 sets the sign with y.e_2.f, scrolls, and maps the consumed amount back. With delta 10
     * and a factor of -1, the scaled value is -10. If -4 is consumed, the result is 4, which is
     * below 10, so the job is cancelled with "(4.0 < 10.0)".
     */
    fun onDelta(delta: Float) {
        when (kind) {
            2 -> {
                val valueChainingFactor = if ((firstCapture as y.e_2).f) {
                    1.0f
                } else {
                    -1.0f
                }

                val scaledDelta = valueChainingFactor * delta
                val scrolledDelta = (secondCapture as y.k1_2).a(scaledDelta)
                val scrolledDeltaOfOriented = scrolledDelta * valueChainingFactor

                if (Math.abs(scrolledDeltaOfOriented) < Math.abs(delta)) {
                    val cancellation = CancellationException(
                        "Scroll animation cancelled" +
                                " because scroll was not consumed" +
                                " ($scrolledDeltaOfOriented < $delta)"
                    )
                    cancellation.initCause(null)
                    (thirdCapture as ho.k1_2).a(cancellation)
                }
            }
            else -> {
                // The else branch starts r1_2 with the sheet state and delta on the captured
                // scope. It then passes the returned value's A a q1_2 built from the sheet state
                // and the captured Function0.
                val sheetState = secondCapture as f3_2
                pm.e_2.M(
                    firstCapture as ho.c0_2,
                    null,
                    null,
                    r1_2(sheetState, delta, null),
                    3
                ).A(
                    q1_2(sheetState, thirdCapture as Function0<Unit>, 1)
                )
            }
        }
    }

    /**
     * Kind 16 calls the callback with the cause and passes the cause to holder.d. It then takes
     * elements from f() and hands each to the Function2 with the same cause, stopping at the first
     * null.
     */
    fun onCompletion(cause: Throwable?) {
        when (kind) {
            16 -> {
                (firstCapture as Function1<Any?, Any?>).invoke(cause)
                val holder = secondCapture as a6.i_2
                (holder.d as jo.j_2).d(cause)
                do {
                    val element = jo.m_2.a((holder.d as jo.j_2).f())
                    if (element != null) {
                        (thirdCapture as Function2<Any?, Any?, Any?>).invoke(element, cause)
                    }
                } while (element != null)
            }
            17 -> {
                // When dispatcher.q0() is true, the c call is sent through dispatcher.o0 as an
                // o1_2. Otherwise c runs directly on the calling thread.
                val dispatcher = firstCapture as ho.y_2
                val context = qn.l_2.b
                if (dispatcher.q0()) {
                    dispatcher.o0(
                        context,
                        o1_2(
                            secondCapture as androidx.lifecycle.s_2,
                            thirdCapture as `WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1`,
                            1
                        )
                    )
                } else {
                    (secondCapture as androidx.lifecycle.s_2)
                        .c(thirdCapture as `WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1`)
                }
            }
            else -> {
                // Android throws IllegalStateException on a ViewTreeObserver that is no longer
                // alive. In that case the listener is removed from the target view's current
                // observer.
                val target = firstCapture as z6.f_2
                val observer = secondCapture as ViewTreeObserver
                val listener = thirdCapture as z6.j_2
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    target.c.viewTreeObserver.removeOnPreDrawListener(listener)
                }
            }
        }
    }

    /**
     * Places the measured child for layout kinds 3 to 7. Kinds 3 and 5 differ only in which flag
     * field picks between the scope call f and the direct call b.
     */
    fun place(scope: r1.x0_2) {
        when (kind) {
            3 -> {
                val paddingNode = firstCapture as b0.v0_2
                val placeable = secondCapture as r1.y0_2
                val measureScope = thirdCapture as r1.n0_2
                if (paddingNode.q) {
                    r1.x0_2.f(scope, placeable, measureScope.J(paddingNode.o), measureScope.J(paddingNode.p))
                } else {
                    val left = measureScope.J(paddingNode.o)
                    val top = measureScope.J(paddingNode.p)
                    r1.x0_2.b(placeable, left, top, 0.0f)
                }
            }
            4 -> {
                val offsetNode = firstCapture as b0.w0_2
                // The offset is packed: x is in the upper 32 bits and y comes from l2.g_2.b. With
                // (3L shl 32) in the upper part, x is 3.
                val offset = (offsetNode.o.invoke(secondCapture as r1.n0_2) as l2.g_2).a
                val placeable = thirdCapture as r1.y0_2
                if (offsetNode.p) {
                    r1.x0_2.g(scope, placeable, (offset shr 32).toInt(), l2.g_2.b(offset))
                } else {
                    r1.x0_2.j(scope, placeable, (offset shr 32).toInt(), l2.g_2.b(offset), null, 12)
                }
            }
            5 -> {
                val paddingNode = firstCapture as b0.z0_2
                val placeable = secondCapture as r1.y0_2
                val measureScope = thirdCapture as r1.n0_2
                if (paddingNode.s) {
                    r1.x0_2.f(scope, placeable, measureScope.J(paddingNode.o), measureScope.J(paddingNode.p))
                } else {
                    val left = measureScope.J(paddingNode.o)
                    val top = measureScope.J(paddingNode.p)
                    r1.x0_2.b(placeable, left, top, 0.0f)
                }
            }
            6 -> {
                val placeable = firstCapture as r1.y0_2
                val measureScope = secondCapture as r1.n0_2
                val paddingNode = thirdCapture as b0.c1_2
                // The left inset comes from paddingNode.o for the current layout direction, so it
                // can differ between left-to-right and right-to-left layouts.
                val left = measureScope.J(paddingNode.o.a(measureScope.layoutDirection))
                val top = measureScope.J(paddingNode.o.d())
                r1.x0_2.b(placeable, left, top, 0.0f)
            }
            else -> {
                (firstCapture as b0.f1_2).d(
                    scope,
                    secondCapture as b0.e1_2,
                    0,
                    (thirdCapture as r1.n0_2).layoutDirection
                )
            }
        }
    }
}
