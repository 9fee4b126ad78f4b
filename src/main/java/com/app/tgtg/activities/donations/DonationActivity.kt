package com.app.tgtg.activities.donations

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.activity.z_2
import androidx.lifecycle.lifecycleScope
import app.activities.base.Margins
import app.badges.ComponentInjectingActivity
import app.donation.ui.DonationClickHandler
import app.donation.ui.DonationStartCoroutine
import app.donation.ui.ItemFetchCoroutine
import app.donation.ui.LayoutCallback
import app.ui.binding.DonationActivityBinding
import app.util.PriceFormatter
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.BasicItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.launch
import util.ViewUtils

/**
 * The donation screen: shows the item to donate to and pays for it through the checkout.
 * The item comes with the "donation" extra, or is fetched for the "itemId" extra; with
 * "resumePaymentFlow" the checkout opens again as soon as the item is there.
 * The panel with the price and the donate button slides in once the layout is measured.
 */
class DonationActivity : ComponentInjectingActivity(3) {

    val donationViewModel by viewModels<DonationViewModel>()

    lateinit var binding: DonationActivityBinding

    private val backCallback = z_2(6, this)

    /** The system-bar margins, each with its change against the previous value. */
    val state: Flow<Margins> = insetsFlow
        .runningFold(null as Margins?) { previous, insets -> Margins(insets.top, insets.bottom, previous) }
        .filterNotNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DonationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewUtils.setStatusBarColor(window, this, R.color.beige_10, true)
        onBackPressedDispatcher.addCallback(this, backCallback)
        lifecycleScope.launch { DonationStartCoroutine(this@DonationActivity).invoke(this) }

        val back = DonationClickHandler(this, DonationClickHandler.ACTION_FINISH)
        binding.ibBackContainer.setOnClickListener { back(it) }
        binding.ibBackContainer.getChildAt(0)?.setOnClickListener { back(it) }
        val donate = DonationClickHandler(this, DonationClickHandler.ACTION_DO_ADD_PAYMENT)
        binding.btnPositive.setOnClickListener { donate(it) }

        // The panel waits below the screen until the first layout gives its height.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            LayoutCallback(LayoutCallback.KIND_DONATION_ACTIVITY, binding.root, this)
        )

        val resume = savedInstanceState == null && intent.getBooleanExtra(EXTRA_RESUME_PAYMENT, false)
        val passed = donationFromIntent()
        if (passed != null) {
            donationViewModel.donation = passed
            showDonation(passed, resume)
        } else {
            val itemId = intent.getStringExtra(EXTRA_ITEM_ID) ?: intent.data?.lastPathSegment
            if (itemId.isNullOrEmpty()) {
                finish()
                return
            }
            lifecycleScope.launch {
                ItemFetchCoroutine(donationViewModel, itemId).invoke(this)
                    .onSuccess { showDonation(it, resume) }
                    .onFailure { ViewUtils.showError(this@DonationActivity, it) }
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun donationFromIntent(): BasicItem? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_DONATION, BasicItem::class.java)
        } else {
            intent.getParcelableExtra(EXTRA_DONATION) as? BasicItem
        }

    /** Fills the screen with [item]; the donate button works from now on. */
    private fun showDonation(item: BasicItem, resume: Boolean) {
        binding.seltaRia.tvStoreName.text = item.store.storeNameAndBranch
        binding.seltaRia.tvItemName.text = item.information.name
        binding.seltaRia.tvDescription.text = item.information.description
        binding.seltaRia.tvDescription.visibility =
            if (item.information.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvPrice.text = PriceFormatter.format(item.information.displayPrice, PriceFormatter.FULL)
        val cover = item.information.coverPicture.currentUrl
        if (!ViewUtils.isEmptyUrl(cover)) {
            ViewUtils.loadCoverImage(cover, binding.imageView)
        }
        binding.btnPositive.isEnabled = true
        // A payment left unfinished goes on where it stopped.
        if (resume) {
            binding.btnPositive.performClick()
        }
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
        const val EXTRA_DONATION = "donation"
        const val EXTRA_ITEM_ID = "itemId"
        const val EXTRA_RESUME_PAYMENT = "resumePaymentFlow"
    }
}
