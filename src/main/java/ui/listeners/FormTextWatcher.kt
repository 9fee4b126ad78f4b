/*
 * Watches an edit field and acts only after each change. The tag chooses the work. Tag 0 updates
 * the add-voucher screen, and any other tag names an address field that the address form must
 * check again. The source and holder arguments carry the objects that each case casts and uses.
 */
package ui.listeners

import address.AddressFormFragment
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.ui.binding.MultiLayoutBinding
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.addvoucher.AddVoucherActivity
import com.app.tgtg.model.remote.user.response.AddressField
import kotlin.jvm.internal.p_2
import kotlin.text.t_2

/**
 * The types of source and holder depend on tag. With tag 0 they are an AddVoucherActivity and a
 * MultiLayoutBinding, and otherwise an AddressField and an AddressFormFragment. If they don't
 * match, the first edit throws ClassCastException.
 */
class FormTextWatcher(val source: Any, val tag: Int, val holder: Any) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {

        when (tag) {
            0 -> {
                // A null Editable leaves the voucher screen unchanged.
                if (s != null) {
                    // On every edit the fifth view is hidden and the second view gets its
                    // signup_input_background again, replacing whatever state they had before.
                    val activity = source as AddVoucherActivity
                    (activity.binding.fifthView as TextView).visibility = View.GONE
                    (activity.binding.secondView as EditText).background = p_2.u(
                        activity,
                        R.drawable.signup_input_background
                    )

                    // The button is enabled exactly when t_2.j(s) is false, so its state is worked
                    // out again on every edit.
                    val binding = holder as MultiLayoutBinding
                    (binding.firstView as Button).isEnabled =
                        !t_2.j(s)

                }
            }
            else -> {

                // Every tag other than 0 lands here. The AddressField held in source picks the
                // check that the fragment runs.
                when (source as AddressField) {
                    AddressField.NAME -> {
                        val target = holder as AddressFormFragment
                        target.validateName()
                    }
                    AddressField.EMAIL -> {
                        val target = holder as AddressFormFragment
                        target.validateEmail()
                    }
                    // Both phone fields run the same validatePhone, so editing either the country
                    // code or the number triggers that one check.
                    AddressField.PHONE_COUNTRY_CODE -> {
                        val target = holder as AddressFormFragment
                        target.validatePhone()
                    }
                    AddressField.PHONE_NUMBER -> {
                        val target = holder as AddressFormFragment
                        target.validatePhone()
                    }
                    AddressField.ADDRESS_LINE1 -> {
                        val target = holder as AddressFormFragment
                        target.validateAddressField(AddressField.ADDRESS_LINE1, target.binding.address1EtBlock)
                    }
                    AddressField.ADDRESS_LINE2 -> {
                        val target = holder as AddressFormFragment
                        target.validateAddressField(
                            AddressField.ADDRESS_LINE2, target.binding.address2EtBlock
                        )
                    }
                    // STREET_NAME passes the same address1EtBlock that ADDRESS_LINE1 uses, so both
                    // fields are checked against one view block.
                    AddressField.STREET_NAME -> {
                        val target = holder as AddressFormFragment
                        target.validateAddressField(AddressField.STREET_NAME, target.binding.address1EtBlock)
                    }
                    // The house number and its addition each pass their own block, unlike the
                    // street and line-one pair above.
                    AddressField.HOUSE_NUMBER -> {
                        val target = holder as AddressFormFragment
                        target.validateAddressField(AddressField.HOUSE_NUMBER, target.binding.nlHouseNumberEtBlock)
                    }
                    AddressField.HOUSE_NUMBER_ADDITION -> {
                        val target = holder as AddressFormFragment
                        target.validateAddressField(AddressField.HOUSE_NUMBER_ADDITION, target.binding.nlHNAdditionEtBlock)
                    }
                    AddressField.POSTAL_CODE -> {
                        val target = holder as AddressFormFragment
                        target.validateAddressField(AddressField.POSTAL_CODE, target.binding.postalCodeEtBlock)
                    }
                    AddressField.CITY -> {
                        val target = holder as AddressFormFragment
                        target.validateAddressField(AddressField.CITY, target.binding.cityEtBlock)
                    }
                    // STATE has its own validateState instead of the shared validateAddressField
                    // call.
                    AddressField.STATE -> {
                        val target = holder as AddressFormFragment
                        target.validateState()
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
