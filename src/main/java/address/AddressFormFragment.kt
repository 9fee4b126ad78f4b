package address

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.checkout.coroutines.validateAddress
import app.checkout.overview.AddressValidationHandler
import app.checkout.overview.EmbeddedCheckoutDialog
import app.emailprompt.listeners.EditorActionHandler
import app.ui.binding.AddressFormBinding
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.model.remote.user.requests.UserAddress
import com.app.tgtg.model.remote.user.response.AddressField
import com.app.tgtg.model.remote.user.response.AddressFieldSpec
import com.app.tgtg.model.remote.user.response.UserAddressValidationResponse
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch
import ui.listeners.FormTextWatcher

/**
 * The delivery address step of a manufacturer item's checkout, shown inside EmbeddedCheckoutDialog.
 * Arguments: "item", the address to prefill under "userAddress", the backend's last answer under
 * "validationResponse", and one AddressFieldSpec per field asked for in the user's country, keyed by
 * the field's name. Each edit checks its field; continue (or done on the keyboard) sends the address
 * to the backend, whose answer the dialog handles (AddressValidationHandler).
 */
class AddressFormFragment : Fragment() {
    lateinit var binding: AddressFormBinding
    private val viewModel: EmbeddedCheckoutViewModel by activityViewModels()

    /** The fields with a spec in the arguments; empty means the default set. */
    private val specs = HashMap<AddressField, AddressFieldSpec>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddressFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        for (field in AddressField.values()) {
            args.getParcelable<AddressFieldSpec>(field.toString())?.let { specs[field] = it }
        }
        for ((field, block) in blocks()) {
            block.visibility = if (isAsked(field)) View.VISIBLE else View.GONE
        }
        args.getParcelable<UserAddress>("userAddress")?.let { prefill(it) }

        for ((field, block) in blocks()) {
            block.editText?.addTextChangedListener(FormTextWatcher(field, 1, this))
            block.editText?.setOnEditorActionListener(EditorActionHandler(5, this))
        }
        // The last visible field ends the form with "done".
        blocks().lastOrNull { it.second.visibility == View.VISIBLE }?.second?.editText?.imeOptions =
            android.view.inputmethod.EditorInfo.IME_ACTION_DONE
        binding.continueButton.setOnClickListener { submitForm() }

