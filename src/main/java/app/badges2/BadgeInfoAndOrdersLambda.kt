/*
 * Draws the contents of a column for one of two cards, chosen by kind: a badge info dialog with a
 * close icon and a tappable link, or a profile orders card listing the latest completed order and
 * the pending orders, with an empty state when there are no orders. The primary constructor is
 * private, so only the two secondary constructors create instances. Each one fixes kind together
 * with what data, onClick and extra hold, and the casts in invoke depend on that pairing.
 */
package app.badges2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.app.tgtg.R
import com.app.tgtg.model.remote.profile.ProfilePageOrders
import com.google.android.gms.internal.measurement.k4_2
import app.deeplink.DeepLinkActions
import modifiers.onTap
import orders.OrderCard
import orders.PendingOrderCard
import profile.ProfileOrdersButtons
import app.ui.theme.AppColors as ColorPalette
import theme.TextStyles

/** Card content: the badge info dialog (kind 0) or the profile orders card (kind 1). */
class BadgeInfoAndOrdersLambda private constructor(
    val kind: Int,
    val data: Any?,
    val onClick: () -> Unit,
    val changed: Int,
    val extra: Any?
) : @Composable ColumnScope.() -> Unit {

    /**
     * Orders card constructor: sets kind to 1, stores the nullable orders in data, the show-orders
     * callback in onClick and the empty-state callback in extra.
     */
    constructor(
        orders: ProfilePageOrders?,
        onShowOrders: () -> Unit,
        changed: Int,
        onEmptyClick: () -> Unit
    ) : this(1, orders, onShowOrders, changed, onEmptyClick)

    @Composable
    override fun invoke(scope: ColumnScope) {
        // Any kind other than 0 takes the orders branch, though the constructors only ever set 0
        // or 1.
        when (kind) {
            0 -> {
                // These casts hold because only the dialog constructor sets kind 0, and it stores
                // the name in data and the link in extra; any other pairing would throw
                // ClassCastException here.
                val badgeDefinitionName = data as String
                val orderIconUrl = extra as String

                // Box stacks its children, so the close icon below is drawn over the top-end
                // corner of the padded column instead of taking a row of its own.
                Box(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                    // Tapping the icon calls onClick, which the dialog constructor set to the
                    // close callback.
                    Image(
                        painter = painterResource(R.drawable.system_icon_close_neutral_80),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(dimensionResource(R.dimen.spacing_16))
                            .align(Alignment.TopEnd)
                            .onTap { onClick() }
                    )
                    // The padded column holds the centred header and the two illustrated body
                    // rows.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(dimensionResource(R.dimen.spacing_24))
                    ) {
                        Text(
                            text = stringResource(R.string.badges_page_info_header),
                            modifier = Modifier.fillMaxWidth(),
                            style = TextStyles.dialogHeader.copy(
                                color = ColorPalette.dialogText,
                                textAlign = TextAlign.Center
                            )
                        )
                        // Each body row puts an illustration before its text, with 16 spacing
                        // between them, and aligns both by baseline.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(top = dimensionResource(R.dimen.spacing_16))
                        ) {
                            Image(
                                painter = painterResource(R.drawable.gfx_badges_info_dialog_body_1),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(end = dimensionResource(R.dimen.spacing_16))
                                    .alignByBaseline()
                            )
                            // String.format fills the resource's format placeholders with
                            // badgeDefinitionName, using the default locale.
                            Text(
                                text = String.format(
                                    stringResource(R.string.badges_page_info_body_1),
                                    badgeDefinitionName
                                ),
                                modifier = Modifier.alignByBaseline(),
                                style = TextStyles.body.copy(
                                    color = ColorPalette.dialogText,
                                    textAlign = TextAlign.Start
                                )
                            )
                        }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(top = dimensionResource(R.dimen.spacing_16))
                        ) {
                            Image(
                                painter = painterResource(R.drawable.gfx_badges_info_dialog_body_2),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(end = dimensionResource(R.dimen.spacing_16))
                                    .alignByBaseline()
                            )
                            // k4_2.s receives the body text, a bold 16sp primary-colour span style
                            // and orderIconUrl; its result is treated as an annotated string,
                            // whose annotations the click handler below reads.
                            val infoText = k4_2.s(
                                stringResource(R.string.badges_page_info_body_2),
                                SpanStyle(
                                    color = ColorPalette.primary,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold
                                ),
                                orderIconUrl
                            )
                            // LocalUriHandler can only be read during composition, so it is
                            // captured here and closed over by the click lambda, which runs
                            // outside composition.
                            val uriHandler = LocalUriHandler.current
                            // On a tap, the handler queries annotations at the tapped character
                            // offset and opens the first one's item as a URI; taps on text with no
                            // annotation do nothing.
                            ClickableText(
                                text = infoText,
                                modifier = Modifier.alignByBaseline(),
                                onClick = { offset ->
                                    infoText.getStringAnnotations(offset, offset)
                                        .firstOrNull()
                                        ?.let { annotation -> uriHandler.openUri(annotation.item) }
                                }
                            )
                        }
                    }
                }
            }
            else -> {
                // badgeTitle holds the nullable orders stored by the orders constructor, and null
                // selects the empty state below.
                val badgeTitle = data as ProfilePageOrders?
                val onDragTrigger = onClick
                // dragTriggerMillis holds the empty-state callback and is invoked only by the
                // empty-state button, while onDragTrigger is the show-orders callback.
                val dragTriggerMillis = extra as () -> Unit

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The let block ends with the TextButton call, which returns Unit rather than
                    // null, so the run fallback executes only when the orders are null.
                    badgeTitle?.let { orders ->
                        Text(
                            text = stringResource(R.string.profile_page_orders_card_header),
                            modifier = Modifier
                                .padding(dimensionResource(R.dimen.spacing_16))
                                .fillMaxWidth(),
                            style = TextStyles.cardHeader.copy(
                                color = ColorPalette.primary,
                                textAlign = TextAlign.Center
                            )
                        )
                        // No card is drawn when there is no latest completed order; the order is
                        // passed wrapped in a lambda along with the ORDER deep-link action.
                        orders.latestCompletedOrder?.let { completedOrder ->
                            OrderCard(
                                DeepLinkActions.ORDER,
                                Modifier.fillMaxWidth().wrapContentHeight(),
                                { completedOrder }
                            )
                        }
                        // A null pending list hides the row entirely, while an empty list yields a
                        // row with no cards; otherwise each order gets one PendingOrderCard in a
                        // horizontally scrolling lazy row.
                        orders.pendingOrders?.let { pendingOrders ->
                            LazyRow(
                                modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_16))
                            ) {
                                items(pendingOrders) { order -> PendingOrderCard(order) }
                            }
                        }
                        // This button shows for every non-null orders value and calls the
                        // show-orders callback given to the orders constructor.
                        TextButton(
                            onClick = onDragTrigger,
                            content = ProfileOrdersButtons.showOrders
                        )
                    } ?: run {
                        // No orders yet: show the empty state instead
                        Image(
                            painter = painterResource(R.drawable.gfx_profile_orders_empty_card_header),
                            contentDescription = null,
                            modifier = Modifier.padding(
                                start = dimensionResource(R.dimen.spacing_16),
                                top = dimensionResource(R.dimen.spacing_16),
                                end = dimensionResource(R.dimen.spacing_16)
                            )
                        )
                        // The empty-state image and text are padded on start, top and end only, so
                        // the button below supplies the bottom spacing.
                        Text(
                            text = stringResource(R.string.profile_page_orders_empty_card_body),
                            modifier = Modifier
                                .padding(
                                    start = dimensionResource(R.dimen.spacing_16),
                                    top = dimensionResource(R.dimen.spacing_16),
                                    end = dimensionResource(R.dimen.spacing_16)
                                )
                                .fillMaxWidth(),
                            style = TextStyles.body.copy(
                                color = ColorPalette.cardBodyText,
                                textAlign = TextAlign.Center
                            )
                        )
                        // Calls the empty-state callback stored in extra; its vertical padding
                        // separates it from the text above and from the card's bottom edge.
                        Button(
                            onClick = { dragTriggerMillis() },
                            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_16)),
                            colors = ButtonDefaults.buttonColors(containerColor = ColorPalette.primary),
                            contentPadding = ButtonDefaults.TextButtonContentPadding,
                            content = ProfileOrdersButtons.emptyButton
                        )
                    }
                }
            }
        }
    }

    /**
     * Dialog constructor: sets kind to 0, stores the badge definition name in data, the close
     * callback in onClick and the link for the info text in extra.
     */
    constructor(
        onClose: () -> Unit,
        badgeDefinitionName: String,
        orderIconUrl: String,
        changed: Int
    ) : this(0, badgeDefinitionName, onClose, changed, orderIconUrl)
}
