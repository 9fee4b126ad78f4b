// Plain stand-ins for the Compose pieces that app.ui3.ComposeLambda drives under the names its compiled body gives
// them: the stand-in composer's node members (o0.x_2, which keeps no slots and builds no node), foundation's
// Indication, its default and the modifier it makes, the hover and magnifier effect lambdas, and the runtime's
// effect and state helpers (as ComposeEncoderBase members). The composer never applies a composition, so effects
// are remembered, not entered; state and strings are real.
package app.ui3

import app.compose.util.ComposeEncoderBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** updateRememberedValue. */
fun o0.x_2.updateValue(value: Any?) = m0(value)

/** currentCompositionLocalMap: no locals are provided. */
fun o0.x_2.currentCompositionLocalScope(): Any? = o()

/** The applier nodes go into. */
val o0.x_2.applier: Any? get() = a

/** inserting: whether new nodes are created. */
val o0.x_2.inserting: Boolean get() = M

fun o0.x_2.startReusableNode() = e0()

fun o0.x_2.createNode(factory: Any?) = n(factory)

fun o0.x_2.useNode() = o0()

/** Indication: how a component shows its interactions; [rememberInstance] gives the drawing state of one source. */
interface Indication {
    fun rememberInstance(interactionSource: Any?, composer: o0.x_2): Any
}

/** Foundation's default indication: a pressed or hovered component gets a faint overlay. */
class DefaultIndication private constructor() : Indication {
    override fun rememberInstance(interactionSource: Any?, composer: o0.x_2): Any =
        DefaultIndicationInstance(interactionSource)

    companion object {
        @JvmField
        val instance = DefaultIndication()
    }
}

/** The default indication's state for one interaction source. */
class DefaultIndicationInstance(@JvmField val interactionSource: Any?)

/** The modifier that draws [instance] over its content. */
class IndicationModifier(@JvmField val instance: Any?) : z0.k_2

/**
 * The hover modifier's dispose effect (kind 12): when the modifier leaves, an ongoing hover held in [hoverState]
 * is ended on [interactionSource] and the state cleared.
 */
class InteractionEffectLambda(
    private val hoverState: runtime.MutableState,
    private val kind: Int,
    private val interactionSource: Any?
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val hover = hoverState.value
        if (hover != null) {
            (interactionSource as? androidx.compose.foundation.interaction.MutableInteractionSource)
                ?.tryEmit(androidx.compose.foundation.interaction.HoverInteraction.Exit(
                    hover as androidx.compose.foundation.interaction.HoverInteraction.Enter))
            hoverState.value = null
        }
        return Unit
    }
}

/** The magnifier's centre (kind 7): the animated offset's current packed value. */
class AnimationStateLambda(private val kind: Int, private val animationState: runtime.State) : () -> Any? {
    override fun invoke(): Any? = (animationState.value as geometry.Offset).packedValue
}

/** rememberCoroutineScope: a scope of its own on [context]'s elements, if any. */
fun ComposeEncoderBase.rememberCompositionCoroutineScope(context: Any?, composer: o0.x_2): CoroutineScope =
    CoroutineScope(((context as? () -> Any?)?.invoke() as? CoroutineContext ?: EmptyCoroutineContext) + SupervisorJob())

fun ComposeEncoderBase.mutableStateOf(value: Any?): runtime.MutableState = o0.o1_2(value)

/** rememberUpdatedState: a state holding [value]. */
fun ComposeEncoderBase.rememberStateWithValue(value: Any?, composer: o0.x_2): runtime.MutableState = o0.o1_2(value)

/** derivedStateOf: a state whose value is [calculation]'s on every read. */
fun ComposeEncoderBase.derivedStateOfCalculation(calculation: () -> Any?): runtime.State =
    object : runtime.UserRepository {
        override val value: Any? get() = calculation()
    }

