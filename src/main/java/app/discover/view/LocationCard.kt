/*
 * A static location card. init inflates its layout into the view itself and sets its layout
 * params, and setDiscoverRow ignores any row it is given.
 */
package app.discover.view

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.f1_2
import app.ui.binding.DiscoverLocationBindingBase
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow

class LocationCard(context: Context) : BucketView(context) {

    override fun setDiscoverRow(discoverRow: DiscoverRow) {
        // Nothing to bind
    }

    init {
        // The returned binding is not kept because nothing is updated after inflation.
        DiscoverLocationBindingBase.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )
        layoutParams = f1_2(-1, -2)
    }
}
