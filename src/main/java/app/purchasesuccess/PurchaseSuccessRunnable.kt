/*
 * Runnable that carries out one post-purchase UI step, chosen by a type code. Code 0 animates the
 * manufacturer view, and code 1 reveals the sharing screen. Codes 2 and 3 mark loading and
 * refreshing, then start a view-model coroutine on the IO dispatcher, either for tracking or for
 * preparing an Instagram share. Code 4 swaps the negative button for the positive one, and any
 * other code wires the recommendation buttons. Codes 1 and 4 return early on a null binding, while
 * code 0 and the default branch assert theirs with `!!`.
 */
package app.purchasesuccess

import android.os.Handler
import android.os.Looper
import android.transition.TransitionManager
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import android.widget.Button
import androidx.lifecycle.viewModelScope
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessFragment
import app.ui2.BounceInterpolator
import app.ui2.AnimationCallbacks
import app.util.setSafeOnClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PurchaseSuccessRunnable(private  val fragment : PurchaseSuccessFragment, val  types : Int) : Runnable
{
    override fun run() {
        when (types)
        {
            0 ->
            {
                this.fragment.manufacturerBinding!!.animationView.playAnimation()

                this.fragment.manufacturerBinding?.let { binding ->
                    val contentView = binding.contentView
                    contentView.animate().alpha(1f).setDuration(200)

                    // Width grows from 0.6 to 1 and height from 0.25 to 1, pivoting at the bottom
                    // centre. The bounce runs 800 ms, and `fillAfter` holds the final frame.
                    val scaleAnim = ScaleAnimation(
                        0.6f, 1f,
                        0.25f, 1.0f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 1f
                    )

                    scaleAnim.duration = 800
                    scaleAnim.interpolator = BounceInterpolator()
                    scaleAnim.fillAfter = true
                    contentView.startAnimation(scaleAnim)


                    // Squashes the image height to 80%, starting 2500 ms from now and lasting 300
                    // ms, so it ends at 2800 ms.
                    val anim2 = ScaleAnimation(1f, 1f, 1f, 0.8f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 1f)
                    anim2.duration = 300
                    anim2.interpolator = LinearInterpolator()
                    anim2.startOffset = 2500
                    binding.imageView.startAnimation(anim2)

                    // Restores the height from 80% to full with an overshoot.
                    val anim3 = ScaleAnimation(1f, 1f, 0.8f, 1f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 1f)
                    anim3.duration = 300
                    anim3.interpolator = OvershootInterpolator()

                    // Posted at 2800 ms, so this begins as the squash ends. The binding is re-read
                    // in the callback, so nothing happens if the view is gone by then.
                    Handler(Looper.getMainLooper()).postDelayed({
                        this.fragment.manufacturerBinding?.imageView?.startAnimation(anim3)
                    }, 2800)
                }
            }
            1 ->
            {
                val binding = this.fragment.sharingBinding ?: return

                val shareView: View = binding.quaternaryView
                shareView.animate().alpha(1f).setDuration(200)
                // Width goes 0.4 to 0.9 and height 0.5 to 1.2, pivoting at the centre, 80% down.
                val anim = ScaleAnimation(0.4f, 0.9f, 0.5f, 1.20f,
                    Animation.RELATIVE_TO_SELF, 0.50f,
                    Animation.RELATIVE_TO_SELF, 0.80f)
                anim.duration = 300;
                anim.fillAfter = true;
                // `fillAfter` holds the end frame until this end callback clears the animation,
                // returning the view to its laid-out size.
                anim.setAnimationListener(AnimationCallbacks(onEndCallback = { binding.quaternaryView.clearAnimation() }))
                shareView.startAnimation(anim)

                // Fade the remaining views in one after another
                val views = arrayListOf<View>(binding.description, binding.tvHashTag, binding.sharingLayout, binding.btnNegative)
                for (index in 0 until views.size) {
                    // With four views, the delays are 800, 1100, 1400 and 1700 ms, each followed
                    // by a 300 ms fade.
                    views[index].animate().alpha(1f).setDuration(300).setStartDelay(800L + index * 300)
                }
            }
            2 ->
            {
                val model = this.fragment.purchaseSuccessViewModel
                // Sets loading to true only if it is not already true; a null value counts as not
                // true. Refreshing is set on every run.
                if (model.loadingEvent.value != null && model.loadingEvent.value!!) Unit
                else model.loadingEvent.value = true

                model.refreshingEvent.value = true
                // Runs tracking on the IO dispatcher inside `viewModelScope`, so it is cancelled
                // when the view model is cleared.
                model.viewModelScope.launch(Dispatchers.IO) { model.trackPurchaseSuccess() }
            }
            3 ->
            {
                val model = this.fragment.purchaseSuccessViewModel
                if (model.loadingEvent.value != null && model.loadingEvent.value!!) Unit
                else model.loadingEvent.value = true

                model.refreshingEvent.value = true
                // `shareImageSuspend` switches back to the main dispatcher itself before emitting
                // the share intent.
                model.viewModelScope.launch(Dispatchers.IO) { model.shareImageSuspend() }
            }
            4 ->
            {
                // After this null check, the `!!` calls below rely on the binding staying set for
                // the rest of this synchronous run.
                this.fragment.sharingBinding ?: return
                // Animates the visibility changes made below within `quinaryView`.
                TransitionManager.beginDelayedTransition( this.fragment.sharingBinding!!.quinaryView )
                // INVISIBLE keeps the button's layout space; it is also made unclickable, so
                // hidden taps do nothing.
                this.fragment.sharingBinding!!.btnNegative.visibility = View.INVISIBLE
                this.fragment.sharingBinding!!.btnNegative.isClickable = false
                this.fragment.sharingBinding!!.btnPositive.visibility = View.VISIBLE
            }
            else ->
            {
                val recommendationBinding: View = this.fragment.recommendationBinding!!.root
                val negativeButton = recommendationBinding.findViewById<Button>(R.id.btnNegative)
                val browseMnuButton = recommendationBinding.findViewById<Button>(R.id.btnBrowseMnu)

                // The negative button re-enables the buttons, and the browse button dismisses.
                // Both mirror `PurchaseSuccessLambda`'s click codes. The `!!` throws if either id
                // is missing from the layout.
                negativeButton!!.setSafeOnClickListener {
                    PurchaseSuccessFragment.setButtonsClickable(this.fragment)
                }

                browseMnuButton!!.setSafeOnClickListener {
                    this.fragment.postPurchaseViewModel.dismissRequested = true
                    this.fragment.postPurchaseViewModel.dismiss( false )
                }
            }

        }
    }
}