        args.getParcelable<UserAddressValidationResponse>("validationResponse")?.let { showValidationErrors(it) }
        validateForm()
    }

    /** Name, e-mail and phone are always asked; address fields follow the specs (a default set without any). */
    private fun isAsked(field: AddressField): Boolean = when (field) {
        AddressField.NAME, AddressField.EMAIL, AddressField.PHONE_COUNTRY_CODE, AddressField.PHONE_NUMBER -> true
        AddressField.ADDRESS_LINE1 -> specs.isEmpty() || specs.containsKey(AddressField.ADDRESS_LINE1) ||
            specs.containsKey(AddressField.STREET_NAME)
        AddressField.ADDRESS_LINE2, AddressField.POSTAL_CODE, AddressField.CITY -> specs.isEmpty() || specs.containsKey(field)
        else -> specs.containsKey(field)
    }

    /** Where the street name and house number are asked separately (the first block holds the street). */
    private fun isStreetAndNumber(): Boolean = specs.containsKey(AddressField.HOUSE_NUMBER)

    private fun blocks(): List<Pair<AddressField, TextInputLayout>> = listOf(
        AddressField.NAME to binding.nameEtBlock,
        AddressField.EMAIL to binding.emailEtBlock,
        AddressField.PHONE_COUNTRY_CODE to binding.phoneCodeEtBlock,
        AddressField.PHONE_NUMBER to binding.phoneEtBlock,
        (if (isStreetAndNumber()) AddressField.STREET_NAME else AddressField.ADDRESS_LINE1) to binding.address1EtBlock,
        AddressField.HOUSE_NUMBER to binding.nlHouseNumberEtBlock,
        AddressField.HOUSE_NUMBER_ADDITION to binding.nlHNAdditionEtBlock,
        AddressField.ADDRESS_LINE2 to binding.address2EtBlock,
        AddressField.POSTAL_CODE to binding.postalCodeEtBlock,
        AddressField.CITY to binding.cityEtBlock,
        AddressField.STATE to binding.stateEtBlock,
    )

    private fun text(block: TextInputLayout): String = block.editText?.text?.toString()?.trim().orEmpty()

    private fun prefill(address: UserAddress) {
        binding.nameEtBlock.editText?.setText(address.name)
        binding.emailEtBlock.editText?.setText(address.email)
        binding.phoneCodeEtBlock.editText?.setText(address.phoneCountryCode)
        binding.phoneEtBlock.editText?.setText(address.phone)
        binding.address1EtBlock.editText?.setText(if (isStreetAndNumber()) address.streetName else address.address1)
        binding.nlHouseNumberEtBlock.editText?.setText(address.houseNumber)
        binding.nlHNAdditionEtBlock.editText?.setText(address.houseNumberAddition)
        binding.address2EtBlock.editText?.setText(address.address2)
        binding.postalCodeEtBlock.editText?.setText(address.postalCode)
        binding.cityEtBlock.editText?.setText(address.city)
        binding.stateEtBlock.editText?.setText(address.state)
    }

    /** The backend names the fields it could not accept; each gets the "check this field" error. */
    private fun showValidationErrors(response: UserAddressValidationResponse) {
        val rejected = response.invalidFieldsList.orEmpty()
        for ((field, block) in blocks()) {
            if (rejected.any { it.equals(field.name, true) }) {
                block.error = getString(R.string.mnu_checkout_address_field_invalid)
            }
        }
    }

    /** Sets or clears the block's error and returns whether the field is accepted. */
    private fun check(block: TextInputLayout, valid: Boolean, errorRes: Int, showError: Boolean): Boolean {
        if (showError) block.error = if (valid) null else getString(errorRes)
        return valid
    }

    private fun nameValid(show: Boolean) = check(
        binding.nameEtBlock, text(binding.nameEtBlock).isNotEmpty(), R.string.mnu_checkout_address_field_required, show,
    )

    private fun emailValid(show: Boolean) = check(
        binding.emailEtBlock, Patterns.EMAIL_ADDRESS.matcher(text(binding.emailEtBlock)).matches(),
        R.string.mnu_checkout_address_field_invalid, show,
    )

    /** The code is an optional "+" and 1 to 4 digits; the number 6 to 15 digits, spaces allowed. */
    private fun phoneValid(show: Boolean): Boolean {
        val codeOk = Regex("\\+?\\d{1,4}").matches(text(binding.phoneCodeEtBlock))
        val numberOk = Regex("\\d{6,15}").matches(text(binding.phoneEtBlock).replace(" ", ""))
        check(binding.phoneCodeEtBlock, codeOk, R.string.mnu_checkout_address_field_invalid, show)
        check(binding.phoneEtBlock, numberOk, R.string.mnu_checkout_address_field_invalid, show)
        return codeOk && numberOk
    }

    /** Optional fields (second line, addition) are always accepted; the others must not be blank. */
    private fun addressFieldValid(field: AddressField, block: TextInputLayout, show: Boolean): Boolean {
        if (block.visibility != View.VISIBLE) return true
        val optional = field == AddressField.ADDRESS_LINE2 || field == AddressField.HOUSE_NUMBER_ADDITION
        return check(block, optional || text(block).isNotEmpty(), R.string.mnu_checkout_address_field_required, show)
    }

    private fun stateValid(show: Boolean): Boolean =
        binding.stateEtBlock.visibility != View.VISIBLE ||
            check(binding.stateEtBlock, text(binding.stateEtBlock).isNotEmpty(), R.string.mnu_checkout_address_field_required, show)

    fun validateName() {
        nameValid(true)
        updateContinueButton()
    }

    fun validateEmail() {
        emailValid(true)
        updateContinueButton()
    }

    fun validatePhone() {
        phoneValid(true)
        updateContinueButton()
    }

    fun validateAddressField(field: AddressField, block: TextInputLayout) {
        addressFieldValid(field, block, true)
        updateContinueButton()
    }

    fun validateState() {
        stateValid(true)
        updateContinueButton()
    }

    private fun isFormValid(): Boolean {
        var valid = nameValid(false) && emailValid(false) && phoneValid(false) && stateValid(false)
        for ((field, block) in blocks()) {
            if (field != AddressField.STATE && field.ordinal >= AddressField.ADDRESS_LINE1.ordinal) {
                valid = valid && addressFieldValid(field, block, false)
            }
        }
        return valid
    }

    private fun updateContinueButton() {
        binding.continueButton.isEnabled = isFormValid()
    }

    /** Checks the whole form without marking untouched fields; continue is enabled only when it passes. */
    fun validateForm(): Boolean {
        val valid = isFormValid()
        binding.continueButton.isEnabled = valid
        return valid
    }

    /** Moves the focus to the next field below the focused one. */
    fun focusNextField() {
        view?.findFocus()?.focusSearch(View.FOCUS_DOWN)?.requestFocus()
    }

    private fun collectAddress(): UserAddress {
        fun visibleText(block: TextInputLayout) = if (block.visibility == View.VISIBLE) text(block).ifEmpty { null } else null
        val firstLine = visibleText(binding.address1EtBlock)
        return UserAddress(
            name = visibleText(binding.nameEtBlock),
            email = visibleText(binding.emailEtBlock),
            phoneCountryCode = visibleText(binding.phoneCodeEtBlock),
            phone = visibleText(binding.phoneEtBlock)?.replace(" ", ""),
            address1 = if (isStreetAndNumber()) null else firstLine,
            address2 = visibleText(binding.address2EtBlock),
            city = visibleText(binding.cityEtBlock),
            state = visibleText(binding.stateEtBlock),
            postalCode = visibleText(binding.postalCodeEtBlock),
            // The product is delivered in its maker's country.
            country = arguments?.getParcelable<BasicItem>("item")?.store?.storeLocation?.address?.pickupCountry?.isoCode,
            streetName = if (isStreetAndNumber()) firstLine else null,
            houseNumber = visibleText(binding.nlHouseNumberEtBlock),
            houseNumberAddition = visibleText(binding.nlHNAdditionEtBlock),
        )
    }

    /**
     * Sends the address for validation when the form passes. The dialog shows its loading overlay;
     * the backend's answer goes to the dialog: rejected fields open a new address step, an accepted
     * address the order overview.
     */
    fun submitForm() {
        if (!validateForm()) return
        val address = collectAddress()
        viewModel.userAddress = address
        val dialog = parentFragment as? EmbeddedCheckoutDialog
        if (dialog != null) {
            dialog.lazyValue.value.show(dialog.view)
            // Earlier answers are cleared so only the answer to this address reaches the dialog.
            @Suppress("UNCHECKED_CAST")
            (viewModel.addressValidation as MutableLiveData<UserAddressValidationResponse?>).value = null
            @Suppress("UNCHECKED_CAST")
            (viewModel.addressValidated as MutableLiveData<Boolean?>).value = null
            awaitAnswer(dialog)
        }
        viewModel.viewModelScope.launch {
            viewModel.validateAddress(address)
        }
    }

    /**
     * Hands the first non-null answer to the dialog: a validation response (fields to fix) or the
     * accepted flag. Whichever comes first ends both follows, so one answer is handled once.
     */
    private fun awaitAnswer(dialog: EmbeddedCheckoutDialog) {
        val onResponse = AddressValidationHandler(dialog, 0)
        val onAccepted = AddressValidationHandler(dialog, 1)
        val responseObserver = object : Observer<UserAddressValidationResponse?> {
            lateinit var other: Observer<Boolean?>
            override fun onChanged(value: UserAddressValidationResponse?) {
                if (value == null) return
                viewModel.addressValidation.removeObserver(this)
                viewModel.addressValidated.removeObserver(other)
                onResponse(value)
            }
        }
        val acceptedObserver = object : Observer<Boolean?> {
            override fun onChanged(value: Boolean?) {
                if (value == null) return
                viewModel.addressValidation.removeObserver(responseObserver)
                viewModel.addressValidated.removeObserver(this)
                onAccepted(value)
            }
        }
        responseObserver.other = acceptedObserver
        viewModel.addressValidation.observe(viewLifecycleOwner, responseObserver)
        viewModel.addressValidated.observe(viewLifecycleOwner, acceptedObserver)
    }
}
