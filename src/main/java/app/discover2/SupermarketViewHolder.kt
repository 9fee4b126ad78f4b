/*
 * Holder that wraps a StoreView and handles its clicks. Without a network connection it shows a
 * short toast. Otherwise it passes the view's current item to the adapter's itemClickListener,
 * which is read at click time, so a null listener makes the click do nothing.
 */
package app.discover2

import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import util.ViewUtils
import com.app.tgtg.R

class SupermarketViewHolder(
    val adapter: SupermarketAdapter,
    val discoverItemView: StoreView,
) : RecyclerView.ViewHolder(discoverItemView),
    View.OnClickListener {

    init {
        discoverItemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (!ViewUtils.isNetworkAvailable(discoverItemView.context)) {
            Toast.makeText(
                discoverItemView.context,
                discoverItemView.context.getString(
                    R.string.generic_error_unable_to_connect_to_internet_please_try_again_later
                ),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // The item passed is whatever SupermarketAdapter.onBindViewHolder last assigned to
            // this view.
            adapter.itemClickListener?.onAction(discoverItemView.item)
        }
    }
}
