/*
 * Loads payment methods into the view model and uses a default request when none is given. State
 * and methods are written only when present, so absent fields leave earlier values in place. A
 * failure empties the method list before posting the error.
 */
package app.payment.detail

import com.app.tgtg.activities.tabmepage.settings.paymentdetail.PaymentDetailViewModel
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest
import com.app.tgtg.model.remote.payment.response.PaymentMethodsResponse
import logging.Logger2

suspend fun fetchPaymentMethodsCoroutine(viewModel: PaymentDetailViewModel, body: PaymentMethodsRequest?) {
    val result = viewModel.repository.getPaymentMethods(body ?: PaymentMethodsRequest())
    result.onSuccess { response: PaymentMethodsResponse ->
            Logger2.instance.debug(response.toString())
            response.state?.let { viewModel.paymentState.value = it }
            //update view model
            response.paymentMethods?.let {
                viewModel.paymentMethods.value = it
            }
    }
    result.onFailure { error ->
            viewModel.paymentMethods.value = arrayListOf()
            viewModel.errorEvent.value = error
    }

}
