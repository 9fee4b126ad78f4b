/*
 * A single function object that applies one kind of result to MoneySavedActivity. Kind 0 expects a
 * MoneySavedResponse, kind 1 a loading flag, and any other kind a DiscoverError. Success hides the
 * loading dialog, shows the list views, stores the total, and loads the monthly list. Errors swap
 * the list for errorView. data is cast to the type its kind expects, so a mismatched value throws
 * ClassCastException.
 */
package app.ui

import android.view.View
import app.error.DiscoverError
import app.AppPreferences
import app.util.PriceFormatter
import com.app.tgtg.activities.tabmepage.impact.moneysaved.MoneySavedActivity
import com.app.tgtg.model.remote.user.response.MoneySavedResponse

class MoneySavedResultHandler(
    private val activity: MoneySavedActivity,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(data: Any?): Any? {
        when (kind) {
            0 -> {
                data as MoneySavedResponse
                activity.loadingDialog.hide()
                activity.binding.run {
                    recyclerView.visibility = View.VISIBLE
                    errorView.visibility = View.GONE
                    textView.visibility = View.VISIBLE
                    button.visibility = View.VISIBLE
                }
                // Set Total MoneySaved
                data.moneySavedTotal!!.let { total ->
                    AppPreferences.loadUserImpact().run {
                        moneySaved = total
                        // The stored impact is loaded, changed and saved back, so its other fields
                        // are kept.
                        AppPreferences.saveUserImpact(this)
                    }
                    activity.binding.header.title.text = PriceFormatter.format(total, 1)
                }
                // Load MoneySaved List
                if (data.moneySavedList.isNotEmpty()) {
                    activity.adapter.run {
                        items = data.moneySavedList
                        // Needed because assigning items does not refresh the RecyclerView.
                        notifyDataSetChanged()
                    }
                    activity.setCurrentMonth(0)
                }
            }
            // A null flag does nothing.
            1 -> (data as Boolean?)?.let { showLoading ->
                if (showLoading) {
                    activity.loadingDialog.show(activity.binding.root)
                } else {
                    activity.loadingDialog.hide()
                }
            }
            else -> {
                data as DiscoverError
                activity.loadingDialog.hide()
                activity.binding.run {
                    recyclerView.visibility = View.GONE
                    errorView.visibility = View.VISIBLE
                    textView.visibility = View.GONE
                    button.visibility = View.GONE
                    errorView.showError(data)
                }
            }
        }
        // Every kind returns Unit.
        return Unit
    }
}
