/*
 * Packs eight different composable calls into one two-argument lambda. Each constructor fixes kind
 * and stores its arguments in six untyped slots plus two integer fields, and renderContent casts
 * them back in the layout that kind expects. Kinds 0, 1, 2, 4 and 6 forward the slots to another
 * composable with flags or 1 run through updateChangedFlags, and pass extraFlags unchanged. Kind 5
 * treats flags as an index instead. Kind 3 builds padding from window insets and item heights
 * before calling its content. The last kind lays out a text field and its label in a
 * ConstraintLayout scope.
 */
package app.animation2

import androidx.compose.material3.f3_2
import badges.BadgeDetails
import blocks.ConstraintBlocks
import com.app.tgtg.model.remote.badge.response.UserBadgeDetailsResponse
import com.app.tgtg.model.remote.invitation.Invitation
import com.app.tgtg.model.remote.order.Order
import common.CoroutineScope
import common.VisibilityAnimations
import composables.ComposeHelpers
import constraint.ConstraintLayoutScope
import core.Transition
import focus.FocusRequester
import foundation.BorderStroke
import functions.Function3
import functions.Function4
import graphics.Shape
import graphics.SolidColor
import input.KeyboardOptions
import invitations.InvitationSheet
import layout.FixedPadding
import layout.InsetsPaddingValues
import layout.IntrinsicModifiers
import layout.WindowInsets
import linking.RefConstraintLambda
import markers.ComposerMarkers
import orders.OrderCard
import orderui.OrderCallbacks
import recompose.ChangedFlags
import refs.ConstrainedRefs
import runtime.Composer
import runtime.ComposerGlobals
import runtime.ComposerImpl
import runtime.MutableState
import style.TextAlign
import text.TextStyle
import textfield.TextFields
import theme.AppColors
import theme.AppTextStyles
import ui.Alignment
import ui.EmptyModifier
import ui.Modifier
import unit.Density
import kotlin.jvm.internal.Lambda

/**
 * Each constructor writes slots in its own order, which does not always follow its parameter list.
 * Any new kind must keep the slot assignment and the casts in renderContent in step.
 */
