/*
 * Supplies one three-argument function object whose integer kind selects among eight behaviours.
 * Three build remembered modifiers for indication, hover tracking and an animated magnifier
 * centre, one applies a resolved typeface span to text, and the rest compose a help-centre panel,
 * an overall order-rating card and a badge card with an image. invoke is the entry point. It casts
 * its arguments by kind, sends kinds 0 to 2 to createModifier and kinds 4, 6 and every unlisted
 * kind to drawCard, and runs kinds 3 and 5 inline. The constructor values first and second are
 * read only through casts that must match the kind, so a mismatch fails with a cast error at call
 * time. Every composable branch relies on the composer's remembered slots and must close each
 * group it opens, in order.
 */
package app.ui3

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.material3.p5_2
import animation.Animatable
import app.actions.ContextHelper
import app.actions.HoverPointerBlock
import app.callbacks2.CallbackDispatcher
import app.compose.util.ComposeEncoderBase
import app.concurrent.CoroutineLaunchers
import app.holder.ComposeUtils
import app.holder.InteractionSource
import app.navigation.Navigator
import app.ui.compose.CardContent
import app.ui.screens.ComposeLambdaHolder
import app.ui.theme.ColorPalette
import app.ui.theme.Fonts
import app.ui.theme.TextStylePresets
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.HelpCenterViewModel
import com.app.tgtg.model.remote.order.Order
import effects.RatingLambda
import effects.ScopeHelpers
import font.FontStyle
import font.FontSynthesis
import font.FontWeight
import geometry.Offset
import helpcenter.HelpCenterAction
import helpdesk.HelpCenterRequest
import helpdesk.HelpDeskQuestion
import input.ModifierLabel
import kotlin.jvm.internal.Lambda
import layout.Arrangements
import layout.BoxPolicy
import layout.ColumnPolicy
import layout.ColumnScope
import layout.PaddingValues
import node.UiNodeOps
import resources.DimensionResources
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import runtime.MutableState
import runtime.ScopeCanceller
import runtime.State
import shared.Alignments
import shared.MagnifierAnimation
import shared.MagnifierSpecs
import span.TypefaceSpan
import style.TextAlign
import support.ComposeSupport
import text.SpanStyle
import text.TextStyle
import textunit.TextUnits
import ui.Modifier
import ui.ModifierCompanion
import unit.Dp

/**
 * Shared lambda body; [kind] selects which modifier factory, span applier or card content runs.
 */
