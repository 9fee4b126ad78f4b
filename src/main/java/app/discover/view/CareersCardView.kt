/*
 * Shows a careers card in the Discover list. Binding a CareersRow fills the job context and
 * headline texts and wires the close button. Attaching to a window looks up CareersCardViewModel
 * and, when the settings carry a careers URL, makes the whole card clickable with it. The view
 * model is resolved lazily from the view tree, so it is first reached only after the view is
 * attached.
 */
package app.discover.view

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DiscoverCareersBinding
import app.util.setClickListener
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.discoverbuckets.CareersCardViewModel
import com.app.tgtg.activities.tabdiscover.model.buckets.CareersRow
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import app.store.view.ClickActionHandler
import favorites.ActionDispatcher

class CareersCardView (context: Context, private val removeSelfFromParent: ActionDispatcher) : BucketView(context) {

    /**
     * The !! throws if no ViewModelStoreOwner is set on this view or its ancestors, so the first
     * access must come after attachment; the only read is in onAttachedToWindow.
     */
    private val viewModel by lazy {
        ViewModelProvider(findViewTreeViewModelStoreOwner()!!).get(CareersCardViewModel::class.java)
    }

    var binding: DiscoverCareersBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.discover_careers,
        this,
        true
    )
    private lateinit var bucket: DiscoverBucket
    /**
     * Exposed to Java as a plain field; it stays null until a CareersRow is bound.
     */
    @JvmField
    var discoverRow: DiscoverRow? = null

    /** Removes this card's row from the Discover list once the card is dismissed. */
    val onDismiss: ActionDispatcher get() = removeSelfFromParent

    companion object {
        /** Dismisses [view], the card of [bucket], as its close button does. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun dismiss(view: CareersCardView, bucket: DiscoverBucket) {
            ActionDispatcher(21, view).invoke(view)
        }
    }

    init {
        layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Runs on every attach; with a null careersUrl this step is skipped.
        viewModel.settingsRepository.getSettings().careersUrl?.let {
            this.setClickListener(ClickActionHandler(this, 3, it))
        }
    }

    override fun setDiscoverRow(discoverRow: DiscoverRow) {

        // Rows of any other type are ignored and leave the previous content shown.
        if (discoverRow !is CareersRow) return

        this.discoverRow = discoverRow

        this.bucket = discoverRow.bucket

        binding.jobContextText.text = bucket.jobContext

        binding.jobHeadlineText.text = bucket.jobHeadline

        binding.closeBtn.setClickListener(ActionDispatcher(21,this))
    }
}
