/*
 * Shows the saved cards, vouchers and accepted payment methods. onCreate inflates the layout,
 * builds three RowAdapters (active cards, expired cards and vouchers) and attaches one
 * PaymentDetailObserver per view model stream; the observers are told apart by their second
 * argument. It then hides the content behind the loading animation and starts the payment method
 * and voucher fetches. A card row's delete caption opens a ConfirmPopup, and only its positive
 * action calls viewModel.deleteCard with the card identifier, the list it came from and the row
 * position. Tapping a voucher row opens VoucherDetailActivity.
 */
package com.app.tgtg.activities.tabmepage.settings.paymentdetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.InjectableActivity
import app.callbacks.UiCallback
import app.checkout.overview.ConfirmPopup
import app.list.RowAdapter
import app.payment.detail.CaptionProvider
import app.payment.detail.PaymentDetailObserver
import app.payment.detail.SavedCardItem
import app.ui.NavigationBackCallback
import app.vouchers.VoucherItem
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.voucherdetail.VoucherDetailActivity
import databinding.PaymentDetailViewBinding
import util.ViewUtils

/**
 * The user's payment details: saved cards (active and expired, each removable), active vouchers
 * with a button to add one, and the payment methods accepted in the user's country. The lists are
 * filled by PaymentDetailObserver from the view model's streams.
 */
class PaymentDetailActivity : InjectableActivity(11) {

    /**
     * Assigned first thing in onCreate; any read before that throws
     * UninitializedPropertyAccessException, which is why the observers are attached only after it
     * is set.
     */
    lateinit var binding: PaymentDetailViewBinding
    val viewModel: PaymentDetailViewModel by viewModels()
    /**
     * Nullable only because they are built in onCreate; setupList dereferences them with !! right
     * after creation, so they are non-null from then on.
     */
    var activeCardsAdapter: RowAdapter? = null
    var expiredCardsAdapter: RowAdapter? = null
    /**
     * Unlike the card adapters, this one exists from construction, and onCreate gives it its row
     * click handler.
     */
    val voucherAdapter = RowAdapter()

    /** Registered without a lifecycle owner, so onDestroy removes it. */
    val backCallback = NavigationBackCallback(12, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaymentDetailViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewUtils.setStatusBarColor(window, this, R.color.neutral_10, true)
        onBackPressedDispatcher.addCallback(backCallback)

        binding.toolbar.title.setText(R.string.payment_details_toolbar_title)
        // The toolbar button goes through the dispatcher, so it reaches backCallback just as the
        // system back gesture does.
        binding.toolbar.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.btnAddVoucher.setOnClickListener { UiCallback(11, this).accept(it) }

        // Both card lists come from one factory; the expired flag is captured in each adapter's
        // hook, so a confirmed delete tells the view model which list the row belongs to.
        activeCardsAdapter = createCardsAdapter(expired = false)
        expiredCardsAdapter = createCardsAdapter(expired = true)
        setupList(binding.rvActiveCards, activeCardsAdapter!!)
        setupList(binding.rvExpiredCards, expiredCardsAdapter!!)
        setupList(binding.rvActiveVouchers, voucherAdapter)
        // The cast expects every row in voucherAdapter to be a VoucherItem; any other row type
        // would throw ClassCastException on click.
        voucherAdapter.onRowClick = { row, _ -> openVoucher(row as VoucherItem) }

        // Each observer is bound to this activity's lifecycle, so updates stop once it is
        // destroyed.
        viewModel.paymentState.observe(this, PaymentDetailObserver(this, 0))
        viewModel.paymentMethods.observe(this, PaymentDetailObserver(this, 1))
        viewModel.expiredCardRemoved.observe(this, PaymentDetailObserver(this, 2))
        viewModel.activeCardRemoved.observe(this, PaymentDetailObserver(this, 3))
        viewModel.voucherList.observe(this, PaymentDetailObserver(this, 4))
        viewModel.errorEvent.observe(this, PaymentDetailObserver(this, 5))

        // The content stays hidden behind the loading view until the payment methods arrive.
        binding.scrollView.visibility = View.GONE
        binding.loadingAnimation.visibility = View.VISIBLE
        // Both fetches run in the view model's scope, and their results arrive through the
        // LiveData observed above.
        viewModel.fetchPaymentMethods()
        viewModel.fetchVouchers()
    }

    override fun onDestroy() {
        backCallback.remove()
        super.onDestroy()
    }

    /** With no saved card, the empty text replaces the saved cards section; null counts as not empty. */
    fun updateEmptyState(isEmpty: Boolean?) {
        val empty = isEmpty == true
        // Example: true shows tvEmptyState and hides llActiveCards, while false or null does the
        // reverse.
        binding.tvEmptyState.isVisible = empty
        binding.llActiveCards.isVisible = !empty
    }

    /**
     * LinearLayoutManager lays the rows out vertically by default, and each of the three lists
     * gets its own instance.
     */
    private fun setupList(list: RecyclerView, adapter: RowAdapter) {
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }

    /** A card row's delete text asks for confirmation, then removes that card. */
    private fun createCardsAdapter(expired: Boolean) = RowAdapter().apply {
        // The hook receives the tapped row's adapter position, which is passed unchanged to
        // deleteCard so that the removal result can refer to that row.
        addEventHook(CaptionProvider(0, this@PaymentDetailActivity)) { position, row ->
            confirmDelete((row as SavedCardItem).paymentOption.cardIdentifier, expired, position)
        }
    }

    private fun confirmDelete(cardIdentifier: String?, expired: Boolean, position: Int) {
        // Only positiveAction is set here, so only the positive button triggers deleteCard;
        // cardIdentifier is forwarded as is, even when null.
        ConfirmPopup(this).apply {
            setTitleRes(R.string.payment_details_delete_card_title)
            setDescriptionRes(R.string.payment_details_delete_card_description)
            setPositiveTextRes(R.string.payment_details_delete_card_positive_button)
            setPositiveBackgroundRes(R.drawable.button_primary_warning_bg)
            setNegativeTextRes(R.string.payment_details_delete_card_negative_button)
            positiveAction = { viewModel.deleteCard(cardIdentifier, expired, position) }
        }.show()
    }

    private fun openVoucher(item: VoucherItem) {
        startActivity(Intent(this, VoucherDetailActivity::class.java).apply {
            // The detail screen gets the voucher id with show_toolbar set to true and show_button
            // set to false.
            putExtra("voucher_id", item.voucher.id)
            putExtra("show_toolbar", true)
            putExtra("show_button", false)
        })
        // The slide animation is applied right after startActivity, so the detail screen enters
        // from the right.
        overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }
}
