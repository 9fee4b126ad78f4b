/*
 * Animation callback whose kind number, fixed at construction, selects what happens to the owning
 * fragment's views and state. Kinds 0 and 2 hide a view and set its alpha back to 1. Kinds 3 to 5
 * make a view visible at alpha 0. Kind 1 resets the cluster renderer if it exists, and any other
 * kind sets hasMoreLiveData to false.
 */
package app.browse.map

import jalrilin.JalriLinFragment
import android.animation.Animator
import android.view.View
import animation.AnimationCallback

class BrowseAnimatorListener(
    private val owner: JalriLinFragment,
    private val kind: Int
): AnimationCallback {

    override fun onAnimation(animation: Any?) {
        when (kind) {
            0 -> {
                // Every branch casts the argument to Animator first, so a null or non-Animator
                // argument throws before any view is touched.
                val anim = animation as Animator
                // binding!! throws a NullPointerException if the owner's binding is null when the
                // callback fires.
                owner.binding!!.recyclerView.visibility = View.GONE
                // Alpha returns to 1 while hidden, so the list is opaque if it is later shown
                // without a fade.
                owner.binding!!.recyclerView.alpha = 1f
                owner.isReady = false
                owner.browseViewModel.hasMoreLiveData.value = true
            }
            1 -> {
                val anim = animation as Animator
                // The renderer may not be set up yet when the animation ends
                val renderer = try {
                    owner.clusterRenderer
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                renderer?.reset()
            }
            2 -> {
                val anim = animation as Animator
                owner.binding!!.contentLayout.alpha = 1f
                owner.binding!!.contentLayout.visibility = View.GONE
            }
            3 -> {
                val anim = animation as Animator
                // Setting alpha 0 before VISIBLE lets the layout appear transparent, so an alpha
                // animation can fade it in without a flash.
                owner.binding!!.locationLayout.alpha = 0f
                owner.binding!!.locationLayout.visibility = View.VISIBLE
            }
            4 -> {
                val anim = animation as Animator
                owner.binding!!.contentLayout.alpha = 0f
                owner.binding!!.contentLayout.visibility = View.VISIBLE
            }
            5 -> {
                val anim = animation as Animator
                owner.binding!!.recyclerView.alpha = 0f
                owner.binding!!.recyclerView.visibility = View.VISIBLE
            }
            else -> {
                // Reached for every kind outside 0 to 5, including negative ones.
                val anim = animation as Animator
                owner.browseViewModel.hasMoreLiveData.value = false
            }
        }
    }
}
