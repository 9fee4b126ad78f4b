/*
 * Holder that wraps a DiscoverItemView and registers itself as that view's click listener. On a
 * click it first checks the network. Without a connection it shows a short toast. With a
 * connection it forwards the view to the adapter's storeClickListener, but only for
 * ItemWrapperCard or StoreItemView rows.
 */
package app.discover2

import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import app.discover.view.SwitchLambda
import util.ViewUtils
import app.store.view.StoreItemView
import com.app.tgtg.R

class DiscoverViewHolder constructor(
    val adapter: DiscoverAdapter2,
    val discoverItemView: DiscoverItemView,
) : RecyclerView.ViewHolder(discoverItemView),
    View.OnClickListener {

    companion object {
        const val defaultIndex = 0
    }

    init {
        discoverItemView.setOnClickListener(this)
        // Gives the view a favorite click handler built from this holder.
        discoverItemView.favoriteOnClickLister = SwitchLambda(3, this)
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
            // The listener is read at click time, so a listener set on the adapter later still
            // applies to existing holders. takeIf yields null for other view types, such as
            // EmptyFavoriteView, so their clicks do nothing.
            adapter.storeClickListener?.takeIf {
                discoverItemView is ItemWrapperCard || discoverItemView is StoreItemView
            }?.onAction(
                discoverItemView
            )
        }
    }
}
