/*
 * Wraps the browse bucket screen. inflate creates the layout detached from any parent and passes
 * it to bind, which looks up each child through a local helper and stops with a
 * NullPointerException naming the first id that is absent.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.customview.MessageBarView

/** The views of activity_browse_bucket: back arrow, title, message bar and the bucket's list. */
class BrowseBucketBinding(
    val root: CoordinatorLayout,
    val coordinatorLayout: CoordinatorLayout,
    val backButton: ImageView,
    val title: TextView,
    val messageBar: MessageBarView,
    val recyclerView: RecyclerView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): BrowseBucketBinding =
            bind(inflater.inflate(R.layout.activity_browse_bucket, null, false))

        /** Every child view must be present in the layout. */
        fun bind(view: View): BrowseBucketBinding {
            // T is taken from the constructor parameter each call fills, so one helper serves the
            // ImageView, TextView, MessageBarView and RecyclerView alike.
            fun <T : View> find(id: Int): T = view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            // The cast is the first argument, so it runs before any lookup: a root that is not a
            // CoordinatorLayout throws ClassCastException first. After the cast, view is
            // smart-cast and passed again, so root and coordinatorLayout are the same view.
            return BrowseBucketBinding(
                view as CoordinatorLayout,
                view,
                find(R.id.backButton),
                find(R.id.title),
                find(R.id.messageBar),
                find(R.id.recyclerView),
            )
        }
    }
}
