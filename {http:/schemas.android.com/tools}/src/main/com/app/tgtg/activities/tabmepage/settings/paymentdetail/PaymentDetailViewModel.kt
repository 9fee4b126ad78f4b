package com.app.tgtg.activities.tabmepage.settings.paymentdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.BioDataDao
import app.api.ApiService
import app.data2.UserRepository
import app.data2.VoucherRepository
import com.app.tgtg.model.remote.payment.PaymentMethods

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

    val paymentMethods = MutableLiveData<List<PaymentMethods>>()

    val activeCardRemoved = MutableLiveData<Pair<Boolean, Int>>()

    val expiredCardRemoved = MutableLiveData<Pair<Boolean, Int>>()

    val errorEvent = MutableLiveData<Throwable>()
}
