/*
 * Dispatches on an action code fixed at construction: codes 0 to 3 handle clicks on the voucher
 * detail screen, 4 handles loaded voucher details, 5 shows an error, and any other code handles
 * the store filter result. Loading details whose filterType isn't NONE starts fetchVoucherFilter
 * on the view model, and its result fills activity.filteredStores. The region popup reads
 * voucherDetails and filteredStores from the activity at click time, so a click before the filter
 * arrives lists no stores. The callback holds nothing but the activity and its code.
 */
package voucher.detail

import android.graphics.Point
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.checkout.overview.PopupContentView
import app.itemview.DismissPopupClickListener
import app.navigation.Navigator
import app.textstyle.applyTextStyle
import app.ui2.ActivityAction
import app.ui2.MainActivityNavigator
import app.viewutil.dp
import app.viewutil.keepAlive
import app.viewutil.showError
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.voucherdetail.VoucherDetailActivity
import com.app.tgtg.model.remote.voucher.FilterType
import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import com.app.tgtg.model.remote.voucher.response.VoucherFilterResponse
import kotlinx.coroutines.launch
import java.util.Locale

class VoucherDetailCallback(
    private val activity: VoucherDetailActivity,
    private val action: Int
) : (Any?) -> Unit {

    /**
     * The argument's type follows the action code: a View for clicks, a Pair for results, a
     * Throwable for errors; a null argument throws.
     */
    override fun invoke(p: Any?) {
        when (action) {
            0, 1, 2, 3 -> onClick(p!! as View)
            // Code 4 gets the (voucherId, details) pair from fetchVoucherDetails; codes above 5
            // fall to else and are read in onResult as the (filter, details) pair from
            // fetchVoucherFilter.
            4 -> onResult(p!! as Pair<String, VoucherDetails>)
            5 -> onError(p!! as Throwable) // onError
            else -> onResult(p!! as Pair<String, VoucherDetails>)
        }
    }

    private fun onError(throwable: Throwable) {
        activity.showError(throwable)
    }

    private fun onClick(view: View) {
        when (action) {
            // Back
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            // Region filter details popup
            1 -> {
                // Until details have loaded there is nothing to describe, so the click is ignored.
                if (activity.voucherDetails == null) return

                val isFiltered = activity.voucherDetails!!.filterType != FilterType.NONE
                // A Locale with an empty language and the country id yields that country's name in
                // the default locale; a null countryId also ends the click.
                val country = Locale("", activity.voucherDetails?.countryId ?: return).displayCountry
                val filterType = activity.voucherDetails!!.filterType.filterString

                // Create popup
                val filteredStores = activity.filteredStores ?: emptyArray()
                val rootView = PopupContentView(activity)
                val point = Point()
                activity.windowManager.defaultDisplay.getSize(point)
                // Screen size minus a dp(32) margin in each dimension.
                val screenWidth = point.x - dp(32)
                val screenHeight = point.y - dp(32)

                // Width is the smaller of that and dp(400): a reduced width of dp(328) stays, one
                // of dp(568) becomes dp(400).
                val popupWidth = if (screenWidth > dp(400)) dp(400) else screenWidth

                View.inflate(rootView.context, R.layout.voucher_detail_popup, rootView)
                // The content view gets the reduced screen height while the window itself stays
                // WRAP_CONTENT.
                rootView.contentHeight = screenHeight

                val btnClose = rootView.findViewById<ImageView>(R.id.ivClose)
                val tvTerms = rootView.findViewById<TextView>(R.id.tvTerms)
                val tvStoreListTitle = rootView.findViewById<TextView>(R.id.tvStoreListTitle)
                val llStoreList = rootView.findViewById<LinearLayout>(R.id.llStoreList)
                val popupWindow = PopupWindow(rootView, popupWidth, WRAP_CONTENT, true /* focusable */)

                btnClose.setOnClickListener(DismissPopupClickListener(popupWindow, 2))

                tvTerms.text = activity.resources.getString(R.string.voucher_details_region_filtered, country)

                // Only filtered vouchers list stores, under the filter type's filterString, each
                // store as a Body1_Black TextView row.
                if (isFiltered) {
                    tvStoreListTitle.setText(filterType)
                    filteredStores.forEach { store ->
                        llStoreList.addView(
                            TextView(activity).apply {
                                text = store.name
                                applyTextStyle(R.style.Body1_Black)
                            }
                        )
                    }
                } else {
                    tvStoreListTitle.visibility = View.GONE
                    llStoreList.visibility = View.GONE
                }

                popupWindow.showAtLocation(activity.binding.root, Gravity.CENTER, 0, 0)

                popupWindow.keepAlive()
            }

            // Terms and conditions
            2 -> {
                if (activity.voucherDetails?.termsLink != null) {
                    Navigator.openInWebViewDefault(
                        activity,
                        "termsAndConditions",
                        activity.voucherDetails!!.termsLink!!,
                        R.string.webview_terms_and_condition_title,
                    )
                }
            }

            // Back to the main screen
            else -> {
                // A missing IS_ONBOARDING entry counts as false; during onboarding the main screen
                // opens on discover with the task cleared, otherwise it starts without animation.
                if (activity.viewModel.savedStateHandle.get<Boolean>("IS_ONBOARDING") ?: false) {
                    val navigator = MainActivityNavigator(activity)
                    navigator.action = ActivityAction.FORCE_SHOW_DISCOVER
                    navigator.clearTask = true
                    navigator.start()
                } else {
                    val navigator = MainActivityNavigator(activity, animated = false)
                    navigator.start()
                }
            }
        }
    }

    private fun onResult(data: Any) {
        when (action) {
            // result voucher
            4 -> {
                data as Pair<String, VoucherDetails>

                activity.showVoucher(data.second)

                // Details are shown first; the store filter is fetched only when one applies, in
                // viewModelScope, keyed by the voucher id from the pair.
                if (data.second.filterType != FilterType.NONE) {
                    val viewModel = activity.viewModel
                    viewModel.viewModelScope.launch { viewModel.fetchVoucherFilter(data.first, data.second) }
                }
            }
            // result filter
            else -> {
                data as Pair<VoucherFilterResponse, VoucherDetails>
                // Only the list matching the filter type is stored; other types leave
                // filteredStores as it was.
                when (data.second.filterType) {
                    FilterType.WHITELIST -> activity.filteredStores = data.first.whitelist
                    FilterType.BLACKLIST -> activity.filteredStores = data.first.blacklist
                    else -> {}
                }
            }
        }
    }
}
