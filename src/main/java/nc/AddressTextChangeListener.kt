/*
 * Compares one edited address field with the matching part of the view model's current address.
 * Whether they differ is passed to the activity's save-button update. The field is identified by
 * checking it against each bound input in turn: first maps to address1, second to address2, fifth
 * to state, fourth to postal code and third to city.
 */
package nc

import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.address.EditAddressActivity
import com.app.tgtg.customview.InputFieldView
import app.checkout.overview.LoadEmptyState

// Marks the form as changed when a field's text differs from the stored address.
class AddressTextChangeListener(
    val field: InputFieldView,
    val activity: EditAddressActivity
) : LoadEmptyState {

    /**
     * The edited field is matched against each input in turn, and its comparison goes to the
     * activity, which also weighs the rest of the form. A field that matches no input changes
     * nothing.
     */
    override fun onTextChanged(text: String): Unit {
        // The binding is asserted non-null, so this listener must only fire while the activity's
        // views are bound.
        val binding = activity.binding!!
        val firstInput = binding.firstInput as InputFieldView
        if (field == firstInput) {
            val address = activity.viewModel.currentAddress()
            // With no current address the comparison value is null, so any text, even an empty
            // one, counts as changed.
            val currentAddress = address?.address1 ?: null
            // Equality is exact, so a trailing space or a change of letter case counts as a
            // change.
            val isChanged = text != currentAddress
            activity.updateSaveButton(isChanged)
        } else {
            val secondInput = activity.binding!!
            if (field == secondInput.secondInput as InputFieldView) {
                val address2 = activity.viewModel.currentAddress()
                val currentAddress2 = address2?.address2 ?: null
                val isChanged2 = text != currentAddress2
                activity.updateSaveButton(isChanged2)
            } else {
                val binding2 = activity.binding!!
                if (field == binding2.fifthInput as InputFieldView) {
                    val address3 = activity.viewModel.currentAddress()
                    val currentAddress3 = address3?.state ?: null
                    val isChanged3 = text != currentAddress3
                    activity.updateSaveButton(isChanged3)
                } else {
                    val binding3 = activity.binding!!
                    if (field == binding3.fourthInput as InputFieldView) {
                        val address4 = activity.viewModel.currentAddress()
                        val currentAddress4 = address4?.postalCode ?: null
                        val isChanged4 = text != currentAddress4
                        activity.updateSaveButton(isChanged4)
                    } else {
                        val binding4 = activity.binding!!
                        if (field == binding4.thirdInput as InputFieldView) {
                            val address5 = activity.viewModel.currentAddress()
                            val currentAddress5 = address5?.city ?: null
                            val isChanged5 = text != currentAddress5
                            activity.updateSaveButton(isChanged5)
                        }
                    }
                }
            }
        }
        return
    }
}
