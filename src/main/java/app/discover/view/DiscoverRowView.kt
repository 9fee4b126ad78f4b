package app.discover.view

import android.content.Context

/**
 * A card row of the discover list built with the compiled default-argument call: [defaults] marks
 * the constructor arguments left out, as in BaseBucketView.
 */
abstract class DiscoverRowView(context: Context, defaults: Int) : BucketView(context)
