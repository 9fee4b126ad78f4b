/*
 * A single callable whose behaviour is chosen by a type code. Codes 0 and 3 treat the argument as
 * a finished Animation, and every other code treats it as a clicked View. Type 3 replays a
 * shrink-in scale on the recommendation image. When that ends, a new instance with code 0 moves
 * the root layout to the second scene. That scene's transition listener then adds and wires the
 * sharing buttons.
 */
package app.purchasesuccess

import android.os.Handler
import android.os.Looper
import android.transition.AutoTransition
import android.transition.Scene
import android.transition.TransitionManager
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessFragment
import app.ui2.AnimationCallbacks
import com.app.tgtg.R

class PurchaseSuccessLambda(private val fragment : PurchaseSuccessFragment, private val types : Int) : (Any?) -> Unit
{
    private fun handleClick(v : View )
    {
        when (types)
        {
            // Clicks with codes 1, 2, 4, 5 or 6 make the fragment's buttons clickable again. Any
            // other code dismisses the post-purchase flow.
            1, 4, 5, 6, 2 -> PurchaseSuccessFragment.setButtonsClickable(fragment)
            else ->
            {
                // The dismiss flag is set first, so it already reads true when `dismiss(false)`
                // runs.
                this.fragment.postPurchaseViewModel.dismissRequested = true
                this.fragment.postPurchaseViewModel.dismiss(false)
            }

        }
    }

    private fun handleAnimationEnd( animation : Animation )
    {
        when (types)
        {
            0 ->
            {
                val rootView = fragment.recommendationBinding!!.rootLayout
                val secondScene = Scene.getSceneForLayout(rootView, R.layout.purchase_success_recc_scene2, fragment.requireContext())
                // Posting with a zero delay defers the scene change to a later main-looper pass,
                // after this animation callback has returned.
                Handler(Looper.getMainLooper()).postDelayed({
                    TransitionManager.go(secondScene, AutoTransition().addListener(SharingTransitionListener(fragment)))
                }, 0L)
            }
            else ->
            {
                val imageView: ImageView = this.fragment.recommendationBinding!!.root.findViewById(R.id.image)
                // Scales the image from 1.8 times down to its own size. The pivot sits at the
                // horizontal centre and the top edge. With `fillAfter` false, the image keeps no
                // transformed state after the 200 ms run.
                val anim = ScaleAnimation(1.80f, 1f, 1.80f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.0f)
                anim.duration = 200
                anim.fillAfter = false
                // Chains to code 0, so the scene change starts only after this scale finishes.
                anim.setAnimationListener(AnimationCallbacks(onEndCallback = PurchaseSuccessLambda(fragment, 0)))
                imageView.startAnimation(anim)
            }
        }
    }

    override fun invoke(p1: Any?)
    {
        when (types)
        {
            0, 3 -> handleAnimationEnd(p1 as Animation )
            // Every code other than 0 and 3 ends in `handleClick`, which makes its own split
            // between 1, 2, 4, 5, 6 and the rest.
            1, 4, 5, 6, 2 -> handleClick(p1 as View )
            else -> handleClick(p1 as View )
        }
    }
}