class ComposeLambda(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the modifier for kinds 0, 1 and 2, each inside its own replaceable group. Any other
     * kind that reaches this method takes the magnifier branch, though invoke routes only 0 to 2
     * here. Each remembered slot is read with rememberedValue; when it is missing it is created
     * and stored with updateValue, so later recompositions reuse the same instance.
     */
    fun createModifier(modifier: Modifier, composer: Composer): Modifier {
        // The code treats a slot holding this object, compared by identity, as one where nothing
        // has been stored yet.
        val uiActions = Navigator.instanceLock
        return when (kind) {
            0 -> {
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-353972293)
                val indication = first as Indication?
                val dispatcher = indication ?: DefaultIndication.instance
                // This per-interaction-source instance is the key for the modifier remembered
                // below.
                val previous = dispatcher.rememberInstance(second as InteractionSource, impl)
                impl.startReplaceableGroup(1157296644)
                // The IndicationModifier is rebuilt only when this instance differs from the last
                // composition or the slot is still empty; otherwise the stored modifier is
                // returned unchanged.
                val changed = impl.changed(previous)
                var value = impl.rememberedValue()
                if (changed || value === uiActions) {
                    value = IndicationModifier(previous)
                    impl.updateValue(value)
                }
                // These two end calls close the inner and outer groups opened above, matching
                // their start order.
                impl.end(false)
                val indicationModifier = value as IndicationModifier
                impl.end(false)
                indicationModifier
            }
            1 -> {
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-102778667)
                impl.startReplaceableGroup(773894976)
                impl.startReplaceableGroup(-492369756)
                val scopeValue = impl.rememberedValue()
                // The wrapped coroutine scope is created only on first composition and reused
                // afterwards, so the pointer block always receives the same scope across
                // recompositions.
                val scopeHolder = if (scopeValue === uiActions) {
                    val scopeDefault = ComposeLambdaHolder.default
                    ScopeHelpers.wrapScope(
                        ComposeEncoderBase.rememberCompositionCoroutineScope(scopeDefault, impl),
                        impl
                    )
                } else {
                    scopeValue
                }
                impl.end(false)
                val scopeKey = (scopeHolder as ScopeCanceller).coroutineScope
                impl.end(false)
                impl.startReplaceableGroup(-492369756)
                var remembered = impl.rememberedValue()
                // Hover state starts as null on first composition and is then kept. The effect
                // lambda and the pointer block both receive this same state object.
                if (remembered === uiActions) {
                    remembered = ComposeEncoderBase.mutableStateOf(null)
                    impl.updateValue(remembered)
                }
                impl.end(false)
                val hoverState = remembered as MutableState
                // The first callback is not captured directly; it goes through
                // rememberStateWithValue, and that holder is what HoverPointerBlock receives.
                val onCancelled = ComposeEncoderBase.rememberStateWithValue(first as (Any?) -> Any?, impl)
                val innerModifier = second as ComposeUtils
                impl.startReplaceableGroup(511388516)
                // Uses or instead of ||, so both changed calls run every time. Each one reads and
                // updates a slot, and short-circuiting would make the slot sequence differ between
                // compositions.
                val changed = impl.changed(hoverState) or impl.changed(innerModifier)
                var effect = impl.rememberedValue()
                // The effect lambda is rebuilt when either the hover state or the inner modifier
                // changes, so it holds the current pair.
                if (changed || effect === uiActions) {
                    effect = InteractionEffectLambda(hoverState, 12, innerModifier)
                    impl.updateValue(effect)
                }
                impl.end(false)
                ComposeEncoderBase.ObserveEffect(innerModifier, effect as (Any?) -> Any?, impl)
                // The pointer block shares scopeKey, hoverState and the callback holder, and is
                // attached to innerModifier through ModifierLabel.create.
                val result = ModifierLabel.create(
                    ModifierCompanion.instance,
                    innerModifier,
                    HoverPointerBlock(scopeKey, hoverState, innerModifier, onCancelled, null)
                )
                impl.end(false)
                result
            }
            else -> {
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(759876635)
                // first computes the magnifier target. It is wrapped once by
                // derivedStateOfCalculation with no key, so the lambda seen at first composition
                // is the one kept.
                val valueCheck = first as () -> Any?
                impl.startReplaceableGroup(-1589795249)
                impl.startReplaceableGroup(-492369756)
                var derived = impl.rememberedValue()
                if (derived === uiActions) {
                    derived = ComposeEncoderBase.derivedStateOfCalculation(valueCheck)
                    impl.updateValue(derived)
                }
                impl.end(false)
                val targetState = derived as State
                impl.startReplaceableGroup(-492369756)
                var animated = impl.rememberedValue()
                // The Animatable is created only once, starting at the target's offset at that
                // moment, with the magnifier vector converter and visibility threshold. Later
                // target changes do not recreate it; MagnifierAnimation receives both the target
                // state and this Animatable.
                if (animated === uiActions) {
                    val packed = (targetState.value as Offset).packedValue
                    val initial = Offset(packed)
                    val converter = MagnifierSpecs.vectorConverter
                    val threshold = MagnifierSpecs.visibilityThreshold
                    val thresholdOffset = Offset(threshold)
                    animated = Animatable(initial, converter, thresholdOffset, 8)
                    impl.updateValue(animated)
                }
                impl.end(false)
                val animatable = animated as Animatable
                // The effect key is the constant Unit, so it never differs between recompositions
                // of this branch.
                ComposeEncoderBase.launchEffect(Unit, MagnifierAnimation(targetState, animatable, null), impl)
                val animationState = animatable.state
                impl.end(false)
                val magnifier = second as (Any?) -> Any?
                impl.startReplaceableGroup(1157296644)
                // center wraps the animation state in AnimationStateLambda. It is rebuilt only
                // when animatable.state returns a different object than in the previous
                // composition.
                val changed = impl.changed(animationState)
                var center = impl.rememberedValue()
                if (changed || center === uiActions) {
                    center = AnimationStateLambda(7, animationState)
                    impl.updateValue(center)
                }
                impl.end(false)
                // second turns the center lambda into the final modifier; it must return a
                // Modifier or the cast fails.
                val result = magnifier.invoke(center) as Modifier
                impl.end(false)
                result
            }
        }
    }

    /**
     * Composes the card for kind 4 (help-centre content), kind 6 (overall order rating) and every
     * other kind (badge card). The body is skipped when changed and 0x51 equals 16 and the
     * composer is skipping. For example, changed 16 gives 16 and may skip, while changed 17 gives
     * 17 and always recomposes.
     */
    fun drawCard(card: ColumnScope, composer: Composer, changed: Int) {
        val start = Alignments.start
        val companion = ModifierCompanion.instance
        when (kind) {
            4 -> {
                if (changed and 0x51 == 16) {
                    val skipCheck = composer as ComposerImpl
                    if (skipCheck.skipping) {
                        skipCheck.skipToGroupEnd()
                        return
                    }
                }
                val modifier = c_2.e(b_2.n(companion, 16f))
                val model = first as HelpCenterViewModel
                val question = second as HelpDeskQuestion?
                val impl = composer as ComposerImpl
                // Opens the column's groups and its layout node. A node is created when the
                // composer is inserting and reused otherwise, then the measure policy and the
                // composition-local map are applied. Every card branch repeats this same sequence.
                impl.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnPolicy.columnMeasurePolicy(Arrangements.top, start, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = ComposeEncoderBase.currentCompositeKeyHash(impl)
                val localMap = impl.currentCompositionLocalScope()
                val constructor = UiNodeOps.constructor
                val materializer = androidx.compose.ui.layout.a_2.o(modifier)
                // A composer whose applier is not an Applier triggers invalidApplier before any
                // node is started.
                if (impl.applier !is Applier) {
                    ComposeEncoderBase.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                ComposeSupport.update(impl, measurePolicy, UiNodeOps.setMeasurePolicy)
                ComposeSupport.update(impl, localMap, UiNodeOps.setLocalMap)
                val setKeyHash = UiNodeOps.setKeyHash
                // The key hash is written only when inserting or when the stored value differs
                // from the current hash.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    org.bouncycastle.math.ec.a_2.D(keyHash, impl, keyHash, setKeyHash)
                }
                org.bouncycastle.math.ec.a_2.G(impl, "composer", impl, materializer, impl, 0, 2058660585)

                // An override title of 0 falls back to the regular title
                val request = model.helpCenterRequest
                // With no request the title is null and no title text is composed. Any nonzero
                // override wins: override 0 with titleRes X shows X, while override Y shows Y.
                val title: Int? = if (request != null && request.overrideTitleRes == 0) {
                    request.titleRes
                } else {
                    request?.overrideTitleRes
                }
                // Each optional block sits in its own replaceable group even when nothing is
                // shown, so the group sequence is the same either way.
                impl.startReplaceableGroup(-1223674057)
                if (title != null) {
                    val titleModifier = c_2.e(companion)
                    val titleStyle = TextStylePresets.titleStyle
                    p5_2.b(ComposeEncoderBase.getStringResource(title, impl), titleModifier, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, impl, 48, 1572864, 65532)
                }
                impl.end(false)
                // The question's title, if present, is composed after the request title, so both
                // can appear one after the other.
                val questionTitle: Int? = question?.titleRes
                impl.startReplaceableGroup(-1223673717)
                if (questionTitle != null) {
                    val titleModifier = c_2.e(companion)
                    val titleStyle = TextStylePresets.titleStyle
                    p5_2.b(ComposeEncoderBase.getStringResource(questionTitle, impl), titleModifier, 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, impl, 48, 1572864, 65532)
                }
                impl.end(false)
                val descriptionRequest = model.helpCenterRequest
                val requestDescription = descriptionRequest?.descriptionRes
                impl.startReplaceableGroup(-1223673372)
                var questionText = ""
                if (requestDescription != null) {
                    impl.startReplaceableGroup(-1223673295)
                    var requestText = ""
                    // Each description is a list of string resource ids whose strings are joined
                    // with no separator. For ids [a, b] the text is string(a) directly followed by
                    // string(b). A null list shows nothing, while an empty list still composes an
                    // empty text.
                    for (part in requestDescription as List<Number>) {
                        val partText = ComposeEncoderBase.getStringResource(part.toInt(), impl)
                        requestText = requestText + partText
                    }
                    impl.end(false)
                    p5_2.b(requestText, c_2.e(b_2.r(companion, 0f, 12f, 0f, 0f, 13)), 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, TextStylePresets.bodyStyle, impl, 48, 1572864, 65532)
                }
                impl.end(false)
                // The question's description uses the same joining and the same top offset as the
                // request's, and appears after it.
                val questionDescription = question?.descriptionRes
                impl.startReplaceableGroup(-1223672869)
                if (questionDescription != null) {
                    impl.startReplaceableGroup(-1223672792)
                    for (part in questionDescription as List<Number>) {
                        val partText = ComposeEncoderBase.getStringResource(part.toInt(), impl)
                        questionText = questionText + partText
                    }
                    impl.end(false)
                    p5_2.b(questionText, c_2.e(b_2.r(companion, 0f, 12f, 0f, 0f, 13)), 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, TextStylePresets.bodyStyle, impl, 48, 1572864, 65532)
                }
                impl.end(false)
                impl.startReplaceableGroup(-1223672385)
                val buttonRequest = model.helpCenterRequest
                // The button appears only when a request exists, showButton is true and
                // buttonTextRes is non-null; the !! below relies on this check.
                if ((buttonRequest?.showButton ?: false) && buttonRequest?.buttonTextRes != null) {
                    val buttonTextRes = buttonRequest?.buttonTextRes
                    ComposeEncoderBase.HelpButton(buttonTextRes!!, HelpCenterAction(model, 0), impl, 0)
                }
                impl.end(false)
                impl.startReplaceableGroup(1152136745)
                val socialRequest = model.helpCenterRequest
                // The Instagram button needs both the request flag and a non-empty instagramUrl
                // from the app settings. A null request or a null or empty URL hides it. The
                // settings are read each time this block composes.
                val showInstagram = if (socialRequest?.showInstagram ?: false) {
                    val instagramUrl = model.settingsRepository.getAppSettings().instagramUrl
                    !instagramUrl.isNullOrEmpty()
                } else {
                    false
                }
                if (showInstagram) {
                    ComposeEncoderBase.InstagramButton(HelpCenterAction(model, 1), impl, 0)
                }
                org.bouncycastle.math.ec.a_2.H(impl, false, false, true, false)
                impl.end(false)
                return
            }
            6 -> {
                if (changed and 0x51 == 16) {
                    val skipCheck = composer as ComposerImpl
                    if (skipCheck.skipping) {
                        skipCheck.skipToGroupEnd()
                        return
                    }
                }
                val alignment = Alignments.centerHorizontally
                val arrangement = Arrangements.center
                val modifier = c_2.e(b_2.r(companion, 0f, 16f, 0f, 24f, 5))
                // first must be an Order or null and second a one-argument callback; they supply
                // the initial rating and the arguments for RatingLambda.
                val dispatcher = first as Order?
                val onRatingChanged = second as (Any?) -> Any?
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnPolicy.columnMeasurePolicy(arrangement, alignment, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = ComposeEncoderBase.currentCompositeKeyHash(impl)
                val localMap = impl.currentCompositionLocalScope()
                val constructor = UiNodeOps.constructor
                val materializer = androidx.compose.ui.layout.a_2.o(modifier)
                if (impl.applier !is Applier) {
                    ComposeEncoderBase.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                ComposeSupport.update(impl, measurePolicy, UiNodeOps.setMeasurePolicy)
                ComposeSupport.update(impl, localMap, UiNodeOps.setLocalMap)
                val setKeyHash = UiNodeOps.setKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    org.bouncycastle.math.ec.a_2.D(keyHash, impl, keyHash, setKeyHash)
                }
                org.bouncycastle.math.ec.a_2.G(impl, "composer", impl, materializer, impl, 0, 2058660585)
                val questionText = ComposeEncoderBase.getStringResource(R.string.order_rating_overall_question, impl)
                val questionStyle = TextStylePresets.questionStyle
                p5_2.b(questionText, b_2.r(companion, 0f, 0f, 0f, 10f, 7), 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, questionStyle, impl, 48, 1572864, 65532)
                impl.startReplaceableGroup(-492369756)
                var remembered = impl.rememberedValue()
                // The rating state is seeded once from the order's overallRating, or 0 when the
                // order or its rating is null. The slot has no key, so a different order passed
                // later does not reset the state.
                if (remembered === Navigator.instanceLock) {
                    val overallRating = dispatcher?.overallRating
                    val initialRating = overallRating ?: 0
                    remembered = ComposeEncoderBase.mutableStateOf(initialRating)
                    impl.updateValue(remembered)
                }
                impl.end(false)
                val ratingState = remembered as MutableState
                // RatingLambda receives the same ratingState instance whose value the card shows,
                // along with the order and onRatingChanged.
                val rating = (ratingState.value as Number).toInt()
                val createChange = ColorPalette.Color21
                CardContent.create(null, rating, createChange, createChange,
                    RatingLambda(27, dispatcher, ratingState, onRatingChanged), impl, 3456, 1)
                org.bouncycastle.math.ec.a_2.H(impl, false, true, false, false)
                return
            }
            else -> {
                if (changed and 0x51 == 16) {
                    val skipCheck = composer as ComposerImpl
                    if (skipCheck.skipping) {
                        skipCheck.skipToGroupEnd()
                        return
                    }
                }
                // first is the outer modifier for the box, and second holds the image height as a
                // Dp, read each time this card composes.
                val modifier = c_2.p(c_2.e(first as Modifier))
                val imageHeight = second as MutableState
                val impl = composer as ComposerImpl
                // A box with top-start alignment holds a column of header and body text. The badge
                // image is placed in the same box after that column.
                impl.startReplaceableGroup(733328855)
                val boxPolicy = BoxPolicy.rememberBoxMeasurePolicy(Alignments.topStart, false, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = ComposeEncoderBase.currentCompositeKeyHash(impl)
                val localMap = impl.currentCompositionLocalScope()
                val constructor = UiNodeOps.constructor
                val materializer = androidx.compose.ui.layout.a_2.o(modifier)
                // This check is done once and reused for the inner column, since both nodes come
                // from the same composer.
                val validApplier = impl.applier is Applier
                if (!validApplier) {
                    ComposeEncoderBase.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                ComposeSupport.update(impl, boxPolicy, setMeasurePolicy)
                val setLocalMap = UiNodeOps.setLocalMap
                ComposeSupport.update(impl, localMap, setLocalMap)
                val setKeyHash = UiNodeOps.setKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    org.bouncycastle.math.ec.a_2.D(keyHash, impl, keyHash, setKeyHash)
                }
                org.bouncycastle.math.ec.a_2.G(impl, "composer", impl, materializer, impl, 0, 2058660585)
                val boxScope = androidx.compose.foundation.layout.a_2.a
                val columnModifier = c_2.r(c_2.p(companion))
                impl.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnPolicy.columnMeasurePolicy(Arrangements.top, start, impl)
                impl.startReplaceableGroup(-1323940314)
                val columnKeyHash = ComposeEncoderBase.currentCompositeKeyHash(impl)
                val columnLocalMap = impl.currentCompositionLocalScope()
                val columnMaterializer = androidx.compose.ui.layout.a_2.o(columnModifier)
                if (!validApplier) {
                    ComposeEncoderBase.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                org.bouncycastle.math.ec.a_2.F(impl, "composer", impl, columnPolicy, setMeasurePolicy, impl,
                    columnLocalMap, setLocalMap)
                if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                    org.bouncycastle.math.ec.a_2.D(columnKeyHash, impl, columnKeyHash, setKeyHash)
                }
                org.bouncycastle.math.ec.a_2.G(impl, "composer", impl, columnMaterializer, impl, 0, 2058660585)
                val headerModifier = b_2.o(companion, DimensionResources.dimensionResource(R.dimen.spacing_24, impl),
                    DimensionResources.dimensionResource(R.dimen.spacing_16, impl))
                val headerText = ComposeEncoderBase.getStringResource(R.string.badges_mepage_card_header, impl)
                // The header size is fixed at 32 sp here rather than taken from TextStylePresets,
                // unlike the other cards.
                val fontSize = TextUnits.sp(32)
                val fontFamily = Fonts.family
                val headerColor = ColorPalette.headerColor
                val headerStyle = TextStyle(headerColor, fontSize, null, fontFamily, 0L, 0L, 16777180)
                p5_2.b(headerText, headerModifier, 0L, 0L, null, null, null, 0L, null, TextAlign(5), 0L, 0, false, 0,
                    0, null, headerStyle, impl, 0, 0, 65020)
                // Body spacing is built from four dimension resources, one of them spacing_0,
                // rather than fixed numbers.
                val bodyModifier = b_2.q(companion, DimensionResources.dimensionResource(R.dimen.spacing_24, impl),
                    DimensionResources.dimensionResource(R.dimen.spacing_0, impl),
                    DimensionResources.dimensionResource(R.dimen.spacing_16, impl),
                    DimensionResources.dimensionResource(R.dimen.spacing_16, impl))
                val bodyText = ComposeEncoderBase.getStringResource(R.string.badges_mepage_card_body, impl)
                val bodyStyle = TextStyle.copy(Fonts.bodyStyle, ColorPalette.bodyTextColor, null, TextAlign(5),
                    16744446)
                p5_2.b(bodyText, bodyModifier, 0L, 0L, null, null, null, 0L, null, TextAlign(5), 0L, 0, false, 0, 0,
                    null, bodyStyle, impl, 0, 0, 65020)
                org.bouncycastle.math.ec.a_2.H(impl, false, true, false, false)
                // The image height comes from imageHeight's Dp value, and
                // Alignments.badgeAlignment places the image inside the box. Null is passed where
                // the image call takes its second argument.
                val imageModifier = boxScope.a(
                    b_2.p(c_2.f(companion, (imageHeight.value as Dp).value),
                        DimensionResources.dimensionResource(R.dimen.spacing_24, impl), 0f, 2),
                    Alignments.badgeAlignment
                )
                androidx.compose.foundation.a_2.c(ComposeSupport.painterResource(R.drawable.gfx_falling_badges, impl),
                    null, imageModifier, null, Alignments.contentScale, 0f, null, impl, 24632, 104)
                org.bouncycastle.math.ec.a_2.H(impl, false, true, false, false)
                return
            }
        }
    }

    /**
     * Dispatches on kind and casts the three arguments to match. Every kind that reads p3 expects
     * a Number there. The result is the built Modifier for kinds 0 to 2 and Unit for the rest.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0, 1, 2 -> createModifier(p1 as Modifier, p2 as Composer)
            3 -> {
                // Kind 3 applies a typeface span: p1 is the span style, and p2 and p3 are the
                // start and end offsets in the Spannable held in first.
                val spanStyle = p1 as SpanStyle
                val start = (p2 as Number).toInt()
                val end = (p3 as Number).toInt()
                val spannable = first as Spannable
                val fontFamilyResolver = second as (Any?, Any?, Any?, Any?) -> Any?
                val fontFamily = spanStyle.fontFamily
                val fontWeight = spanStyle.fontWeight ?: FontWeight.normal
                val fontStyle = FontStyle(spanStyle.fontStyle?.value ?: 0)
                val fontSynthesis = FontSynthesis(spanStyle.fontSynthesis?.value ?: 1)
                // second resolves the four font values to a Typeface; the cast fails if it returns
                // anything else.
                val face = fontFamilyResolver(fontFamily, fontWeight, fontStyle, fontSynthesis) as Typeface
                spannable.setSpan(TypefaceSpan(face), start, end, 33)
                Unit
            }
            4 -> {
                drawCard(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
                Unit
            }
            5 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changedFlags = (p3 as Number).toInt()
                // If the 0x0e bits are all zero, they are filled in from
                // composer.changed(paddingValues): 0x04 when it changed, 0x02 when it did not.
                if (changedFlags and 0x0e == 0) {
                    changedFlags = changedFlags or if ((composer as ComposerImpl).changed(paddingValues)) 0x04 else 0x02
                }
                // The content is skipped only when the masked flags equal 0x12 and the composer is
                // skipping. For example, flags 0x10 with unchanged padding become 0x12 and may
                // skip, while 0x14 masks to 0x10 and always runs.
                if (changedFlags and 0x5b != 0x12 || !(composer as ComposerImpl).skipping) {
                    val coroutineScope = CoroutineLaunchers.default
                    val modifier = c_2.d(
                        androidx.compose.foundation.a_2.e(ModifierCompanion.instance, ColorPalette.Color21, coroutineScope)
                    )
                    val request = first as HelpCenterRequest
                    val model = second as HelpCenterViewModel
                    // The dispatcher pairs the request with the view model and is handed to
                    // ContextHelper.invoke together with the padding values.
                    val dispatcher = CallbackDispatcher(request, 8, model)
                    // The padding-change bits are shifted left by 6 and masked with 0x380 before
                    // being passed on. For example, flags 0x04 give 0x100 and flags 0x02 give
                    // 0x80.
                    ContextHelper.invoke(modifier, null, paddingValues, false, null, null, null, false,
                        dispatcher, composer, (changedFlags shl 6) and 0x380, 250)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                drawCard(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
                Unit
            }
            else -> {
                // Every kind not matched above, including values outside 0 to 6, reaches
                // drawCard's last branch and draws the badge card.
                drawCard(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
                Unit
            }
        }
    }
}
