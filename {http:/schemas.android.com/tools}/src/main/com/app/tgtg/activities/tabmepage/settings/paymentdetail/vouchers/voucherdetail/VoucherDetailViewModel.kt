package com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.voucherdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import kotlinx.coroutines.launch
import app.data2.VoucherRepository

class VoucherDetailViewModel(
    val savedStateHandle: SavedStateHandle,
    private val voucherRepository: VoucherRepository,
) : ViewModel() {
    val voucherDetailsFlow : MutableLiveData<VoucherDetails?> by lazy { MutableLiveData<VoucherDetails?>(null) }
    val errorFlow : MutableLiveData<String?> by lazy { MutableLiveData<String?>(null) }
    val isLoadingFlow : MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    fun fetchVoucherDetails(voucherId: String) {
        viewModelScope.launch {
            // postValue is used from the coroutine. If several posts land before the main thread
            // runs, only the last is delivered. A null result is ignored by the activity.
            voucherDetailsFlow.postValue(voucherRepository.getVoucherDetails(voucherId))
        }
    }

    fun fetchVoucherFiltersForDetails(voucherId: String, voucherDetails: VoucherDetails) {
        viewModelScope.launch {
            // The filters result replaces the shown details.
            voucherDetailsFlow.postValue(voucherRepository.getVoucherFilters(voucherId, voucherDetails))
        }
    }
}
