/*
 * Fills a card from a NotLiveHereRow with texts and wires a button that switches the hosting
 * MainActivity to the map tab. On attach, it hides the social section or links its button to a URL
 * taken from the app settings. The view model is resolved lazily from the view tree, so it is
 * first read in onAttachedToWindow. Sizing happens once in init, from display metrics and the
 * activity's action bar height.
 */
package app.discover.view

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.f1_2
import app.ui.binding.InstaFollowBaseBinding
import util.setSafeClickListener
import app.util.IntentUtils
import util.ViewUtils
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabdiscover.discoverbuckets.NotLiveHereViewModel
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow
import com.app.tgtg.activities.tabdiscover.model.buckets.NotLiveHereRow
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import dagger.hilt.android.internal.managers.g_2

class NotLiveHereView(context: Context) : BucketView(context) {

    private val viewModel: NotLiveHereViewModel by lazy {
        // The view-tree owner is only found once the view sits in a tree that has one, and the !!
        // throws if this value is read earlier.
        ViewModelProvider(findViewTreeViewModelStoreOwner()!!).get(NotLiveHereViewModel::class.java)
    }
    val binding: InstaFollowBaseBinding

    /** What a tap on the card runs, when its owner sets one. */
    var clickAction: Runnable? = null

    override fun setDiscoverRow(discoverRow: DiscoverRow) {
        // Rows of other types leave the view unchanged.
        if (discoverRow !is NotLiveHereRow) return
        bucket = discoverRow.bucket

        binding.titleTv.text = bucket.title
        binding.descriptionTv.text = bucket.subtext

        val showMapText = bucket.button
        binding.btnChangeLocation.text = showMapText

        binding.instaTitle.text = bucket.socialTitle
        binding.instaDescription.text = bucket.socialDescription

        binding.btnFollowOnInsta.text = bucket.socialButton

        binding.btnChangeLocation.setSafeClickListener {
            (g_2.b(getContext()) as MainActivity)
                .switchToTab(R.id.action_map)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val ctaUrl = viewModel.settingsRepository.getAppSettings().instagramUrl
        // Both a null and an empty URL hide the whole social section, including its line, icon,
        // texts and button.
        val shouldHideInstaSection = ctaUrl.isNullOrEmpty()
        if (shouldHideInstaSection) {
            binding.instaLine.isVisible = false
            binding.instaIcon.isVisible = false
            binding.instaTitle.isVisible = false
            binding.instaDescription.isVisible = false
            binding.btnFollowOnInsta.isVisible = false
        } else {
            // The listener captures the URL read at this attach, so a tap opens that value.
            binding.btnFollowOnInsta.setSafeClickListener {
                IntentUtils.openUri(context, ctaUrl)
            }
        }
    }

    private lateinit var bucket: DiscoverBucket

    init {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.discover_not_live_here_view,
                this,
                true
        )

        val deviceWidth = context.resources.displayMetrics.widthPixels
        val deviceHeight = context.resources.displayMetrics.heightPixels

        // As with the button above, this cast requires a MainActivity host and throws during
        // construction otherwise.
        val actionBarHeight = (g_2.b(context) as MainActivity).getActionBarHeight(false)

        // Height taken by the activity's bars plus a fixed 200dp
        val otherViewsHeight = ViewUtils.dpToPx(200) + actionBarHeight

        // For example, if 200dp converts to 550 px and the action bar is 150 px, a 2340 px tall
        // display gives the card 2340 − 700 = 1640 px.
        layoutParams = f1_2(deviceWidth, deviceHeight - otherViewsHeight)
    }

}
