/*
 * Runs one of several composable bodies from a single two-argument lambda, chosen by kind and fed
 * from six untyped slots. invoke unpacks the Composer and the changed mask and hands them to
 * renderContent. Kind 0 renders one child of an animated content switch. It remembers the content
 * transform, derives an exit transition from whether this child's state is the current target, and
 * wraps the child in animatedVisibility. Higher kinds forward the stored slots to other
 * composables with a changed mask whose lowest bit is set.
 */
package app.animation2

import allergens.AllergensSheet
import androidx.compose.material3.f3_2
import com.app.tgtg.model.remote.item.response.AllergensInfo
import common.VisibilityAnimations
import composables.ComposeHelpers
import core.Transition
import functions.Function3
import functions.Function4
import handlers.AllergenSheetHandler
import lambdas.ComposableLambdaImpl
import markers.ComposerMarkers
import recompose.ChangedFlags
import runtime.Composer
import runtime.ComposerGlobals
import runtime.ComposerImpl
import snapshots.StateList
import ui.EmptyModifier
import ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * The secondary constructors fix kind and map their parameters to slots in an order that differs
 * from the parameter list. Kinds 2 and above come only from this primary constructor, so the
 * caller must place each value in the slot its branch casts from.
 */
class ComposeContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val flags: Int,
    @JvmField val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    constructor(
        transition: Transition,
        targetState: Any?,
        flags: Int,
        transitionSpec: Function1<Any?, Any?>,
        scope: AnimatedContentScope,
        visibleStates: StateList,
        content: Function4
    ) : this(transition, targetState, transitionSpec, scope, visibleStates, content, flags, 0)

    constructor(
        transition: Transition,
        visible: Function1<Any?, Any?>,
        modifier: Modifier,
        enter: EnterTransition,
        exit: ExitTransition,
        content: Function3,
        flags: Int
    ) : this(transition, modifier, visible, enter, exit, content, flags, 1)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        renderContent(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    fun renderContent(
        composer: Composer,
        changed: Int
    ) {
        when (kind) {
            // The skip test masks bits 0, 1 and 3. For example, changed = 2 gives 2 and 0xb = 2,
            // so skipping is allowed. changed = 3 or 10 leaves bit 0 or bit 3 set, so the body
            // runs. Even on a match, the body is skipped only when the composer reports skipping.
            0 -> {
                // Nothing changed: let the composer skip this group
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as ComposerImpl
                    if (skipComposer.skipping) {
                        skipComposer.skipToGroupEnd()
                        return
                    }
                }
                val invocation = ComposerGlobals.invocation
                val transitionSpec = third as Function1<Any?, Any?>
                val scope = fourth as AnimatedContentScope
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-492369756)
                var transformValue = impl.rememberedValue()
                val empty = ComposerMarkers.empty
                // Computed once for the life of the group, so later changes to transitionSpec do
                // not replace the remembered transform. The exit branch below still calls
                // transitionSpec again.
                if (transformValue === empty) {
                    transformValue = transitionSpec.invoke(scope) as ContentTransform
                    impl.updateRememberedValue(transformValue)
                }
                impl.end(false)
                val transform = transformValue as ContentTransform
                val transition = first as Transition
                val isTarget: Boolean = transition.segment.targetState == second
                impl.startReplaceableGroup(1157296644)
                val targetChanged = impl.changed(isTarget as Any?)
                var exitValue = impl.rememberedValue()
                // Keyed on isTarget. While second equals the segment's target state, the child
                // gets ExitTransition.none. When that flips, the exit is recomputed from a fresh
                // transitionSpec call.
                if (targetChanged || exitValue === empty) {
                    exitValue = if (transition.segment.targetState == second) {
                        ExitTransition.none
                    } else {
                        (transitionSpec.invoke(scope) as ContentTransform).exit
                    }
                    impl.updateRememberedValue(exitValue)
                }
                impl.end(false)
                val exit = exitValue as ExitTransition
                impl.startReplaceableGroup(-492369756)
                var childValue = impl.rememberedValue()
                // ChildData is created once, but its isTarget is rewritten on every composition
                // below. It compares against transition.targetState, while the exit key above uses
                // segment.targetState.
                if (childValue === empty) {
                    childValue = ChildData(second == transition.targetState)
                    impl.updateRememberedValue(childValue)
                }
                impl.end(false)
                val childData = childValue as ChildData
                val enter = transform.enter
                val layoutModifier = androidx.compose.ui.layout.a_2.l(EmptyModifier.instance, LayoutLambda(0, transform))
                childData.isTarget = second == transition.targetState
                val modifier = layoutModifier.then(childData)
                val targetState = second
                // The mask passed keeps bits 1 to 3 of flags and adds 0x30000; for example, flags
                // = 0x1f gives 0x3000e. The child's content is wrapped in a composable lambda that
                // receives the scope, the target state, the visible-state list and the content.
                VisibilityAnimations.animatedVisibility(
                    transition,
                    TargetMatchLambda(0, targetState),
                    modifier,
                    enter,
                    exit,
                    ComposeHelpers.composableLambda(
                        composer,
                        -1894897681,
                        ChildContentLambda(scope, targetState, fifth as StateList, sixth as Function4, flags, 0)
                    ),
                    composer,
                    flags and 0xe or 0x30000,
                    0
                )
                return
            }

            1 -> {
                // flags or 1 sets the lowest bit before updateChangedFlags, so flags = 6 is passed
                // on as updateChangedFlags(7).
                VisibilityAnimations.animatedEnterExit(
                    first as Transition,
                    third as Function1<Any?, Any?>,
                    second as Modifier,
                    fourth as EnterTransition,
                    fifth as ExitTransition,
                    sixth as Function3,
                    composer,
                    ChangedFlags.updateChangedFlags(flags or 1)
                )
                return
            }

            // Unlike kinds 1 and 3, the lowest bit is set after updateChangedFlags rather than
            // before it.
            2 -> {
                (first as ComposableLambdaImpl).invoke(
                    second,
                    third,
                    fourth,
                    fifth,
                    sixth,
                    composer,
                    ChangedFlags.updateChangedFlags(flags) or 1
                )
                return
            }

            else -> {
                // Any kind other than 0, 1 or 2 renders the allergens sheet from the six slots.
                AllergensSheet.content(
                    first as f3_2,
                    second as Function0<Any?>,
                    third as Function1<Any?, Any?>,
                    fourth as Function0<Any?>,
                    fifth as AllergensInfo,
                    sixth as AllergenSheetHandler,
                    composer,
                    ChangedFlags.updateChangedFlags(flags or 1)
                )
                return
            }
        }
    }
}
