/*
 * Builds the address form binding from an inflated address_form layout by looking up each input
 * block and the continue button by id. inflate creates the view, optionally attaches it, then
 * hands it to bind. bind fails fast with a NullPointerException naming the first id it cannot
 * find, so a layout change that drops or renames a block shows up at bind time rather than later
 * as a null field.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ScrollView
import com.app.tgtg.R
import com.google.android.material.textfield.TextInputLayout

/**
 * View binding of the delivery address form (address_form): one input block per address field
 * (the "nl" blocks are the house number and its addition, asked for where an address is a street
 * and a number) and the continue button.
 */
class AddressFormBinding(
    val root: ScrollView,
    val nameEtBlock: TextInputLayout,
    val emailEtBlock: TextInputLayout,
    val phoneCodeEtBlock: TextInputLayout,
    val phoneEtBlock: TextInputLayout,
    val address1EtBlock: TextInputLayout,
    val nlHouseNumberEtBlock: TextInputLayout,
    val nlHNAdditionEtBlock: TextInputLayout,
    val address2EtBlock: TextInputLayout,
    val postalCodeEtBlock: TextInputLayout,
    val cityEtBlock: TextInputLayout,
    val stateEtBlock: TextInputLayout,
    val continueButton: Button,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AddressFormBinding {
            // The parent is passed only so the root gets layout params from it; attaching is done
            // by hand on the next line. With attachToParent true but parent null, the view stays
            // detached and no error is raised.
            val view = inflater.inflate(R.layout.address_form, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): AddressFormBinding {
            // Holds the id being looked up; each step writes it before its lookup, so when a
            // lookup fails it still names that id. The 0 start value is never read.
            var missingId = 0
            // run is inline, so return@bind leaves only the lambda and falls through to the throw
            // below, while the plain return inside exits bind itself with the finished binding.
            run bind@{
                missingId = R.id.nameEtBlock
                val nameEtBlock = view.findViewById<TextInputLayout>(missingId) ?: return@bind
                missingId = R.id.emailEtBlock
                val emailEtBlock = view.findViewById<TextInputLayout>(missingId) ?: return@bind
                missingId = R.id.phoneCodeEtBlock
                val phoneCodeEtBlock = view.findViewById<TextInputLayout>(missingId) ?: return@bind
                missingId = R.id.phoneEtBlock
                val phoneEtBlock = view.findViewById<TextInputLayout>(missingId) ?: return@bind
                missingId = R.id.address1EtBlock
                val address1EtBlock = view.findViewById<TextInputLayout>(missingId) ?: return@bind
                missingId = R.id.nlHouseNumberEtBlock
                val nlHouseNumberEtBlock = view.findViewById<TextInputLayout>(missingId) ?: return@bind
                missingId = R.id.nlHNAdditionEtBlock
                val nlHNAdditionEtBlock = view.findViewById<TextInputLayout>(missingId) ?: return@bind
                missingId = R.id.address2EtBlock
                val address2EtBlock = view.findViewById<TextInputLayout>(missingId) ?: return@bind
                missingId = R.id.postalCodeEtBlock
                val postalCodeEtBlock = view.findViewById<TextInputLayout>(missingId) ?: return@bind
                // Lookups run in field order, so if both cityEtBlock and stateEtBlock were absent
                // the message would name cityEtBlock.
                missingId = R.id.cityEtBlock
                val cityEtBlock = view.findViewById<TextInputLayout>(missingId) ?: return@bind
                missingId = R.id.stateEtBlock
                val stateEtBlock = view.findViewById<TextInputLayout>(missingId) ?: return@bind
                // The button is looked up under addressContinueBtn, not under its field name.
                missingId = R.id.addressContinueBtn
                val continueButton = view.findViewById<Button>(missingId) ?: return@bind
                // The root is cast only after all twelve lookups succeed; a root that is not a
                // ScrollView fails here with ClassCastException, not with the missing-view
                // message.
                return AddressFormBinding(
                    view as ScrollView,
                    nameEtBlock,
                    emailEtBlock,
                    phoneCodeEtBlock,
                    phoneEtBlock,
                    address1EtBlock,
                    nlHouseNumberEtBlock,
                    nlHNAdditionEtBlock,
                    address2EtBlock,
                    postalCodeEtBlock,
                    cityEtBlock,
                    stateEtBlock,
                    continueButton,
                )
            }
            // getResourceName turns the id into its package:type/name form for the message.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }
}
