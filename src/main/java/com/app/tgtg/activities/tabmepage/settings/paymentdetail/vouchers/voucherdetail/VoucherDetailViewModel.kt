/*
 * Holds the screen's saved state and repository and exposes three LiveData that the activity
 * observes. Each fetch method launches a coroutine in viewModelScope and hands its arguments to an
 * imported top-level loader function. That work is cancelled when the ViewModel is cleared.
 */
package com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.voucherdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import kotlinx.coroutines.launch
import app.data2.VoucherRepository
import app.util.ValueHolder
import voucher.detail.fetchVoucherDetails as loadVoucherDetails
import voucher.detail.fetchVoucherFilter as loadVoucherFilter

class VoucherDetailViewModel(
    val savedStateHandle: SavedStateHandle,
    val voucherRepository: VoucherRepository,
) : ViewModel() {
    /**
     * Each LiveData is created lazily, on its first access, which happens when the activity
     * registers its observers.
     */
    val voucherDetailsFlow : MutableLiveData<ValueHolder> by lazy { MutableLiveData<ValueHolder>() }
    val errorFlow : MutableLiveData<ValueHolder> by lazy { MutableLiveData<ValueHolder>() }
    val isLoadingFlow : MutableLiveData<ValueHolder> by lazy { MutableLiveData<ValueHolder>() }

    fun fetchVoucherDetails(voucherId: String) {
        viewModelScope.launch {
            // The details arrive on voucherDetailsFlow as an event, a failure on isLoadingFlow.
            loadVoucherDetails(voucherId)
        }
    }

    /**
     * The caller must pass a non-null voucherId, which the activity takes from the details it
     * already shows.
     */
    fun fetchVoucherFiltersForDetails(voucherId: String, voucherDetails: VoucherDetails) {
        viewModelScope.launch {
            // The filter response arrives on errorFlow as an event, with the details.
            loadVoucherFilter(voucherId, voucherDetails)
        }
    }
}
