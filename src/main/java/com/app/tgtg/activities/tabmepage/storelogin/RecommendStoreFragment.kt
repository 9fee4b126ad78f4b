package com.app.tgtg.activities.tabmepage.storelogin

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.fragment.app.viewModels
import app.store.view.ClickActionHandler
import app.util.ViewExtensions
import bindings.RecommendStoreBinding
import com.app.tgtg.R
import storelogin.RecommendStoreCallback
import storelogin.RecommendStoreTextSetter
import storelogin.StoreLoginBaseFragment

/**
 * Form for recommending a store: store name, contact name, phone, email, website and postal code.
 * Sending is done by the click dispatcher (kind 12), which checks the email and phone and sends the
 * fields as a store suggestion; the success screen follows.
 */
class RecommendStoreFragment : StoreLoginBaseFragment(R.layout.recommend_store_view) {

    var binding: RecommendStoreBinding? = null

    private val recommendStoreViewModel: RecommendStoreViewModel by viewModels()

    fun getRecommendViewModel(): RecommendStoreViewModel = recommendStoreViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutBinding = RecommendStoreBinding.bind(view)
        binding = layoutBinding
        toolbar.titleView.text = getString(R.string.recommend_store_title)

        layoutBinding.storeNameField.setup(R.string.recommend_store_store_name, InputType.TYPE_TEXT_FLAG_CAP_WORDS)
        layoutBinding.contactNameField.setup(R.string.recommend_store_name, InputType.TYPE_TEXT_FLAG_CAP_WORDS)
        layoutBinding.phoneField.setup(R.string.recommend_store_phone_number, 0)
        layoutBinding.phoneField.setInputType(InputType.TYPE_CLASS_PHONE)
        layoutBinding.emailField.setup(R.string.recommend_store_email, 0)
        layoutBinding.emailField.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        layoutBinding.websiteField.setup(R.string.recommend_store_website, 0)
        layoutBinding.postalCodeField.setup(R.string.recommend_store_postal_code, 0)

        // The phone field starts with the country code suggested for the user's country.
        val phoneCode = viewModel.userRepository.countrySettings().phoneCountryCodeSuggestion.orEmpty()
        layoutBinding.phoneField.setCountryCode(if (phoneCode.startsWith("+")) phoneCode else "+$phoneCode")
        layoutBinding.phoneField.setCountryCodeTextChangeListener { onInputChanged(this) }

        listOf(
            layoutBinding.storeNameField,
            layoutBinding.contactNameField,
            layoutBinding.phoneField,
            layoutBinding.emailField,
            layoutBinding.websiteField,
        ).forEachIndexed { index, field ->
            val setter = RecommendStoreTextSetter(this, index)
            field.setTextChangeListener { setter.setText(it.toString()) }
        }
        layoutBinding.postalCodeField.setTextChangeListener { onInputChanged(this) }

        ViewExtensions.observeEvent(recommendStoreViewModel.loadingState, viewLifecycleOwner) {
            RecommendStoreCallback(this, 0).invoke(it == true)
        }
        ViewExtensions.observeEvent(recommendStoreViewModel.errorEvents, viewLifecycleOwner) {
            RecommendStoreCallback(this, 1).invoke(it ?: Unit)
        }
        ViewExtensions.observeEvent(recommendStoreViewModel.successState, viewLifecycleOwner) {
            RecommendStoreCallback(this, 2).invoke(it == true)
        }

        layoutBinding.submitButton.setOnClickListener(ClickActionHandler(this, 12, layoutBinding)::onClick)
        onInputChanged(this)
    }

    companion object {
        /** The contact name and website given, as labelled parts of the recommendation's message (empty ones left out). */
        @JvmStatic
        fun otherFields(fragment: RecommendStoreFragment): String {
            val form = fragment.getRecommendViewModel()
            return listOf(R.string.recommend_store_name to form.contactName, R.string.recommend_store_website to form.website)
                .filter { it.second.isNotBlank() }
                .joinToString("") { ", " + fragment.getString(it.first) + " = " + it.second.trim() }
        }

        /**
         * Copies the form into the store login view model's recommend fields (the send step reads
         * them there) and enables the send button once the store has a name.
         */
        @JvmStatic
        fun onInputChanged(fragment: RecommendStoreFragment) {
            val layoutBinding = fragment.binding ?: return
            val form = fragment.getRecommendViewModel()
            val model = fragment.viewModel
            model.name = form.storeName
            model.email = form.email
            model.phone = form.phoneNumber
            model.countryCode = layoutBinding.phoneField.countryCode.replace("+", "")
            model.postalCode = layoutBinding.postalCodeField.getText()
            layoutBinding.submitButton.isEnabled = form.storeName.isNotBlank()
        }
    }
}