class ComposeContentLambda2 : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Kinds 0 to 6 each have a branch; 7, the only other value a constructor sets, falls to the
     * else branch.
     */
    @JvmField val kind: Int
    /**
     * The slots hold whatever the constructor for this kind stored; their types are fixed only by
     * the casts in renderContent.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val flags: Int
    /**
     * flags is usually the caller's first changed mask. It holds topHeight for kind 3, an index
     * for kind 5 and a fixed 6 for kind 7. extraFlags then carries the caller's mask.
     */
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val sixth: Any?
    @JvmField val extraFlags: Int

    /**
     * Kind 3: topHeight goes into flags and bottomHeight into fifth; both are converted through
     * density.toDp only when their item list is non-empty.
     */
    constructor(
        insets: WindowInsets,
        density: Density,
        topItems: ArrayList<*>,
        topHeight: Int,
        bottomItems: ArrayList<*>,
        bottomHeight: Int?,
        content: Function3,
        changedFlags: Int
    ) : super(2) {
        kind = 3
        first = insets
        second = density
        third = topItems
        flags = topHeight
        fourth = bottomItems
        fifth = bottomHeight
        sixth = content
        extraFlags = changedFlags
    }

    constructor(
        invitation: Invitation,
        firstAction: Function0<Any?>,
        secondAction: Function0<Any?>,
        firstState: MutableState,
        secondState: MutableState,
        content: Function2<Any?, Any?, Any?>,
        flags: Int,
        extraFlags: Int
    ) : super(2) {
        kind = 6
        first = invitation
        second = firstAction
        third = secondAction
        fourth = firstState
        fifth = secondState
        sixth = content
        this.flags = flags
        this.extraFlags = extraFlags
    }

    /**
     * Kind 5: index goes into flags and the changed mask into extraFlags, the reverse of how the
     * other forwarding kinds use these fields.
     */
    constructor(
        order: Order,
        modifier: Modifier,
        callbacks: OrderCallbacks,
        sheetState: f3_2,
        scope: CoroutineScope,
        index: Int,
        onClick: Function0<Any?>,
        changedFlags: Int
    ) : super(2) {
        kind = 5
        first = order
        second = modifier
        third = callbacks
        fourth = sheetState
        fifth = scope
        flags = index
        sixth = onClick
        extraFlags = changedFlags
    }

    /**
     * Kind 7: onValueChange is stored in third, the field text in fifth and the label in sixth.
     * flags is always 6, and the caller's mask goes to extraFlags.
     */
    constructor(
        scope: ConstraintLayoutScope,
        action: Function0<Any?>,
        focusRequester: FocusRequester,
        text: String,
        onValueChange: Function1<Any?, Any?>,
        changedFlags: Int,
        label: String
    ) : super(2) {
        kind = 7
        first = scope
        second = action
        fourth = focusRequester
        fifth = text
        third = onValueChange
        extraFlags = changedFlags
        sixth = label
        flags = 6
    }

    /**
     * Kind 1: modifier is stored in second and visible in third, the reverse of the parameter
     * order.
     */
    constructor(
        transition: Transition,
        visible: Function1<Any?, Any?>,
        modifier: Modifier,
        enter: EnterTransition,
        exit: ExitTransition,
        content: Function3,
        flags: Int,
        extraFlags: Int
    ) : super(2) {
        kind = 1
        first = transition
        third = visible
        second = modifier
        fourth = enter
        fifth = exit
        sixth = content
        this.flags = flags
        this.extraFlags = extraFlags
    }

    /**
     * Kind 0: contentKey goes to fourth and alignment to fifth, swapped relative to the
     * parameters.
     */
    constructor(
        transition: Transition,
        modifier: Modifier,
        transitionSpec: Function1<Any?, Any?>,
        alignment: Alignment,
        contentKey: Function1<Any?, Any?>,
        content: Function4,
        flags: Int,
        extraFlags: Int
    ) : super(2) {
        kind = 0
        first = transition
        second = modifier
        third = transitionSpec
        fifth = alignment
        fourth = contentKey
        sixth = content
        this.flags = flags
        this.extraFlags = extraFlags
    }

    /**
     * Kind 4: the response sits in first and the modifier in second.
     */
    constructor(
        modifier: Modifier,
        response: UserBadgeDetailsResponse,
        firstAction: Function0<Any?>,
        firstHandler: Function1<Any?, Any?>,
        secondHandler: Function1<Any?, Any?>,
        secondAction: Function0<Any?>,
        flags: Int,
        extraFlags: Int
    ) : super(2) {
        kind = 4
        second = modifier
        first = response
        fifth = firstAction
        third = firstHandler
        fourth = secondHandler
        sixth = secondAction
        this.flags = flags
        this.extraFlags = extraFlags
    }

    /**
     * Kind 2: the shape sits in first and the modifier in second; the branch passes the modifier
     * first.
     */
    constructor(
        modifier: Modifier,
        shape: Shape,
        colors: androidx.compose.material3.a0_2,
        elevation: androidx.compose.material3.b0_2,
        border: BorderStroke,
        content: Function3,
        flags: Int,
        extraFlags: Int
    ) : super(2) {
        kind = 2
        second = modifier
        first = shape
        third = colors
        fourth = elevation
        fifth = border
        sixth = content
        this.flags = flags
        this.extraFlags = extraFlags
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        renderContent(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    fun renderContent(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // fifth is passed before fourth, restoring the order the kind-0 constructor
                // received.
                kotlin.jvm.internal.p_2.b(
                    first as Transition,
                    second as Modifier,
                    third as Function1<Any?, Any?>,
                    fifth as Alignment,
                    fourth as Function1<Any?, Any?>,
                    sixth as Function4,
                    composer,
                    ChangedFlags.updateChangedFlags(flags or 1),
                    extraFlags
                )
                return
            }
            1 -> {
                // third is passed before second, so the callee gets visible before modifier, as
                // the kind-1 constructor took them.
                VisibilityAnimations.animatedVisibility(
                    first as Transition,
                    third as Function1<Any?, Any?>,
                    second as Modifier,
                    fourth as EnterTransition,
                    fifth as ExitTransition,
                    sixth as Function3,
                    composer,
                    ChangedFlags.updateChangedFlags(flags or 1),
                    extraFlags
                )
                return
            }
            2 -> {
                ComposeHelpers.card(
                    second as Modifier,
                    first as Shape,
                    third as androidx.compose.material3.a0_2,
                    fourth as androidx.compose.material3.b0_2,
                    fifth as BorderStroke,
                    sixth as Function3,
                    composer,
                    ChangedFlags.updateChangedFlags(flags or 1),
                    extraFlags
                )
                return
            }
            // For example, changed = 6 gives 6 and 0xb = 2, so this group may be skipped.
            3 -> {
                // Nothing changed: let the composer skip this group
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as ComposerImpl
                    if (skipComposer.skipping) {
                        skipComposer.skipToGroupEnd()
                        return
                    }
                }
                val invocation = ComposerGlobals.invocation
                val insets = first as WindowInsets
                val density = second as Density
                // The inset padding is only the fallback for each vertical edge; a stored height
                // replaces it.
                val padding = InsetsPaddingValues(insets, density)
                // An empty topItems list falls back to the inset top padding; otherwise topHeight,
                // held in flags, is converted through density.toDp.
                val top = if ((third as List<*>).isEmpty()) padding.calculateTopPadding() else density.toDp(flags)
                // Bottom falls back to the inset bottom padding both when bottomItems is empty and
                // when the stored bottomHeight is null.
                val bottomHeight = if ((fourth as List<*>).isEmpty()) null else fifth as Int?
                val bottom = if (bottomHeight != null) {
                    density.toDp(bottomHeight)
                } else {
                    padding.calculateBottomPadding()
                }
                // Both horizontal values are computed from the inset padding and the density's
                // layout direction.
                val start = androidx.compose.foundation.layout.b_2.e(padding, density.layoutDirection)
                val end = androidx.compose.foundation.layout.b_2.d(padding, density.layoutDirection)
                // The content then receives this padding with mask extraFlags shr 3 and 0x70; for
                // example, extraFlags = 0x380 yields 0x70, and 0x80 yields 0x10.
                val paddingValues = FixedPadding(start, top, end, bottom)
                (sixth as Function3).invoke(paddingValues, composer, extraFlags shr 3 and 0x70)
                return
            }
            4 -> {
                BadgeDetails.content(
                    second as Modifier,
                    first as UserBadgeDetailsResponse,
                    fifth as Function0<Any?>,
                    third as Function1<Any?, Any?>,
                    fourth as Function1<Any?, Any?>,
                    sixth as Function0<Any?>,
                    composer,
                    ChangedFlags.updateChangedFlags(flags or 1),
                    extraFlags
                )
                return
            }
            5 -> {
                // flags is passed as the index argument, and only extraFlags gets the lowest-bit
                // update.
                OrderCard.content(
                    first as Order,
                    second as Modifier,
                    third as OrderCallbacks,
                    fourth as f3_2,
                    fifth as CoroutineScope,
                    flags,
                    sixth as Function0<Any?>,
                    composer,
                    ChangedFlags.updateChangedFlags(extraFlags or 1)
                )
                return
            }
            6 -> {
                InvitationSheet.content(
                    first as Invitation,
                    second as Function0<Any?>,
                    third as Function0<Any?>,
                    fourth as MutableState,
                    fifth as MutableState,
                    sixth as Function2<Any?, Any?, Any?>,
                    composer,
                    ChangedFlags.updateChangedFlags(flags or 1),
                    extraFlags
                )
                return
            }
            else -> {
                // Nothing changed: let the composer skip this group
                if ((changed and 0xb xor 2) == 0) {
                    // Infix and and xor share one precedence and bind left to right, so the test
                    // above equals (changed and 0xb) == 2, as in kind 3.
                    val skipComposer = composer as ComposerImpl
                    if (skipComposer.skipping) {
                        skipComposer.skipToGroupEnd()
                        return
                    }
                }
                val scope = first as ConstraintLayoutScope
                // Clearing helpers and zeroing helperId before createRef gives every composition
                // the same starting state for the two references made below.
                scope.helpers.clear()
                scope.helperId = 0
                var refs = scope.refs
                // ConstrainedRefs is created once per scope and stored on it, so later
                // compositions reuse it.
                if (refs == null) {
                    refs = ConstrainedRefs(scope)
                    scope.refs = refs
                }
                // inputRef is created before labelRef; the label's constraints further down refer
                // to inputRef.
                val inputRef = (refs.scope as ConstraintLayoutScope).createRef()
                val labelRef = (refs.scope as ConstraintLayoutScope).createRef()
                val base = EmptyModifier.instance
                val inputModifier = ConstraintLayoutScope.constrainAs(base, inputRef, ConstraintBlocks.inputConstraints)
                // constrainAs is the innermost link, so each later step wraps the already
                // constrained input, and the FocusRequester from fourth is attached last.
                val fieldModifier = androidx.compose.ui.focus.a_2.k(
                    androidx.compose.ui.draw.a_2.d(
                        androidx.compose.foundation.layout.c_2.o(
                            inputModifier.then(IntrinsicModifiers.heightMax),
                            64f,
                            0.0f,
                            2
                        ),
                        ConstraintBlocks.drawBlock
                    ),
                    fourth as FocusRequester
                )
                val baseStyle = AppTextStyles.inputStyle
                // The field uses a copy of baseStyle with TextAlign(3), while the label below
                // keeps baseStyle unchanged.
                val inputStyle = TextStyle.copy(baseStyle, 0L, null, TextAlign(3), 16744447)
                val cursorBrush = SolidColor(AppColors.accent)
                val keyboardOptions = KeyboardOptions(9, 7, 3)
                val text = fifth as String
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(1157296644)
                val onValueChange = third as Function1<Any?, Any?>
                val listenerChanged = impl.changed(onValueChange)
                var valueListener = impl.rememberedValue()
                val empty = ComposerMarkers.empty
                // The wrapper is rebuilt only when onValueChange differs from last time, so one
                // listener instance survives recompositions with the same callback.
                if (listenerChanged || valueListener === empty) {
                    valueListener = InputLambda(15, onValueChange)
                    impl.updateRememberedValue(valueListener)
                }
                impl.end(false)
                // The field's mask keeps bits 1 to 3 of extraFlags and adds 0x180000; for example,
                // extraFlags = 0x36 gives 0x180006.
                TextFields.basicTextField(
                    text, valueListener as Function1<Any?, Any?>, fieldModifier, false, false, inputStyle,
                    keyboardOptions, null, false, 0, 0, null, null, null, cursorBrush, null, impl,
                    extraFlags and 0xe or 0x180000, 24576, 49048
                )
                impl.startReplaceableGroup(1157296644)
                val refChanged = impl.changed(inputRef)
                var refConstraints = impl.rememberedValue()
                // Rebuilt whenever inputRef differs from the last one, so the label is always
                // constrained against this composition's reference.
                if (refChanged || refConstraints === empty) {
                    refConstraints = RefConstraintLambda(inputRef, 1)
                    impl.updateRememberedValue(refConstraints)
                }
                impl.end(false)
                val labelModifier = ConstraintLayoutScope.constrainAs(base, labelRef, refConstraints as Function1<Any?, Any?>)
                // The label text comes from sixth, and its mask is extraFlags shr 3 and 0xe; for
                // example, extraFlags = 0x36 gives 6.
                androidx.compose.material3.p5_2.b(
                    sixth as String, labelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, baseStyle, impl, extraFlags shr 3 and 0xe, 1572864, 65532
                )
                return
            }
        }
    }
}
