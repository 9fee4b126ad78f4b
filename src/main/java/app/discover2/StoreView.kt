/*
 * Shows one store's summary in an inflated browse layout: assigning item fills the name, branch,
 * cover, logo and distance views and builds a description for the whole row. The view keeps no
 * other state, so each assignment redraws fully from the new value. Text views whose value is
 * absent are hidden rather than left showing earlier text.
 */
package app.discover2

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.FragmentBrowseBinding
import app.util.formatDistance
import app.util.isEmptyOrNull
import app.util.loadCoverImage
import app.util.loadLogoImage
import com.app.tgtg.model.remote.item.StoreInformation
import dagger.hilt.android.internal.managers.g_2

class StoreView(context: Context) : LinearLayout(context, null, 0) {
    /**
     * Inflated with attach set to true, so the layout becomes this view's child.
     */
    val binding = FragmentBrowseBinding.inflate(LayoutInflater.from(context), this, true)

    var item: StoreInformation? = null
        set(value) {
            field = value
            // A null assignment fails at this cast, so callers must always pass a store.
            val c = value as StoreInformation
            binding.apply {
                if (c.storeName.isEmptyOrNull()) {
                    storeName.visibility = View.GONE
                } else {
                    storeName.text = c.storeName
                    storeName.visibility = View.VISIBLE
                }
                if (c.branch.isEmptyOrNull()) {
                    branchName.visibility = View.GONE
                } else {
                    branchName.text = c.branch
                    branchName.visibility = View.VISIBLE
                }
                // A missing or blank URL clears the image to transparent so an earlier store's
                // picture does not remain.
                if (c.coverImage?.currentUrl.isEmptyOrNull()) {
                    storeCoverImage.setImageResource(android.R.color.transparent)
                } else {
                    // The hosting context must resolve to an Activity
                    val activity = g_2.b(getContext()) as Activity
                    c.coverImage?.currentUrl.loadCoverImage(storeCoverImage)
                }
                if (c.logoPicture.currentUrl.isEmptyOrNull()) {
                    ivStoreLogo.setImageResource(android.R.color.transparent)
                } else {
                    // The hosting context must resolve to an Activity
                    val activity = g_2.b(getContext()) as Activity
                    c.logoPicture.currentUrl.loadLogoImage(ivStoreLogo)
                }
                // The same formatted distance is reused in the description below.
                distance.text = c.distance.formatDistance()

                // A null branch adds an empty string, so the description then holds two separators
                // in a row between the name and the distance.
                root.contentDescription = c.storeName + "... " +
                        (c.branch ?: "") +
                        "... " + c.distance.formatDistance() +
                        "... "
            }
        }
}
