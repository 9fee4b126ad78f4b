package com.app.tgtg.activities.tabmepage.impact.orderList

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppPreferences
import app.activity.ActivityComponent
import app.activity.InjectableActivity
import app.activity.MonthlyOrderListAdapter
import app.activity.OrderListCallback
import app.activity.OrderListObserver
import app.checkout.overview.LoadingPopup
import app.error.DiscoverError
import app.navigation.Navigator
import app.ui.NavigationBackCallback
import app.ui.binding.HeaderBinding3
import app.ui.binding.OrderListActivityBinding
import com.app.tgtg.customview.GenericErrorView
import com.app.tgtg.model.remote.order.OrderType
import itemlist.ListItem

/**
 * The user's orders, newest month first: one row per month (its bags saved and its orders), with
 * the all-time bags count on top. Pages load as the list nears its end. A tap on an order opens
 * it; coming back from an order reloads the list, as its state or rating may have changed. With no
 * orders yet the error view leads to Discover.
 */
class OrderListActivity : InjectableActivity(0), ActivityComponent {

    companion object {
        /** Request code of an order opened from the list (see Navigator.openOrder). */
        private const val REQUEST_ORDER = 333

        /** Shows [error] in place of the list. */
        @JvmStatic
        fun showError(activity: OrderListActivity, error: DiscoverError) {
            activity.onOrdersLoaded()
            (activity.binding.fifthView as RecyclerView).visibility = View.GONE
            (activity.binding.fourthView as GenericErrorView).apply {
                visibility = View.VISIBLE
                showError(error)
            }
        }
    }

    private val model by viewModels<OrderListViewModel>()

    fun viewModel(): OrderListViewModel = model

    lateinit var binding: OrderListActivityBinding

    private val orders = ArrayList<ListItem>()

    val adapter: MonthlyOrderListAdapter by lazy { MonthlyOrderListAdapter(this, orders, OrderListCallback(this, 1)) }

    private val loadingPopupDelegate = lazy { OrderListCallback(this, 2).invoke() as LoadingPopup }

    /** The loading overlay, created on first use. */
    fun loadingPopup(): LoadingPopup = loadingPopupDelegate.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OrderListActivityBinding.inflate(layoutInflater)
        setContentView(binding.asConstraintLayout())
        onBackPressedDispatcher.addCallback(this, NavigationBackCallback(1, this))
        binding.secondView.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        (binding.firstView as HeaderBinding3).magicBagCount.text = AppPreferences.current().magicBagCount.toString()

        val list = binding.fifthView as RecyclerView
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        list.layoutManager = layoutManager
        list.adapter = adapter
        // The next page loads when the last rows come into view.
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 2) {
                    model.loadOrders()
                }
            }
        })

        val onOrders = OrderListObserver(this, 0)
        val onLoading = OrderListObserver(this, 1)
        val onError = OrderListObserver(this, 2)
        model.orderData.observe(this) { onOrders(it) }
        model.isLoading.observe(this) { onLoading(it) }
        model.error.observe(this) { onError(it) }

        loadOrders()
    }

    /** Loads the next page of orders. */
    fun loadOrders() {
        model.loadOrders()
    }

    /** Empties the list, so that loading starts again from the first page. */
    fun clearOrders() {
        orders.clear()
        adapter.notifyDataSetChanged()
        model.reset()
    }

    /** A page arrived (or failed): the list stops showing its loading row. */
    fun onOrdersLoaded() {
        adapter.hideLoading()
    }

    override fun onOrderClicked(orderId: String?, invitationId: String?, orderType: OrderType) {
        Navigator.openOrder(this, orderId, invitationId, orderType, null)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ORDER) OrderListCallback(this, 1).invoke()
    }

    override fun onDestroy() {
        if (loadingPopupDelegate.isInitialized() && loadingPopup().isShowing) loadingPopup().hide()
        super.onDestroy()
    }
}
