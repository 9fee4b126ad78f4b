/*
 * Shows the closing screen of the demographics flow: an animated smiley, a thank-you title and
 * message, a done button and an account link, built with Compose inside a ComposeView.
 * onCreateView first writes an empty screen list into the demographics settings through the
 * activity-scoped view model, then hosts ThanksScreen. ThanksScreen fades its column in on first
 * composition while the animation plays. Both actions pop the back stack through the intro
 * fragment, and the account link then opens the account screen.
 */
package com.app.tgtg.activities.demographics.thanks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.app.tgtg.MainNavigationDirections
import com.app.tgtg.R
import com.app.tgtg.activities.demographics.DemographicsViewModel
import app.ui.theme.AppColors as TGTGColorPalette
import app.ui.theme.AppTypography as TGTGFonts
import app.ui.theme.AppTypography as TGTGTypography

class DemographicsThanksFragment : Fragment() {

    companion object {
        /**
         * [ThanksScreen] in its compiled form, on the stand-in composer: the thank-you title and message, done (leaves
         * the demographics flow) and the link to the account (leaves it and opens the account).
         */
        @JvmStatic
        fun m(fragment: DemographicsThanksFragment, composer: o0.i_2, changed: Int) {
            androidx.compose.material3.screenText(R.string.demographics_thank_you, null, composer)
            androidx.compose.material3.screenText(R.string.demographics_thank_you_message, null, composer)
            // Index 0 selects the done action; the account link below uses index 1, in the same
            // order as the buttons in ThanksScreen.
            androidx.compose.material3.screenText(R.string.demographics_done, demographics.DemographicsThanksAction(fragment, 0), composer)
            androidx.compose.material3.screenText(R.string.demographics_account, demographics.DemographicsThanksAction(fragment, 1), composer)
        }
    }

    /**
     * Scoped to the host activity, so every fragment in that activity that asks for
     * DemographicsViewModel gets this same instance and repository.
     */
    private val viewModel by activityViewModels<DemographicsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Runs on every view creation, including a return to this fragment or a configuration
        // change, so the settings end up with an empty screen list before the UI is shown.
        viewModel.demographicsRepo.getSettings().setDemographicScreens(listOf())
        return ComposeView(requireContext()).apply {
            setContent {
                ThanksScreen()
            }
        }
    }

    @Composable
    fun ThanksScreen() {
        // Starts false so the first frame is drawn at alpha 0. It is kept with remember rather
        // than saved state, so the fade plays again whenever the composition is rebuilt.
        val animatedAlpha = remember { mutableStateOf(false) }
        // Default tween goes from 0 to 1 once the flag flips; the label only names the animation
        // for tooling.
        val alpha by animateFloatAsState(
            targetValue = if (animatedAlpha.value) 1f else 0f,
            animationSpec = tween(), label = ""
        )
        // Fade the screen in once it enters composition
        LaunchedEffect(Unit) {
            animatedAlpha.value = true
        }
        // The asset loads asynchronously, so the composition is null until it is ready and nothing
        // is drawn in its place until then.
        val composition by rememberLottieComposition(LottieCompositionSpec.Asset("smiley_heart.json"))
        // With default arguments the animation plays through once, from progress 0 to 1, and then
        // holds its last frame.
        val progress by animateLottieCompositionAsState(composition)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(TGTGColorPalette.lightCream)
                .alpha(alpha),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier
                    .padding(top = 180.dp)
                    .size(130.dp)
                    .width(110.dp),
                alignment = Alignment.Center
            )
            Text(
                text = stringResource(R.string.demographics_thank_you),
                modifier = Modifier
                    .padding(top = 16.dp),
                style = TextStyle(
                    color = TGTGColorPalette.contentDefault,
                    fontSize = 48.sp,
                    fontFamily = TGTGFonts.headline
                )
            )
            Text(
                text = stringResource(R.string.demographics_thank_you_message),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                style = TGTGTypography.body1.copy(textAlign = TextAlign.Center)
            )
            // popBackStack with inclusive true removes every entry above the intro fragment and
            // the intro fragment itself, leaving the demographics flow entirely; if the intro is
            // not on the stack, nothing is popped.
            Button(
                onClick = {
                    findNavController().popBackStack(R.id.demographicsIntroFragment, true)
                },
                modifier = Modifier
                    .padding(top = 48.dp)
                    .height(40.dp)
                    .width(280.dp),
                shape = RoundedCornerShape(24.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = TGTGColorPalette.buttonBackground,
                ),
            ) {
                Text(text = stringResource(R.string.demographics_done))
            }
            // Padding of 8 dp before clickable stays outside the touch area, while the 16 dp after
            // it enlarges the tappable region around the text.
            Text(
                text = stringResource(R.string.demographics_account),
                modifier = Modifier
                    .padding(8.dp)
                    .clickable {
                        // Popping must come first. Popping to the intro after navigating would
                        // also remove the account screen, because it would sit above the intro on
                        // the stack.
                        findNavController().popBackStack(R.id.demographicsIntroFragment, true)
                        // Uses the global action from the main navigation graph, so it resolves
                        // from whatever destination is current once the flow has been popped.
                        findNavController().navigate(MainNavigationDirections.toAccount())
                    }
                    .padding(16.dp),
                style = TGTGTypography.button1.copy(
                    textDecoration = TextDecoration.None,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
