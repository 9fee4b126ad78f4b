/*
 * Resolves the store row's name, branch, distance, cover and logo views once when the holder is
 * created; the root view stays public so StoreInformationItem can set its content description.
 */
package app.dordanex

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R.id as ViewIds

class StoreItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val storeNameView: TextView = view.findViewById(ViewIds.storeName)
    val branchNameView: TextView = view.findViewById(ViewIds.branchName)
    val coverImageView: ImageView = view.findViewById(ViewIds.storeCoverImage)
    val distanceView: TextView = view.findViewById(ViewIds.distance)
    val logoView: ImageView = view.findViewById(ViewIds.ivStoreLogo)
}
