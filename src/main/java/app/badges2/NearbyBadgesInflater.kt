/*
 * Inflates the nearby badges item layout and wraps its FrameLayout root and its store list
 * RecyclerView in a SimpleFrameBinding. The function matches the (inflater, parent, attach)
 * signature.
 */
package app.badges2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SimpleFrameBinding
import com.app.tgtg.R
import qj.b_2

object NearbyBadgesInflater : (LayoutInflater, ViewGroup?, Boolean) -> SimpleFrameBinding {
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, boolean: Boolean): SimpleFrameBinding {
        // The layout is inflated with attachToRoot set to false, so the returned view is the
        // layout root itself; attaching is done by hand below.
        val view: View = layoutInflater.inflate(R.layout.item_view_nearby_badges, viewGroup, false)
        // If attach is true and the parent is null, the !! throws a NullPointerException.
        if (boolean) {
            viewGroup!!.addView(view)
        }

        // Cast root to FrameLayout
        val root = view as FrameLayout
        
        // Bind the view
        val rvStoreList = b_2.P(view, R.id.rvStoreList) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rvStoreList)}")

        return SimpleFrameBinding(root, rvStoreList)
    }
}
