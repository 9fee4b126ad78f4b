/*
 * Drives the screen that edits one of the user's saved addresses (home, work or other, as the
 * shared EditDataViewModel's address type says). onCreate inflates the layout, requires every
 * child view and packs them into a binding whose generic slots hold the five address fields, the
 * country field, the toolbar and the other views. It then fills the fields from the stored address
 * of that type, attaches listeners and observes the view model's address options, errors and saved
 * signal. Field edits reach updateSaveButton, which compares all five fields with the stored
 * address and shows the toolbar action only while one differs.
 */
package com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.address

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataViewModel
import com.app.tgtg.customview.InputFieldView
import app.ui.NavigationBackCallback
import app.activity.InjectableActivity
import app.ui.binding.FragmentScreenBinding
import app.ui.binding.ToolbarBinding
import editdata.LoadAddressOptionsBlock
import nc.AddressTextChangeListener
import nc.EditAddressClickListener
import nc.EditAddressResultHandler
import nc.UserAddressType.HOME
import nc.UserAddressType.OTHER
import nc.UserAddressType.WORK
import kotlinx.coroutines.launch
import views.ViewBindings
import s4.ChangeObserver
import util.ViewUtils
import app.checkout.overview.CountryPopup
import java.util.Locale

class EditAddressActivity : InjectableActivity(8) {

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Null until onCreate assigns it; every later use unwraps it with !!, so nothing here may run
     * before onCreate.
     */
    var binding: FragmentScreenBinding? = null
    val viewModel: EditDataViewModel by viewModels()
    /**
     * Starts as viewModel.countryCode, so it is the stored address's country, or the user's
     * country when no address of this type exists; the country getter returns it.
     */
    var selectedCountry: String? = null
    /**
     * Holds the last result of updateSaveButton.
     */
    var isDirty = false
    var countryPopup: CountryPopup? = null
    /**
     * Registered with the back dispatcher in onCreate and removed again in onDestroy.
     */
    val backCallback = NavigationBackCallback(9, this)

    fun setActionVisible(visible: Boolean) {
        // The binding's inputField slot holds the toolbar binding; the cast throws if it holds
        // anything else.
        val actionButton = (binding!!.inputField as ToolbarBinding).actionButton
        actionButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the root becomes the content view once all children are
        // found.
        val view = layoutInflater.inflate(R.layout.edit_address_view, null, false)

        // Every required child view has to be present in the inflated layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup falls through to missingView, which throws with the resource name, so a
        // layout lacking a view fails here at open rather than on first use.
        val addressView = ViewBindings.findChildViewById(view, R.id.addressView) as ConstraintLayout?
            ?: missingView(R.id.addressView)
        val bottomFakeLayout = ViewBindings.findChildViewById(view, R.id.bottomFakeLayout) as FrameLayout?
            ?: missingView(R.id.bottomFakeLayout)
        val btnDeleteAddress = ViewBindings.findChildViewById(view, R.id.btnDeleteAddress) as TextView?
            ?: missingView(R.id.btnDeleteAddress)
        val countryField = ViewBindings.findChildViewById(view, R.id.countryField) as TextView?
            ?: missingView(R.id.countryField)
        // countryTitle is only checked for presence and is not kept in the binding.
        if (ViewBindings.findChildViewById(view, R.id.countryTitle) as TextView? == null) {
            missingView(R.id.countryTitle)
        }
        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.editAddressToolbar)
            ?: missingView(R.id.editAddressToolbar)
        val toolbar = ToolbarBinding.bind(toolbarView)
        val editAddressView = ViewBindings.findChildViewById(view, R.id.editAddressView) as ScrollView?
            ?: missingView(R.id.editAddressView)
        val inputFieldAddress = ViewBindings.findChildViewById(view, R.id.inputFieldAddress) as InputFieldView?
            ?: missingView(R.id.inputFieldAddress)
        val inputFieldAddressLine = ViewBindings.findChildViewById(view, R.id.inputFieldAddressLine) as InputFieldView?
            ?: missingView(R.id.inputFieldAddressLine)
        val inputFieldCity = ViewBindings.findChildViewById(view, R.id.inputFieldCity) as InputFieldView?
            ?: missingView(R.id.inputFieldCity)
        val inputFieldPostalCode = ViewBindings.findChildViewById(view, R.id.inputFieldPostalCode) as InputFieldView?
            ?: missingView(R.id.inputFieldPostalCode)
        val inputFieldProvince = ViewBindings.findChildViewById(view, R.id.inputFieldProvince) as InputFieldView?
            ?: missingView(R.id.inputFieldProvince)
        val ivRightIcon = ViewBindings.findChildViewById(view, R.id.ivRightIcon) as ImageView?
            ?: missingView(R.id.ivRightIcon)
        // The root must be a ConstraintLayout, or this cast throws; it fills both the first and
        // the last binding slot.
        val rootLayout = view as ConstraintLayout
        binding = FragmentScreenBinding(
            rootLayout, addressView, bottomFakeLayout, btnDeleteAddress, countryField, toolbar,
            editAddressView, inputFieldAddress, inputFieldAddressLine, inputFieldCity, inputFieldPostalCode,
            inputFieldProvince, ivRightIcon, rootLayout
        )
        setContentView(rootLayout)
        ViewUtils.setStatusBarColor(window, this, R.color.neutral_10, true)
        onBackPressedDispatcher.addCallback(backCallback)

