/*
 * Shows a thank-you screen after an order rating, built with Compose inside a Fragment.
 * onCreateView hosts a ComposeView that calls renderThankYou. That screen fades in, plays a Lottie
 * smiley animation, shows a title and a message, and offers an OK button and a close link. Both
 * the button and the link finish the hosting activity, so dismissing this screen closes the whole
 * rating flow.
 */
package com.app.tgtg.activities.rating.thanks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.app.tgtg.R
import app.ui.theme.AppColors
import app.ui.theme.AppTypography as AppFonts
import app.ui.theme.AppTypography

class RatingThanksFragment : Fragment() {

    companion object {

        /**
         * The thank-you screen in its compiled form, on the stand-in composer: the title and message, then OK and close,
         * each of which finishes the hosting activity.
         */
        @JvmStatic
        fun m(fragment: RatingThanksFragment, composer: o0.i_2, changed: Int) {
            androidx.compose.material3.screenText(R.string.order_rating_thank_you, null, composer)
            androidx.compose.material3.screenText(R.string.order_rating_feedback_message, null, composer)
            androidx.compose.material3.screenText(android.R.string.ok, app.rating.thanks.RatingThanksAction(fragment, 1), composer)
            androidx.compose.material3.screenText(R.string.no_email_popup_close_button, app.rating.thanks.RatingThanksAction(fragment, 1), composer)
        }

        /**
         * The fragment is passed in as a parameter because this lives in the companion object,
         * which has no fragment instance of its own; it is used only to reach the activity when
         * the screen is dismissed.
         */
        @Composable
        private fun renderThankYou(ratingThanksFragment: RatingThanksFragment) {
            // The screen fades in once it has been composed for the first time
            val visible = remember { mutableStateOf(false) }
            // Tween uses its default duration of 300 ms, so alpha moves from 0 to 1 over 300 ms
            // and slows near the end. Once visible is true it never changes back, so the animation
            // runs once per composition.
            val animatedAlpha: Float by animateFloatAsState(
                if (visible.value) 1f else 0f,
                animationSpec = tween(easing = LinearOutSlowInEasing),
                label = ""
            )
            // This runs once, after the first composition. Flipping visible here rather than
            // starting it at true is what makes alpha start at 0 and animate. A ViewModel does not
            // hold the remembered state, so a recreated view fades in again.
            LaunchedEffect(Unit) {
                visible.value = true
            }
            // The asset is parsed asynchronously, so composition.value is null at first and
            // LottieAnimation draws nothing until loading finishes.
            val composition =
                rememberLottieComposition(LottieCompositionSpec.Asset("smiley_heart.json"))
            // With the default settings the animation plays a single time, moving progress from 0
            // to 1 and then stopping on the last frame.
            val progress = animateLottieCompositionAsState(composition.value)
            // Alpha is applied to the Column, so the animation, texts and buttons all fade
            // together.
            Column(
                modifier = Modifier.fillMaxSize().background(AppColors.background).alpha(animatedAlpha),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                LottieAnimation(
                    composition = composition.value,
                    progress = { progress.progress },
                    modifier = Modifier
                        .padding(top = 180.dp)
                        .width(130.dp)
                        .height(110.dp),
                    alignment = Alignment.Center,
                )
                Text(
                    text = stringResource(R.string.order_rating_thank_you),
                    modifier = Modifier
                        .padding(top = 24.dp),
                    style = TextStyle(
                        color = AppColors.textPrimary,
                        fontSize = 32.sp,
                        fontFamily = AppFonts.heading
                    )
                )
                Text(
                    text = stringResource(R.string.order_rating_feedback_message),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    style = AppTypography.body.copy(textAlign = TextAlign.Center)
                )
                // requireActivity throws if the fragment is detached. A click can only arrive
                // while the screen is shown, so the fragment is attached at that point.
                Button(
                    onClick = { ratingThanksFragment.requireActivity().finish() },
                    modifier = Modifier
                        .padding(top = 40.dp)
                        .height(40.dp)
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(24.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.buttonBackground)
                ) {
                    Text(text = stringResource(android.R.string.ok))
                }
                // The clickable sits between two paddings. The outer 8 dp stays outside the touch
                // area and the inner 16 dp lies inside it, so the tap target extends 16 dp past
                // the text on each side.
                Text(
                    text = stringResource(R.string.no_email_popup_close_button),
                    modifier = Modifier
                        .padding(8.dp)
                        .clickable {
                            ratingThanksFragment.requireActivity().finish()
                        }
                        .padding(16.dp),
                    style = AppTypography.link.copy(textAlign = TextAlign.Center)
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ComposeView is created from the fragment's context and becomes the fragment's whole
        // view, with no XML layout.
        return ComposeView(requireContext()).apply {
            setContent {
                renderThankYou(this@RatingThanksFragment)
            }
        }
    }
}
