/*
 * Handles the four kinds of button on the edit-address screen: kind 0 asks to confirm deletion,
 * kind 1 opens the activity's popup window, kind 2 goes back, and any other kind validates the
 * form and saves. Saving builds a UserAddress from the five inputs and merges it into the user's
 * stored addresses so each address type appears once. The merged list is stored on the current
 * user, then the remote update is launched and an analytics event is recorded for the address
 * type.
 */
package nc

import android.view.View
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.address.EditAddressActivity
import com.app.tgtg.customview.InputFieldView
import com.app.tgtg.model.remote.user.requests.UserAddress
import editdata.AddressesUpdate
import app.discover.view.SwitchLambda
import util.ViewUtils
import app.checkout.overview.ConfirmPopup
import tracking.AnalyticsParam
import tracking.TrackingEvent

// Click handler for the edit address screen; `kind` selects which button it serves.
class EditAddressClickListener(
    val activity: EditAddressActivity,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 both hide the keyboard and clear the scroll view's focus before
                // showing anything.
                ViewUtils.hideKeyboard(activity)
                val binding = activity.binding!!
                binding.scrollView.clearFocus()
                val dialog = ConfirmPopup(activity)
                dialog.setTitleRes(R.string.profile_edit_address_delete_dialog_title)
                dialog.setDescriptionRes(R.string.profile_edit_address_delete_dialog_message)
                dialog.setPositiveTextRes(R.string.profile_edit_address_delete_positive_button)
                // Confirming runs SwitchLambda with selector 8 on the activity; no negative action
                // is set here.
                val callback = SwitchLambda(8, activity)
                dialog.positiveAction = { callback() }
                dialog.setPositiveBackgroundRes(R.drawable.button_primary_warning_bg)
                dialog.setNegativeTextRes(R.string.profile_edit_address_delete_negative_button)
                dialog.negativeTextColorRes = R.color.neutral_80
                dialog.show()
                return
            }
            1 -> {
                ViewUtils.hideKeyboard(activity)
                val binding = activity.binding!!
                binding.scrollView.clearFocus()
                val popup = activity.popupWindow
                if (popup != null) {
                    // The popup is placed with gravity value 17 and no offset, in the clicked
                    // view's window; if no popup exists the click does nothing.
                    popup.showAtLocation(view, 17, 0, 0)
                }
                return
            }
            2 -> {
                // Goes back through the activity's dispatcher, so any registered back callbacks
                // run before the default back handling.
                activity.onBackPressedDispatcher.onBackPressed()
                return
            }
            else -> {
                val binding = activity.binding!!
                val firstInput = (binding.firstInput as InputFieldView).getText()
                // Each required field is checked separately, so every empty one shows its error at
                // once, not just the first.
                if (firstInput.isEmpty()) {
                    val field = binding.firstInput as InputFieldView
                    val errorMsg = activity.getString(R.string.profile_edit_address_validation_required)
                    field.showError(errorMsg)
                }
                // Only address line one, postal code (fourth input) and city (third input) are
                // required; address line two and state may be empty.
                val fifthInput = (binding.fourthInput as InputFieldView).getText()
                if (fifthInput.isEmpty()) {
                    val field = binding.fourthInput as InputFieldView
                    val errorMsg = activity.getString(R.string.profile_edit_address_validation_required)
                    field.showError(errorMsg)
                }
                val fourthInput = (binding.thirdInput as InputFieldView).getText()
                if (fourthInput.isEmpty()) {
                    val field = binding.thirdInput as InputFieldView
                    val errorMsg = activity.getString(R.string.profile_edit_address_validation_required)
                    field.showError(errorMsg)
                }
                // Text is read again rather than reusing the values above. Saving goes ahead only
                // when all three required fields are non-empty, and no error shown earlier is
                // cleared here.
                val isEmpty1 = (binding.firstInput as InputFieldView).getText().isEmpty()
                if (!isEmpty1) {
                    val isEmpty2 = (binding.fourthInput as InputFieldView).getText().isEmpty()
                    if (!isEmpty2) {
                        val isEmpty3 = (binding.thirdInput as InputFieldView).getText().isEmpty()
                        if (!isEmpty3) {
                            val address1 = (activity.binding!!.firstInput as InputFieldView).getText()
                            val address2 = (activity.binding!!.secondInput as InputFieldView).getText()
                            val state = (activity.binding!!.fifthInput as InputFieldView).getText()
                            val postalCode = (activity.binding!!.fourthInput as InputFieldView).getText()
                            val city = (activity.binding!!.thirdInput as InputFieldView).getText()
                            // The country comes from the activity, not from an input, and the type
                            // comes from the view model's current selection.
                            val country = activity.country
                            val addressType = activity.viewModel.selectedAddressType()
                            val address = UserAddress(
                                address1 = address1,
                                address2 = address2,
                                city = city,
                                state = state,
                                postalCode = postalCode,
                                country = country,
                                userAddressType = addressType
                            )
                            val viewModel = activity.viewModel
                            // This list, as it was before the merge, is what AddressesUpdate
                            // receives, while the merged list goes onto the current user.
                            val addresses = viewModel.userAddresses()
                            val addresses2 = viewModel.userAddresses()
                            // A null list is treated as empty, and null entries are dropped before
                            // merging.
                            val addresses1 = (addresses2 ?: emptyList()).filterNotNull()
                            // Replace any stored address of the same type with the edited one.
                            val linkedHashMap = addresses1.associateBy { it.userAddressType }
                            // associateBy keeps the last address per type and preserves insertion
                            // order; put then replaces that entry in place or appends a new one at
                            // the end. Example: stored [HOME a, WORK b] with an edited HOME c
                            // gives [HOME c, WORK b].
                            val mutableMap = linkedHashMap.toMutableMap()
                            mutableMap.put(address.userAddressType, address)
                            val addressList = mutableMap.values.toList()
                            // The current user's list is replaced before the update is launched,
                            // whether or not that update later succeeds.
                            viewModel.userRepository.currentUser().userAddresses = addressList
                            viewModel.launchUpdate(AddressesUpdate(viewModel, addresses, 0))
                            val addressType2 = activity.viewModel.selectedAddressType()
                            // Each known type logs the same event with a different screen value;
                            // any other type logs nothing.
                            when (addressType2) {
                                UserAddressType.HOME -> {
                                    val viewModel = activity.viewModel
                                    val event = TrackingEvent.TEMP_ACTION_ACCT_DETAILS_FIELD_SAVE
                                    val key = AnalyticsParam.SCREEN
                                    val value = "poi_home"
                                    val params = mapOf(key to value)
                                    viewModel.trackEvent(event, params)
                                }
                                UserAddressType.WORK -> {
                                    val viewModel = activity.viewModel
                                    val event = TrackingEvent.TEMP_ACTION_ACCT_DETAILS_FIELD_SAVE
                                    val key = AnalyticsParam.SCREEN
                                    val value = "poi_work"
                                    val params = mapOf(key to value)
                                    viewModel.trackEvent(event, params)
                                }
                                UserAddressType.OTHER -> {
                                    val viewModel = activity.viewModel
                                    val event = TrackingEvent.TEMP_ACTION_ACCT_DETAILS_FIELD_SAVE
                                    val key = AnalyticsParam.SCREEN
                                    val value = "poi_other"
                                    val params = mapOf(key to value)
                                    viewModel.trackEvent(event, params)
                                }
                                else -> {
                                }
                            }
                        }
                    }
                }
                return
            }
        }
    }
}
