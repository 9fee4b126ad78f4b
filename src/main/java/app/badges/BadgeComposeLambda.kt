/*
 * Supplies the composable bodies for three screens through one function object: the badges screen
 * content, an order bottom sheet and an allergens bottom sheet. The constructor that runs sets
 * kind, which picks the branch. Each constructor puts its arguments into the generic slots first
 * to fifth and number, and each branch casts them back to their real types, so a constructor's
 * slot layout and the casts in its branch must stay in step. Compose calls invoke with the three
 * arguments of a content lambda. Kinds 1 and 2 forward to sheetContent. Kind 0 emits two nested
 * columns holding a badges grid, a details sheet, a banner and a dialog, all driven by state
 * holders passed in from the fragment.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.badges

import alignment.Alignments
import allergens.AllergensContent
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import badgesui.BadgesComposables
import banner.BannerOrigin
import bannerui.BannerComposables
import com.app.tgtg.activities.badges.BadgesFragment
import com.app.tgtg.model.remote.badge.response.UserBadgeDetailsResponse
import com.app.tgtg.model.remote.badge.response.UserBadgesResponse
import com.app.tgtg.model.remote.item.response.AllergensInfo
import com.app.tgtg.model.remote.order.Order
import composablelambdas.ComposableLambdas
import composehelpers.ComposeFunctions
import contenthelpers.ContentHelpers
import dateformat.DateFormatter
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import lambdas.StateLambda
import markers.SlotMarkers
import nodeupdates.NodeUpdates
import orderactions.OrderActionHandler
import ordercontent.OrderSheetContent
import orderdefaults.OrderSheetDefaults
import ordersheet.OrderSheetComposables
import shapes.Shapes
import sheetstate.SheetConfig
import stateactions.StateActions
import theme.AppColors
import uinode.UiNodeOperations
import updaters.SkippableUpdaters

/**
 * Composable body shared by three screens, chosen by [kind]:
 * 0 = badges screen content, 1 = order bottom sheet content, 2 = allergens bottom sheet content.
 */
