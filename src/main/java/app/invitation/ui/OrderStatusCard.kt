/*
 * Draws an order's status block: a padded column whose first child is a full-width row with an
 * icon and a label picked from the order state, and whose second child is a rounded card holding
 * OrderDetailsCard. The column and the row are built by hand as layout nodes. Each node sits
 * inside nested replaceable groups, and these must close in exact reverse order of opening. The
 * icon and the label depend only on order.state, isOwner and isRedeemed; every other value is
 * handed to the card.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.invitation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.cardColors
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState
import kotlin.jvm.internal.Lambda
import app.ui.theme.AppColors as ColorPalette
import app.ui.theme.AppTypography as TextStylePresets

class OrderStatusCard(
    val order: Order?,
    val isOwner: Boolean,
    val isRedeemed: Boolean,
    val timestamp: Long?,
    val isRefundable: Boolean?,
    val onShowDetails: () -> Unit,
    val onAction: () -> Unit,
    val flags: Int,
    val extraFlags: Int,
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // spacing is used both as the column padding and as the gap before the label.
            val spacing = 4.dp
            val columnModifier = Modifier.padding(spacing)
            // Column holding the status row and the order card
            composer.startReplaceableGroup(-483455358)
            // The measure policy stacks children from the top and aligns them to the start; it is
            // read outside the node group and then applied to the node below.
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
            composer.startReplaceableGroup(-1323940314)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val nodeFactory = ComposeUiNode.Constructor
            val columnContent = modifierMaterializerOf(columnModifier)
            // hasApplier is computed once and reused for the row, since both nodes are emitted
            // through the same composer; invalidApplier raises an error when the applier is not an
            // Applier.
            val hasApplier = composer.applier is Applier<*>
            if (!hasApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created from ComposeUiNode.Constructor only while inserting; on later
            // passes the existing node is reused, so its measure policy, locals and key hash are
            // only updated.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // Updater.set writes the value to the node only when inserting or when the value
            // differs from the stored one, so repeated passes with the same policy do no work.
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash follows the same rule by hand: it is stored in the slot table and
            // applied only on insertion or when it has changed.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(columnKeyHash, setKeyHash)
            }
            // Materializes the padding modifier onto the column node before any child is emitted.
            columnContent(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)

            // Row with the state icon and the state label
            val rowSpacing = 10.dp
            val rowModifier = Modifier.padding(top = rowSpacing, bottom = rowSpacing).fillMaxWidth()
            composer.startReplaceableGroup(693286680)
            val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer)
            composer.startReplaceableGroup(-1323940314)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowContent = modifierMaterializerOf(rowModifier)
            if (!hasApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                composer.updateRememberedValue(rowKeyHash)
                composer.apply(rowKeyHash, setKeyHash)
            }
            rowContent(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)

            // When the order or its state is null, the group below stays empty and the row has
            // neither icon nor label.
            val state = order?.state
            composer.startReplaceableGroup(-1884160372)
            if (state != null) {
                // The cancelled icon is the default and is kept by the empty CANCELLED and EXPIRED
                // branch; any state not listed, such as INFO, clears it, so no image is drawn.
                var iconRes: Int? = R.drawable.system_icon_cancelled
                when (state) {
                    OrderState.REDEEMED -> iconRes = R.drawable.system_icon_collected
                    OrderState.CANCELLED, OrderState.EXPIRED -> {}
                    OrderState.UNREDEEMED -> iconRes = R.drawable.system_icon_unredeemed
                    OrderState.UNCOLLECTED -> iconRes = R.drawable.system_icon_uncollected
                    OrderState.REFUNDED, OrderState.PARTIALLY_REFUNDED -> iconRes = R.drawable.system_icon_refunded
                    else -> iconRes = null
                }
                composer.startReplaceableGroup(1531661173)
                if (iconRes != null) {
                    Image(painterResource(iconRes, composer), null, null, null, null, 0.0f, null, composer, 56, 124)
                }
                composer.endReplaceableGroup()

                // INFO gets a label but no icon, and states that are not listed get neither.
                var labelRes: Int? = null
                when (state) {
                    OrderState.INFO -> labelRes = R.string.orderview_delegate_label_info_state
                    OrderState.REDEEMED -> labelRes = when {
                        // Traced: isOwner true with isRedeemed false gives the owner text;
                        // isRedeemed true gives the plain redeemed text whatever isOwner is; both
                        // false gives the collecting-user text.
                        !isRedeemed && isOwner -> R.string.orderview_delegate_redeemed_as_owner
                        isRedeemed -> R.string.order_status_state_redeemed
                        else -> R.string.orderview_delegate_redeemed_as_collecting_user
                    }
                    OrderState.CANCELLED, OrderState.EXPIRED -> labelRes = R.string.order_status_state_cancelled
                    OrderState.UNREDEEMED -> labelRes = R.string.order_status_state_unredeemed
                    OrderState.UNCOLLECTED -> labelRes = R.string.order_status_state_uncollected
                    OrderState.REFUNDED, OrderState.PARTIALLY_REFUNDED -> labelRes = R.string.order_status_state_refunded
                    else -> {}
                }
                if (labelRes != null) {
                    val label = stringResource(labelRes, composer)
                    val style = TextStylePresets.statusLabel
                    // The label is padded from the icon by spacing and styled with
                    // TextStylePresets.statusLabel.
                    Text(
                        label,
                        Modifier.padding(start = spacing),
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        48,
                        1572864,
                        65532,
                    )
                }
            }
            // These four calls close, in order, the state group, the row's content group, the row
            // node and the row's two layout groups; adding or removing one leaves the composer
            // unbalanced.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // The card spans the full width with 12.dp corners and the cardBackground color. Its
            // content is an OrderDetailsCard keyed through composableLambda, which receives
            // isRefundable in its isRedeemed slot, onShowDetails as onCancel and onAction as
            // onDetails.
            Card(
                Modifier.fillMaxWidth(),
                RoundedCornerShape(12.dp),
                CardDefaults.cardColors(ColorPalette.cardBackground, composer, 6, 14),
                null,
                null,
                composableLambda(
                    composer,
                    1567410570,
                    OrderDetailsCard(timestamp, isRefundable, order, onShowDetails, onAction, flags, extraFlags),
                ),
                composer,
                196614,
                24,
            )
            // Closes the column's content group, its node and its two layout groups, in reverse of
            // the order in which they were opened at the top.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
