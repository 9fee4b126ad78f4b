/*
 * Holds one BucketView as the holder's item view, typed so binding can call setDiscoverRow
 * directly.
 */
package app.discover.view

import androidx.recyclerview.widget.RecyclerView

class BucketViewHolder(val bucketView: BucketView) : RecyclerView.ViewHolder(bucketView)
