/*
 * Shows one voucher's details, either from a voucher passed in saved state or by loading it
 * through the view model by id. onCreate reads the saved-state keys "voucher", "voucher_id",
 * "show_button" and "show_toolbar", hides the detail views, registers observers on the view
 * model's three LiveData, and then starts the fetch. showVoucherDetails fills the views, stores
 * the voucher in voucherDetails and fades the views in. The additional-details tap reads
 * voucherDetails and filteredStores to open the store list, and falls back to saved state when a
 * field is null.
 */
package com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.voucherdetail

import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.activity.viewModels
import app.activity.InjectableActivity
import app.ui.binding.VoucherDetailBinding
import colors.ColorResolver
import com.app.tgtg.R
import com.app.tgtg.model.remote.voucher.FilteredStore
import com.app.tgtg.model.remote.voucher.VoucherState
import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import extensions.bindElementInsets
import extensions.formatPrice
import extensions.observeChanges
import extensions.setOnClickCallback
import app.ui2.PickupIntervalFormatter
import app.ui.NavigationBackCallback
import util.ViewUtils
import voucher.detail.VoucherDetailCallback

class VoucherDetailActivity :
    InjectableActivity(14) {
    lateinit var binding: VoucherDetailBinding
    val viewModel: VoucherDetailViewModel by
        viewModels() {
            defaultViewModelProviderFactory
        }
    /**
     * Set by showVoucherDetails; it is the first source for the store-list extras, before the
     * "voucher" saved-state entry.
     */
    var voucherDetails: VoucherDetails? = null
    /**
     * Not assigned in this class; while it stays null, tapping tvViewAdditionalDetails does
     * nothing.
     */
    var filteredStores: Array<FilteredStore>? = null

    // Empty when no date is given, "-" when the date can't be parsed
    private fun formatDate(dateString: String?): String =
        dateString?.let { PickupIntervalFormatter.parseDate(it)?.time }
            ?.let {
                // A parsed time of exactly 0 ms gives "-". A null dateString or a null parse
                // result both fall through to the empty string.
                if (it != UNSET_VALUE.toLong()) {
                    DateUtils.formatDateTime(this, it, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_TIME)
                } else {
                    "-"
                }
            }
            ?: ""

    /**
     * Added to the back dispatcher in onCreate and removed in onDestroy.
     */
    private val backPressedCallback = NavigationBackCallback(15, this)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VoucherDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewUtils.setWindowColor(window, this, R.color.neutral_10, forLightStatusBar = true)
        onBackPressedDispatcher.addCallback(
            backPressedCallback,
        )
        // A missing key counts as false, so the use button is hidden by default.
        val showButton = viewModel.savedStateHandle.get<Boolean>("show_button") ?: false

        // Initially hide all views with alpha 0
        binding.ivImage.alpha = 0f
        binding.tvVoucherTitle.alpha = 0f
        binding.tvStatusBanner.alpha = 0f
        binding.tvDescription.alpha = 0f
        binding.tvMealCount.alpha = 0f
        binding.tvMaxPrice.alpha = 0f
        // These seven views are the same ones listed in viewsToAnimate. A view added there must
        // also start at alpha 0 here, or it shows at once and its fade has nothing to do.
        binding.tvValidDate.alpha = 0f

        // Show or hide button
        binding.btnUseVoucher.visibility = if (showButton) View.VISIBLE else View.GONE

        // Setup toolbar
        binding.toolbar.toolbarTitle.setText(R.string.voucher_details_toolbar_title)

        // Observe view model state
        viewModel.voucherDetailsFlow.observeChanges(this, VoucherDetailCallback(this, 4))
        viewModel.isLoadingFlow.observeChanges(this, VoucherDetailCallback(this, 5))
        viewModel.errorFlow.observeChanges(this, VoucherDetailCallback(this, 6))
        binding.toolbar.ivToolbarBack.setOnClickCallback {
            finish()
        }
        binding.tvViewAdditionalDetails.setOnClickCallback {
            // The let skips the whole tap while filteredStores is null.
            filteredStores?.let { stores ->
                val intent =
                    Intent(this@VoucherDetailActivity, VoucherStoresListActivity::class.java)
                // The array is copied into an ArrayList because this extra method accepts only
                // that type.
                intent.putParcelableArrayListExtra(
                    "filtered_stores",
                    ArrayList(stores.toList()),
                )
                (voucherDetails?.id ?: viewModel.savedStateHandle.get<String>("voucher_id"))
                    ?.let { id ->
                        intent.putExtra("voucher_id", id)
                    }
                // Each extra prefers the loaded voucherDetails and otherwise falls back to the
                // "voucher" entry. If both are absent, a null extra is put.
                intent.putExtra(
                    "voucher_name",
                    voucherDetails?.name ?: viewModel.savedStateHandle.get<VoucherDetails>("voucher")?.name,
                )
                intent.putExtra(
                    "max_item_price",
                    voucherDetails?.maxItemPrice ?: viewModel.savedStateHandle.get<VoucherDetails>("voucher")?.maxItemPrice,
                )
                intent.putExtra(
                    "quantity_redeemed",
                    voucherDetails?.quantityRedeemed ?: viewModel.savedStateHandle.get<VoucherDetails>("voucher")?.quantityRedeemed,
                )
                startActivity(intent)
            }
        }
        binding.tvTermsLink.setOnClickCallback(VoucherDetailCallback(this, 2))
        binding.btnUseVoucher.setOnClickCallback(VoucherDetailCallback(this, 3))

        // Show passed voucher details, otherwise load them by ID
        if (viewModel.savedStateHandle.get<String>("voucher_id") == null &&
            viewModel.savedStateHandle.get<VoucherDetails>("voucher") != null
        ) {
            // The passed voucher is shown at once, then its filters are fetched. Their result
            // fills filteredStores.
            showVoucherDetails(viewModel.savedStateHandle.get<VoucherDetails>("voucher")!!)
            // Precondition: the passed voucher must have an id, because id!! throws otherwise.
            viewModel.savedStateHandle.get<VoucherDetails>("voucher")!!.let { details ->
                viewModel.fetchVoucherFiltersForDetails(
                    voucherId = details.id!!,
                    voucherDetails = details,
                )
            }
        } else {
            // This branch is taken when "voucher_id" is set or "voucher" is missing. If both keys
            // are absent, the !! throws.
            viewModel.fetchVoucherDetails(viewModel.savedStateHandle.get<String>("voucher_id")!!)
        }
        // Hide toolbar unless requested
        val showToolbar = viewModel.savedStateHandle.get<Boolean>("show_toolbar") ?: false
        // A missing "show_toolbar" key counts as false. The toolbar is then removed and insets are
        // bound to the content root; otherwise setupContentInsets handles them.
        if (!showToolbar) {
            binding.toolbar.toolbarContainer.visibility = View.GONE
            val content = findViewById<View>(android.R.id.content)!!
            bindElementInsets(bindTo = content, content)
        } else {
            setupContentInsets()
        }
    }

    /**
     * A public entry that renders a voucher through the same path as onCreate.
     */
    fun showVoucher(voucher: VoucherDetails) = showVoucherDetails(voucher)

    private fun showVoucherDetails(voucher: VoucherDetails) {
        // Stored before rendering, so a later additional-details tap uses these values instead of
        // saved state.
        voucherDetails = voucher
        // Load voucher image
        voucher.logo?.let { logoUrl ->
            ViewUtils.loadImage(logoUrl, binding.ivImage)
        }

        // Set voucher title
        binding.tvVoucherTitle.text = voucher.name ?: ""

        // Set status banner based on voucher state
        voucher.state?.let { state ->
            val banner = binding.tvStatusBanner
            // Only PENDING passes an argument: its string is formatted with the validFrom date.
            // Every other state uses its string unchanged.
            if (state == VoucherState.PENDING) {
                banner.text = banner.resources.getString(state.stateString, formatDate(voucher.validFrom))
            } else {
                banner.setText(state.stateString)
            }
            banner.setBackgroundResource(state.bannerColor)
            banner.setTextColor(ColorResolver.resolveColor(this, state.textColor))
        }

        // Set description
        binding.tvDescription.text = voucher.shortDescription ?: ""

        // itemsLeft is truncated to Int and both selects the plural form and fills the count, so 1
        // gives the singular text and 3 the plural with "3". A null itemsLeft leaves the text
        // empty.
        val pluralsMealCountText: String? =
            voucher.itemsLeft?.let { number ->
                val count = number.toInt()
                resources.getQuantityString(R.plurals.voucher_details_number_of_meals, count, count)
            }
        binding.tvMealCount.text = pluralsMealCountText ?: ""
        // Set max price
        voucher.maxItemPrice?.let {
            // Without a maxItemPrice, the previous text is left in place.
            binding.tvMaxPrice.text =
                formatPrice(it, 1)
        }
        // validTo goes through formatDate, so a missing date shows empty and a 0 ms time shows
        // "-".
        binding.tvValidDate.text = formatDate(voucher.validTo)

        // List of views to animate in order
        val viewsToAnimate =
            listOf(
                binding.ivImage,
                binding.tvVoucherTitle,
                binding.tvStatusBanner,
                binding.tvDescription,
                binding.tvMealCount,
                binding.tvMaxPrice,
                binding.tvValidDate,
            )

        // Animate each view sequentially with fade-in
        viewsToAnimate.forEachIndexed { index, view ->
            view.animate()
                .alpha(1f)
                .setDuration(200)
                .setStartDelay((index + 3) * 50L)
                .start()
        }
    }

    /**
     * The start delay is (index + 3) * 50 ms, so ivImage starts at 150 ms and tvValidDate (index
     * 6) at 450 ms. Each fade lasts 200 ms, so the last view is fully shown at 650 ms.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Detaches the back callback from the dispatcher it was added to in onCreate.
        backPressedCallback.remove()
    }
    companion object {
        /**
         * Compared against the parsed time in milliseconds.
         */
        private const val UNSET_VALUE = 0
    }
}