/** DisposableEffect(key): the stand-in composer applies no composition, so the effect is not entered. */
fun ComposeEncoderBase.ObserveEffect(key: Any?, effect: (Any?) -> Any?, composer: o0.x_2) {}

/** LaunchedEffect(key): the stand-in composer applies no composition, so [block] is not launched. */
fun ComposeEncoderBase.launchEffect(key: Any?, block: Any?, composer: o0.x_2) {}

/** currentCompositeKeyHash: as the stand-in composer's other callers read it. */
fun ComposeEncoderBase.currentCompositeKeyHash(composer: o0.x_2): Int = app.compose.util.g7_2.J0(composer)

fun ComposeEncoderBase.invalidApplier(): Nothing = throw IllegalStateException("Invalid applier")

/** stringResource. */
fun ComposeEncoderBase.getStringResource(id: Int, composer: o0.x_2): String = strings.StringResolver.stringFor(id, composer)

/** The help card's button: [textRes]'s text; a tap runs [onClick]. Drawn on the stand-in composer. */
fun ComposeEncoderBase.HelpButton(textRes: Int, onClick: () -> Unit, composer: o0.x_2, changed: Int) {
    androidx.compose.foundation.a_2.j(z0.j_2.c, null, null, true, null, onClick, 0)
    androidx.compose.material3.p5_2.b(getStringResource(textRes, composer), z0.j_2.c, 0L, 0L, null, null, null, 0L,
        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 65534)
}

/** The help card's Instagram button: a tap runs [onClick]. Drawn on the stand-in composer. */
fun ComposeEncoderBase.InstagramButton(onClick: () -> Unit, composer: o0.x_2, changed: Int) {
    androidx.compose.foundation.a_2.j(z0.j_2.c, null, null, true, null, onClick, 0)
}

/** Sets [value] on the current node through [setter] (Updater.set). */
fun support.ComposeSupport.update(composer: o0.x_2, value: Any?, setter: Any?) = xf.a_2.u0(composer, value, setter)

/** painterResource: the drawable of [id]. */
fun support.ComposeSupport.painterResource(id: Int, composer: o0.x_2): Any? =
    drawables.DrawableResources.painterFor(id, composer)

/** background(color, shape). */
fun androidx.compose.foundation.a_2.e(modifier: z0.m_2, color: Long, shape: Any?): z0.m_2 =
    modifier.f(androidx.compose.foundation.layout.LayoutElement("background", listOf(color, shape)))

/** padding(horizontal, vertical). */
fun androidx.compose.foundation.layout.b_2.o(modifier: z0.m_2, horizontal: Float, vertical: Float): z0.m_2 =
    modifier.f(androidx.compose.foundation.layout.LayoutElement("padding", listOf(horizontal, vertical, horizontal, vertical)))

/** fillMaxSize. */
fun androidx.compose.foundation.layout.c_2.d(modifier: z0.m_2): z0.m_2 =
    modifier.f(androidx.compose.foundation.layout.LayoutElement("fillMaxSize", emptyList()))

/** wrapContentWidth. */
fun androidx.compose.foundation.layout.c_2.r(modifier: z0.m_2): z0.m_2 =
    modifier.f(androidx.compose.foundation.layout.LayoutElement("wrapContentWidth", emptyList()))

/**
 * LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior,
 * userScrollEnabled, content): [content] fills the list's scope; the stand-in composer lays nothing out.
 */
fun app.actions.ContextHelper.invoke(modifier: z0.m_2, state: Any?, contentPadding: Any?, reverseLayout: Boolean,
                                      verticalArrangement: Any?, horizontalAlignment: Any?, flingBehavior: Any?,
                                      userScrollEnabled: Boolean, content: (Any?) -> Any?, composer: o0.i_2,
                                      changed: Int, defaults: Int) {
    content(LazyListContent())
}

/** The items a lazy list's content adds, kept in order. */
class LazyListContent {
    @JvmField
    val items = mutableListOf<Any?>()
}
