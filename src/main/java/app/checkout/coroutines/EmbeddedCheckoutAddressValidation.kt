/*
 * Sends an address to the repository for the current order and sorts the reply into three
 * outcomes: accepted, rejected with fields to show, or no usable answer. Only acceptance updates
 * the view model's validated and pending address and the local store. The other outcomes post a
 * response to addressValidation.
 */
package app.checkout.coroutines

import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.model.remote.user.requests.UserAddress
import com.app.tgtg.model.remote.user.response.UserAddressValidationResponse
import app.UserAddressStore

suspend fun EmbeddedCheckoutViewModel.validateAddress(
    address: UserAddress
) {
    // The address is set on the order being bought; without an order id, it returns without posting
    // any validation result.
    val orderId = orderId() ?: return
    val item = repository.updateAddress(orderId, address)
    item.onSuccess { userAddressValidationResponse ->
        val invalidFields = userAddressValidationResponse.invalidFieldsList
        // A null field list and a failed request both post an empty response with both values
        // null.
        if (invalidFields == null) {
            addressValidation.postValue(
                UserAddressValidationResponse(null, null)
            )
        } else if (invalidFields.isEmpty() &&
            userAddressValidationResponse.doubtfulFields.isNullOrEmpty()
        ) {
            // Reached only when both field lists are empty; doubtful fields alone send the
            // response back instead.
            validatedAddress = address
            UserAddressStore.save(address)
            addressValidated.setValue(true)
            pendingAddress = null
        } else {
            addressValidation.postValue(userAddressValidationResponse)
        }
    }

    item.exceptionOrNull()?.let {
        errorEvent().setValue(it)
        addressValidation.postValue(
            UserAddressValidationResponse(null, null)
        )
    }
}
