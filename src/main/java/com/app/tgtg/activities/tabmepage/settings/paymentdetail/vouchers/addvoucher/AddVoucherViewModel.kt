package com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.addvoucher

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data2.VoucherRepository
import app.util.ValueHolder
import tracking.EventTrackingManager

/**
 * Backs the add voucher screen. addVoucherResult gets the AddVoucherResponse, or the failure,
 * wrapped in ValueHolder so it is handled once.
 */
class AddVoucherViewModel(
    val savedStateHandle: SavedStateHandle,
    val voucherRepository: VoucherRepository,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel() {

    val addVoucherResult = MutableLiveData<ValueHolder>()

    // Opened from onboarding, back leads on to discover instead of closing.
    fun isOnboarding(): Boolean = savedStateHandle.get<Boolean>("IS_ONBOARDING") ?: false
}