        // A null address type, or one matching no branch, leaves the toolbar title as the layout
        // sets it.
        when (viewModel.addressType()) {
            HOME -> (binding!!.inputField as ToolbarBinding).titleView.text =
                getString(R.string.profile_edit_address_home_toolbar_title)
            WORK -> (binding!!.inputField as ToolbarBinding).titleView.text =
                getString(R.string.profile_edit_address_work_toolbar_title)
            OTHER -> (binding!!.inputField as ToolbarBinding).titleView.text =
                getString(R.string.profile_edit_address_other_toolbar_title)
            else -> {}
        }

        // The action starts hidden; only updateSaveButton shows it again.
        setActionVisible(false)
        setupAddressFields()

        (binding!!.footer as ConstraintLayout).viewTreeObserver.addOnGlobalLayoutListener(
            androidx.compose.ui.platform.m_2(this, 1)
        )

        val model = viewModel
        // Runs in the view model's scope, so the load survives a configuration change; its results
        // arrive through addressOptions, observed below.
        model.viewModelScope.launch(block = LoadAddressOptionsBlock(model, null))

        //load Country name from ISO code
        binding!!.subtitleText.text = viewModel.countryCode?.let { Locale("", it).displayCountry }
        selectedCountry = viewModel.countryCode

        // With no stored address of this type the fields stay empty and titleText gets no style or
        // listener here.
        viewModel.currentAddress()?.let { deliveryAddress ->
            (binding!!.firstInput as InputFieldView).setText(deliveryAddress.address1)
            (binding!!.secondInput as InputFieldView).setText(deliveryAddress.address2)
            (binding!!.fifthInput as InputFieldView).setText(deliveryAddress.state)
            (binding!!.fourthInput as InputFieldView).setText(deliveryAddress.postalCode)
            (binding!!.thirdInput as InputFieldView).setText(deliveryAddress.city)

            // Uses the address's own country, which is the same value countryCode took when the
            // address exists.
            binding!!.subtitleText.text = deliveryAddress.country?.let { Locale("", it).displayCountry }
            ViewBindings.setTextAppearance(binding!!.titleText, R.style.Button_M_Red)

            val clickListener = EditAddressClickListener(this, 0)
            binding!!.titleText.setOnClickListener(clickListener)
        }

        // subtitleText gets its listener whether or not an address is stored.
        val clickListener = EditAddressClickListener(this, 1)
        binding!!.subtitleText.setOnClickListener(clickListener)
        (binding!!.inputField as ToolbarBinding).backButton.setOnClickListener(EditAddressClickListener(this, 2))
        (binding!!.inputField as ToolbarBinding).actionButton.setOnClickListener(EditAddressClickListener(this, 3))
        val firstInput = binding!!.firstInput as InputFieldView
        // Each field gets its own listener built from that field and this activity.
        firstInput.setTextChangeListener(AddressTextChangeListener(firstInput, this))
        val secondInput = binding!!.secondInput as InputFieldView
        secondInput.setTextChangeListener(AddressTextChangeListener(secondInput, this))
        val fifthInput = binding!!.fifthInput as InputFieldView
        fifthInput.setTextChangeListener(AddressTextChangeListener(fifthInput, this))
        val fourthInput = binding!!.fourthInput as InputFieldView
        fourthInput.setTextChangeListener(AddressTextChangeListener(fourthInput, this))
        val thirdInput = binding!!.thirdInput as InputFieldView
        thirdInput.setTextChangeListener(AddressTextChangeListener(thirdInput, this))

        viewModel.addressOptions.observe(
            this,
            com.adyen.checkout.issuerlist.SwitchingObserver(9, this)
        )

        viewModel.error.observe(this, ChangeObserver(29, EditAddressResultHandler(this, 0)))

        viewModel.addressSaved.observe(this, ChangeObserver(29, EditAddressResultHandler(this, 1)))
    }

    override fun onDestroy() {
        // Removed before super so the callback no longer refers to this finished activity.
        backCallback.remove()
        super.onDestroy()
    }

    /** The country list, opened from the country field; null until the countries are loaded. */
    val popupWindow: CountryPopup?
        get() = countryPopup

    /** ISO code of the country the saved address gets. */
    val country: String?
        get() = selectedCountry

    /**
     * Called on each edit with whether the edited field now differs from the stored address; the
     * save button shows while it or any other field differs.
     */
    fun updateSaveButton(changed: Boolean) {
        // Example: stored city "Paris"; typing "Lyon" makes changed true and shows the action;
        // typing "Paris" again makes changed false, and if every other field still matches,
        // isDirty turns false and the action hides.
        val b = binding!!
        val address = viewModel.currentAddress()
        // A null stored value compares as "", so an empty field matches a missing value; with no
        // stored address at all, any non-empty field counts as a change.
        isDirty = changed || listOf(b.firstInput to address?.address1, b.secondInput to address?.address2,
            b.thirdInput to address?.city, b.fourthInput to address?.postalCode, b.fifthInput to address?.state)
            .any { (field, stored) -> (field as InputFieldView).getText() != stored.orEmpty() }
        setActionVisible(isDirty)
    }

    /** Gives the five address fields their hints and keyboards. */
    fun setupAddressFields() {
        // Postal codes take capital characters, city and province capitalised words, and both
        // address lines the postal-address variation.
        val b = binding!!
        (b.firstInput as InputFieldView).setup(R.string.profile_edit_address_line1_hint, InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS)
        (b.secondInput as InputFieldView).setup(R.string.profile_edit_address_line2_hint, InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS)
        (b.fourthInput as InputFieldView).setup(R.string.profile_edit_address_postal_code_hint, InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
        (b.thirdInput as InputFieldView).setup(R.string.profile_edit_address_city_hint, InputType.TYPE_TEXT_FLAG_CAP_WORDS)
        (b.fifthInput as InputFieldView).setup(R.string.profile_edit_address_province_hint, InputType.TYPE_TEXT_FLAG_CAP_WORDS)
    }
}
