/*
 * Supplies the small composable pieces of the invitation and order rating screens as
 * three-argument functions, with one shared instance per variant held in the companion. A caller
 * invokes an instance with a scope or modifier, the Composer and an Int of flags. invoke casts the
 * first argument to the type that the variant's render method expects and runs that method through
 * OrderComposables.runComposable. The variant number decides both which render method runs and
 * which branch inside it draws.
 */
package app.invitation.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import functions.ComposedFunction
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.ui.theme.AppColors as ColorPalette
import app.ui.theme.AppTypography as TextStylePresets
import orderui.OrderComposables
import ui.ViewModelScopes

/**
 * Composable content for invitation cards, buttons and order rating texts, selected by variant.
 */
class CardComposables(
    private val variant: Int,
) : Lambda<Any?>(3), ComposedFunction {
    
    /**
     * Draws an icon, a 16 dp gap, a text and a trailing 16 dp gap in one row with 16 dp padding.
     * Variant 0 shows the info icon with the must-be-online text. Any other variant that reaches
     * here shows the regretted icon with the sent-back text; from invoke, that is only variant 2.
     */
    @Composable
    fun renderCard(column: ColumnScope) {
        Row(modifier = Modifier.padding(16.dp)) {
            when (variant) {
                0 -> {
                    Image(
                        painter = painterResource(R.drawable.system_icon_info_full),
                        contentDescription = null,
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    Text(
                        text = stringResource(R.string.orderview_delegate_have_to_be_online_to_disable_invitation_snackbar),
                        style = TextStylePresets.TextStyle15,
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                }
                else -> {
                    Image(
                        painter = painterResource(R.drawable.invitation_regretted),
                        contentDescription = null,
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    Text(
                        text = stringResource(R.string.main_delegate_collection_invitation_sent_back),
                        style = TextStylePresets.TextStyle15,
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                }
            }
        }
    }
    
    /**
     * Variants 1 and 3 draw an elevated card with rounded corners, filled by a settings lambda.
     * Variant 4 draws a centered success column. Any other variant draws nothing.
     */
    @Composable
    fun renderAnimatedVisibility(animatedVisibility: AnimatedVisibilityScope) {
        when (variant) {
            1, 3 -> {
                // Variant 1 fills the card with settingsLambdaC and leaves 16 dp below it, while
                // variant 3 uses settingsLambdaE and leaves 32 dp. The content lambda passes the
                // card's column scope on with the current composer and zero flags.
                Card(
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = if (variant == 3) 0.dp else 0.dp,
                            end = 16.dp,
                            bottom = if (variant == 3) 32.dp else 16.dp,
                        )
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = ColorPalette.Color24),
                    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
                    border = null,
                    content = { (if (variant == 1) SettingsLambdas.settingsLambdaC else SettingsLambdas.settingsLambdaE).invoke(this, currentComposer, 0) },
                )
            }
            4 -> {
                // The fixed 400 dp height, combined with centered arrangement and alignment, puts
                // the success image and text in the middle of that area, 40 dp apart.
                Column(
                    modifier = Modifier
                        .height(400.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        painter = painterResource(R.drawable.invitation_success),
                        contentDescription = null,
                    )
                    Spacer(modifier = Modifier.height(40.dp))
                    Text(
                        text = stringResource(R.string.orderview_delegate_accept_invitation_accepted),
                        style = TextStylePresets.TextStyle03,
                    )
                }
            }
        }
    }
    
    /**
     * Chooses only the button label: 5 gives accept, 6 gives disable and 7 gives send back. Every
     * other variant, such as 10 from invoke, gets the centered see-impact text in another style.
     */
    @Composable
    fun renderButton(row: RowScope) {
        when (variant) {
            5 -> {
                Text(
                    text = stringResource(R.string.orderview_delegate_accept_invitation_cta_accept),
                    style = TextStylePresets.TextStyle21,
                )
            }
            6 -> {
                Text(
                    text = stringResource(R.string.orderview_delegate_disable_invitation_cta_btn),
                    style = TextStylePresets.TextStyle21,
                )
            }
            7 -> {
                Text(
                    text = stringResource(R.string.orderview_delegate_send_invitation_bottomsheet_send_back_btn),
                    style = TextStylePresets.TextStyle21,
                )
            }
            else -> {
                Text(
                    text = stringResource(R.string.order_rating_see_impact),
                    style = TextStylePresets.TextStyle20.copy(textAlign = TextAlign.Center),
                )
            }
        }
    }
    
    /**
     * Variant 8 passes the bag-content question and its highlighted part to renderRating, and
     * variant 9 passes the collection-experience pair. Both strings of a pair come from the same
     * variant test, so they stay matched.
     */
    @Composable
    fun renderRatingText(modifier: Modifier) {
        when (variant) {
            8, 9 -> ViewModelScopes.renderRating(
                modifier,
                stringResource(if (variant == 8) R.string.order_rating_bag_content else R.string.order_rating_experience_during_collection),
                stringResource(if (variant == 8) R.string.order_rating_bag_content_to_highlight else R.string.order_rating_experience_to_highlight),
            )
            else -> Unit
        }
    }
    
    /**
     * p1 must have the type that the variant's method takes: a ColumnScope for 0 and 2, an
     * AnimatedVisibilityScope for 1, 3 and 4, a Modifier for 8 and 9, and a RowScope for 5 to 7
     * and any other variant. p2 must be a Composer and p3 an Int, or a cast fails with
     * ClassCastException. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // The variants' composables run on the composer the caller hands in.
        OrderComposables.runComposable(p2 as Composer, p3 as Int) {
        when (variant) {
            0, 2 -> renderCard(p1 as ColumnScope)
            1, 3, 4 -> renderAnimatedVisibility(p1 as AnimatedVisibilityScope)
            5, 6, 7 -> renderButton(p1 as RowScope)
            8, 9 -> renderRatingText(p1 as Modifier)
            else -> renderButton(p1 as RowScope)
        }
        }
        return Unit
    }
    
    /**
     * Each constant is built with its variant number, 0 to 10, so its branches in invoke and the
     * render methods follow that number as traced above, not the constant's name.
     */
    companion object {
        @JvmField
        val CARD_SYSTEM_INFO = CardComposables(0)
        @JvmField
        val ANIMATED_VISIBILITY_CARD = CardComposables(1)
        @JvmField
        val CARD_WITH_SUCCESS = CardComposables(2)
        @JvmField
        val ANIMATED_VISIBILITY_SUCCESS = CardComposables(3)
        @JvmField
        val ANIMATED_VISIBILITY_ACCEPTED = CardComposables(4)
        @JvmField
        val BUTTON_ACCEPT = CardComposables(5)
        @JvmField
        val BUTTON_DISABLE = CardComposables(6)
        @JvmField
        val BUTTON_SEND_BACK = CardComposables(7)
        @JvmField
        val TEXT_BAG_CONTENT = CardComposables(8)
        @JvmField
        val TEXT_EXPERIENCE = CardComposables(9)
        @JvmField
        val TEXT_IMPACT = CardComposables(10)
    }
}