@Suppress("UNCHECKED_CAST")
class BadgeComposeLambda : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Branch selector read by invoke and sheetContent. The fragment constructor sets 0, the order
     * constructor sets 1 and the allergens constructor sets 2. Any value other than 0 or 1 falls
     * through to the allergens branch.
     */
    val kind: Int
    /**
     * Holds the SheetConfig for kind 2, the BadgesFragment for kind 0 and the Modifier for kind 1.
     * The other slots are reused in the same way, with a different type per kind.
     */
    val first: Any?
    val number: Int
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(
        config: SheetConfig,
        changed: Int,
        onClose: Function0<*>,
        onBack: Function0<*>,
        allergensInfo: AllergensInfo,
        onAction: Function1<*, *>,
    ) : super(3) {
        kind = 2
        first = config
        // For kind 2, number carries the caller's flags. They are later shifted and merged into
        // the flags passed along with the sheet config.
        number = changed
        second = onClose
        third = onBack
        fourth = allergensInfo
        fifth = onAction
    }

    /**
     * Constructor for the badges screen. The three state holders are read during composition and
     * written by the callbacks remembered in invoke, so changing any of them recomposes the kind 0
     * branch.
     */
    constructor(
        fragment: BadgesFragment,
        composeView: ComposeView,
        showBanner: MutableState<Boolean>,
        showDialog: MutableState<Boolean>,
        selectedBadgeId: MutableIntState,
    ) : super(3) {
        kind = 0
        first = fragment
        second = composeView
        third = showBanner
        fourth = showDialog
        fifth = selectedBadgeId
        // Value meaning "no badge selected"
        number = -1
    }

    /**
     * Constructor for the order sheet. The changed value lands in number and is passed on
     * untouched to OrderSheetContent.
     */
    constructor(
        modifier: Modifier,
        order: Order,
        scope: CoroutineScope,
        onDismiss: Function0<*>,
        changed: Int,
        actionHandler: OrderActionHandler,
    ) : super(3) {
        kind = 1
        first = modifier
        second = order
        third = scope
        fourth = onDismiss
        number = changed
        fifth = actionHandler
    }

    /**
     * Shared body for kinds 1 and 2, reached only through invoke. The column scope is never read;
     * only the captured slots feed the content.
     */
    fun sheetContent(scope: ColumnScope, composer: Composer, changed: Int) {
        when (kind) {
            1 -> {
                // This is the Compose skip check. When the masked flags equal 16 and the composer
                // reports skipping, the group is skipped and the sheet is not rebuilt. For
                // example, changed = 16 can skip, while changed = 17 keeps bit 0 after masking (17
                // and 0x51 = 17) and always recomposes.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // A new OrderSheetContent is built each time this branch runs. It therefore
                // captures the current order, coroutine scope, dismiss callback, flags and action
                // handler.
                OrderSheetComposables.OrderSheetLayout(
                    OrderSheetDefaults.defaultValue,
                    androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.c_2.e(first as Modifier)),
                    OrderSheetContent(second as Order, third as CoroutineScope, fourth as Function0<*>, number, fifth as OrderActionHandler),
                    composer,
                    0,
                    0,
                )
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val config = first as SheetConfig
                // The argument order differs from the constructor: number moves from the second
                // position to last. The content combines the two callbacks, the allergen info and
                // the action callback.
                val content = AllergensContent(second as Function0<*>, third as Function0<*>, fourth as AllergensInfo, fifth as Function1<*, *>, number)
                // The last flags combine bits of number with a fixed mask. For example, number =
                // 0x70000 gives (0x70000 shr 15) and 0xe = 0xe, which is then ORed with 0x186000.
                kotlin.jvm.internal.p_2.a(
                    config, null, null, null, "", null,
                    ComposableLambdas.composableLambda(composer, 1760760868, content),
                    composer,
                    ((number shr 15) and 0xe) or 0x186000,
                    46,
                )
            }
        }
    }

    /**
     * Compose calls this with the content lambda's three arguments. For kind 0 they are the
     * padding values, the composer and the changed flags; for the other kinds they are a column
     * scope, the composer and the flags. Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val values = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When the padding bits of changed are 0, the caller did not report whether the
                // padding changed. The composer then compares the padding itself and ORs in 4 if
                // it differs or 2 if it is the same. For example, changed = 0 with the same
                // padding gives dirty = 2.
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as ComposerImpl).changed(values)) 4 else 2) else changed
                // The body is skipped only when dirty masked with 0x5b equals 18 and the composer
                // allows skipping. For example, changed = 16 with the same padding gives dirty =
                // 18 and can skip. Changed = 0 gives 2 or 4, so the body always runs.
                if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The bare Modifier is reused for the inner column. Only the outer modifier
                    // takes the background colour, the rectangle shape and the padding values.
                    val baseModifier: Modifier = Modifier
                    val modifier = androidx.compose.foundation.layout.b_2.j(
                        androidx.compose.foundation.layout.c_2.c(
                            androidx.compose.foundation.layout.c_2.e(
                                androidx.compose.foundation.layout.b_2.m(
                                    androidx.compose.foundation.a_2.e(baseModifier, AppColors.screenBackground, Shapes.rectangle),
                                    values,
                                ),
                            ),
                        ),
                    )
                    // These casts restore the slot types set by the fragment constructor. A kind 0
                    // object built any other way would throw ClassCastException here.
                    val fragment = first as BadgesFragment
                    val composeView: View = second as ComposeView
                    val showBanner = third as MutableState<Boolean>
                    val showDialog = fourth as MutableState<Boolean>
                    val selectedBadgeId = fifth as MutableIntState
                    val composerImpl = composer as ComposerImpl

                    // Outer column
                    composerImpl.startReplaceableGroup(-483455358)
                    // Both columns use Top arrangement and start alignment, so the measure policy
                    // is computed twice from the same inputs.
                    val verticalArrangement = Arrangement.Top
                    val horizontalAlignment = Alignments.start
                    val columnPolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = ComposeFunctions.currentCompositeKeyHash(composerImpl)
                    val localMap = composerImpl.currentCompositionLocalMap
                    val nodeFactory = UiNodeOperations.nodeFactory
                    val materializer = androidx.compose.ui.layout.a_2.o(modifier)
                    // The applier check runs once and its result is reused for the inner column.
                    // If the applier is not an Applier, invalidApplier is called and then a
                    // NullPointerException is thrown.
                    val validApplier = composerImpl.applier is Applier<*>
                    if (!validApplier) {
                        ComposeFunctions.invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    // On first composition a new layout node is created from the factory; on
                    // recomposition the existing node is reused. For that reuse to work, every
                    // start group must be matched by its end in the same order on every pass.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = UiNodeOperations.setMeasurePolicy
                    NodeUpdates.applyUpdate(composerImpl, columnPolicy, setMeasurePolicy)
                    val setCompositionLocals = UiNodeOperations.setCompositionLocals
                    NodeUpdates.applyUpdate(composerImpl, localMap, setCompositionLocals)
                    val setCompositeKeyHash = UiNodeOperations.setCompositeKeyHash
                    // The key hash is written to the node only while inserting or when it differs
                    // from the remembered value, so an unchanged hash causes no node update.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        org.bouncycastle.math.ec.a_2.D(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    materializer.invoke(SkippableUpdaters.create(composerImpl, "composer", composerImpl), composerImpl, 0)
                    composerImpl.startReplaceableGroup(2058660585)

                    // Inner column holding the badges grid
                    composerImpl.startReplaceableGroup(-483455358)
                    val innerPolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val innerKeyHash = ComposeFunctions.currentCompositeKeyHash(composerImpl)
                    val innerLocalMap = composerImpl.currentCompositionLocalMap
                    val innerMaterializer = androidx.compose.ui.layout.a_2.o(baseModifier)
                    if (!validApplier) {
                        ComposeFunctions.invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    org.bouncycastle.math.ec.a_2.F(composerImpl, "composer", composerImpl, innerPolicy, setMeasurePolicy, composerImpl, innerLocalMap, setCompositionLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != innerKeyHash) {
                        org.bouncycastle.math.ec.a_2.D(innerKeyHash, composerImpl, innerKeyHash, setCompositeKeyHash)
                    }
                    ContentHelpers.invokeAndStartGroup(0, innerMaterializer, SkippableUpdaters.create(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
                    // The grid appears only once the collected userBadges value is non-null. While
                    // it is null, achievedAt is simply left null.
                    val userBadges = ComposeFunctions.collectAsState(fragment.viewModel.userBadges, composerImpl).value as UserBadgesResponse?
                    composerImpl.startReplaceableGroup(-2014275809)
                    val empty = SlotMarkers.empty
                    var achievedAt: String?
                    if (userBadges == null) {
                        achievedAt = null
                    } else {
                        val viewModel = fragment.viewModel
                        composerImpl.startReplaceableGroup(1157296644)
                        val selectedChanged = composerImpl.changed(selectedBadgeId)
                        var onBadgeClick = composerImpl.rememberedValue()
                        // The click callback is rebuilt only when the selectedBadgeId holder
                        // changed or when nothing has been remembered yet (the empty marker).
                        // Otherwise recompositions reuse the same instance, so the grid is not
                        // handed a new lambda each time.
                        if (selectedChanged || onBadgeClick === empty) {
                            onBadgeClick = StateLambda(20, selectedBadgeId)
                            composerImpl.updateRememberedValue(onBadgeClick)
                        }
                        composerImpl.endReplaceableGroup()
                        val badgeClickAction = onBadgeClick as Function1<*, *>
                        composerImpl.startReplaceableGroup(1157296644)
                        val bannerChanged = composerImpl.changed(showBanner)
                        val rememberedInfoClick = composerImpl.rememberedValue()
                        // The info click callback is remembered in its own group, keyed on
                        // showBanner, and built by StateActions with selector 2.
                        val onInfoClick = if (bannerChanged || rememberedInfoClick === empty) StateActions.remember(showBanner, 2, composerImpl) else rememberedInfoClick
                        composerImpl.endReplaceableGroup()
                        val infoClickAction = onInfoClick as Function0<*>
                        achievedAt = null
                        BadgesComposables.BadgesGrid(null, userBadges, viewModel, badgeClickAction, infoClickAction, composerImpl, 576, 1)
                    }
                    org.bouncycastle.math.ec.a_2.H(composerImpl, false, false, true, false)
                    composerImpl.endReplaceableGroup()

                    // For the badges screen, number is always -1. It serves as the no-selection
                    // value for both the effect and the dismiss callback.
                    val noSelection = number
                    // Keyed on the selected id, so the effect is started again whenever
                    // selectedBadgeId.intValue changes.
                    ComposeFunctions.LaunchedEffect(selectedBadgeId.intValue, SelectedBadgeEffect(noSelection, fragment, selectedBadgeId, null), composerImpl)
                    val badgeDetails = ComposeFunctions.collectAsState(fragment.viewModel.badgeDetails, composerImpl).value as UserBadgeDetailsResponse?
                    composerImpl.startReplaceableGroup(-2014274920)
                    if (badgeDetails != null) {
                        // The sheet shows only when the loaded details match the current
                        // selection, so details for an earlier badge stay hidden. For example,
                        // after badge 7 is selected, details for badge 3 are ignored until badge
                        // 7's details arrive.
                        if (badgeDetails.badgeId == selectedBadgeId.intValue) {
                            val key: Int? = noSelection
                            composerImpl.startReplaceableGroup(511388516)
                            val stateChanged = composerImpl.changed(selectedBadgeId)
                            // The non-short-circuit `or` makes both changed calls run every time.
                            // That keeps the composer's slot reads for this group the same on
                            // every pass.
                            val keysChanged = composerImpl.changed(key) or stateChanged
                            var onDismiss = composerImpl.rememberedValue()
                            if (keysChanged || onDismiss === empty) {
                                onDismiss = ClearSelectedBadge(noSelection, selectedBadgeId)
                                composerImpl.updateRememberedValue(onDismiss)
                            }
                            composerImpl.endReplaceableGroup()
                            // The two BadgeDetailsAction callbacks differ only in their selector,
                            // 0 and 1. All three actions capture the fragment.
                            BadgesComposables.BadgeDetailsSheet(
                                null,
                                badgeDetails,
                                onDismiss as Function0<*>,
                                BadgeDetailsAction(fragment, 0),
                                BadgeDetailsAction(fragment, 1),
                                BadgesFragmentAction(fragment, 1),
                                composerImpl,
                                64,
                                1,
                            )
                        }
                    }
                    composerImpl.endReplaceableGroup()

                    composerImpl.startReplaceableGroup(-2014273964)
                    // Reading showBanner.value here ties this branch to that state, so writing it
                    // recomposes the branch.
                    if (showBanner.value) {
                        val origin = BannerOrigin.BADGES
                        val viewModel = fragment.viewModel
                        val context = composeView.context
                        val userBadgeDetails = viewModel.settingsRepository.getAppSettings().userBadgeDetails
                        if (userBadgeDetails != null) {
                            achievedAt = userBadgeDetails.achievedAt
                        }
                        // A missing date falls back to "*". For example, app settings with no
                        // userBadgeDetails leave achievedAt null, and the banner shows "*".
                        val achievedDate = if (achievedAt != null) DateFormatter.formatDate(context, achievedAt) else "*"
                        composerImpl.startReplaceableGroup(1157296644)
                        val closeChanged = composerImpl.changed(showBanner)
                        val rememberedClose = composerImpl.rememberedValue()
                        // The close and action callbacks are both keyed on showBanner but
                        // remembered in separate groups with selectors 3 and 4. Each therefore
                        // keeps its own slot.
                        val onBannerClose = if (closeChanged || rememberedClose === empty) StateActions.remember(showBanner, 3, composerImpl) else rememberedClose
                        composerImpl.endReplaceableGroup()
                        val bannerCloseAction = onBannerClose as Function0<*>
                        composerImpl.startReplaceableGroup(1157296644)
                        val actionChanged = composerImpl.changed(showBanner)
                        val rememberedAction = composerImpl.rememberedValue()
                        val onBannerAction = if (actionChanged || rememberedAction === empty) StateActions.remember(showBanner, 4, composerImpl) else rememberedAction
                        composerImpl.endReplaceableGroup()
                        BannerComposables.AchievementBanner(null, origin, achievedDate, bannerCloseAction, onBannerAction as Function0<*>, composerImpl, 48, 1)
                    }
                    composerImpl.endReplaceableGroup()

                    composerImpl.startReplaceableGroup(-14188916)
                    if (showDialog.value) {
                        val viewModel = fragment.viewModel
                        val context = composeView.context
                        val userBadgeDetails = viewModel.settingsRepository.getAppSettings().userBadgeDetails
                        // Unlike the banner, the dialog reads the achieved date into its own
                        // local. Its text therefore does not depend on whether the banner branch
                        // ran first.
                        val badgeAchievedAt: String? = if (userBadgeDetails != null) userBadgeDetails.achievedAt else null
                        val achievedDate = if (badgeAchievedAt != null) DateFormatter.formatDate(context, badgeAchievedAt) else "*"
                        val userBadgesUrl = fragment.viewModel.settingsRepository.getAppSettings().userBadgesUrl
                        val badgesUrl = userBadgesUrl ?: ""
                        composerImpl.startReplaceableGroup(1157296644)
                        val dialogChanged = composerImpl.changed(showDialog)
                        val rememberedDismiss = composerImpl.rememberedValue()
                        // The dialog's dismiss callback is keyed on showDialog and built by
                        // StateActions with selector 5.
                        val onDialogDismiss = if (dialogChanged || rememberedDismiss === empty) StateActions.remember(showDialog, 5, composerImpl) else rememberedDismiss
                        composerImpl.endReplaceableGroup()
                        ComposeFunctions.BadgeDialog(null, achievedDate, badgesUrl, onDialogDismiss as Function0<*>, composerImpl, 0, 1)
                    }
                    org.bouncycastle.math.ec.a_2.H(composerImpl, false, false, true, false)
                    composerImpl.endReplaceableGroup()
                }
                return Unit
            }
            1 -> {
                // Kinds 1 and 2 both forward here, and sheetContent picks between them again by
                // kind.
                sheetContent(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            else -> {
                sheetContent(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
        }
    }
}
