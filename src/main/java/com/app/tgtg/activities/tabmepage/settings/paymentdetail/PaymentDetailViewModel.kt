package com.app.tgtg.activities.tabmepage.settings.paymentdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.BioDataDao
import app.api.ApiService
import app.data2.UserRepository
import app.data2.VoucherRepository
import app.payment.detail.deleteCardCoroutine
import app.payment.detail.fetchPaymentMethodsCoroutine
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.request.DeleteCardRequest
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest
import com.app.tgtg.model.remote.voucher.response.VoucherList
import kotlinx.coroutines.launch

/**
 * State of the payment details screen: the saved payment methods and the outcome of removing one.
 * The removal results carry (success, position in the list).
 */
class PaymentDetailViewModel(
    val voucherRepository: VoucherRepository,
    val repository: ApiService,
    val cardStore: BioDataDao,
    val userRepository: UserRepository,
) : ViewModel() {

    /** The user's account, whose expired-cards flag follows removals. */
    val userManager: UserRepository get() = userRepository

    val paymentMethods = MutableLiveData<List<PaymentMethods>>()

    val activeCardRemoved = MutableLiveData<Pair<Boolean, Int>>()

    val expiredCardRemoved = MutableLiveData<Pair<Boolean, Int>>()

    val errorEvent = MutableLiveData<Throwable>()

    /** The state code of the last payment methods answer, e.g. NO_PAYMENT_METHODS_AVAILABLE. */
    val paymentState = MutableLiveData<String>()

    /** The user's vouchers, as last fetched. */
    val voucherList = MutableLiveData<VoucherList>()

    fun fetchPaymentMethods() {
        viewModelScope.launch { fetchPaymentMethodsCoroutine(this@PaymentDetailViewModel, PaymentMethodsRequest()) }
    }

    /** Removes the card at [position] of the expired list ([isExpired]) or of the active list. */
    fun deleteCard(cardIdentifier: String?, isExpired: Boolean, position: Int) {
        viewModelScope.launch {
            deleteCardCoroutine(this@PaymentDetailViewModel, DeleteCardRequest(cardIdentifier), isExpired, position)
        }
    }

    fun fetchVouchers() {
        viewModelScope.launch {
            voucherRepository.refreshVouchers()
                .onSuccess { voucherList.value = it }
                .onFailure { errorEvent.value = it }
        }
    }
}
