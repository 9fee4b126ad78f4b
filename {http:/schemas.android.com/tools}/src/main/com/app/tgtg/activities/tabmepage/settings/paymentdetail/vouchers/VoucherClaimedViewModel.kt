package com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data2.UserRepository
import tracking.EventTrackingManager

/**
 * Backs the voucher claimed screen. savedStateHandle carries IS_ONBOARDING, and
 * settingsRepository gives the app settings (the user referral terms url).
 */
class VoucherClaimedViewModel(
    val savedStateHandle: SavedStateHandle,
    val settingsRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel()
