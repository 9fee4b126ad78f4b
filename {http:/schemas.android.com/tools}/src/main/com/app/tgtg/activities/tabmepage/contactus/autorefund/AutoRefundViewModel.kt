package com.app.tgtg.activities.tabmepage.contactus.autorefund

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.BriefOrderDao
import app.data2.ContactUsRepository
import app.order.repository.OrderRepository
import tracking.EventTrackingManager

/**
 * Backs the automatic refund screen of contact us; the order comes from the screen's extras in
 * savedStateHandle.
 */
class AutoRefundViewModel(
    val savedStateHandle: SavedStateHandle,
    val eventTrackingManager: EventTrackingManager,
    val contactUsRepository: ContactUsRepository,
    val orderRepository: OrderRepository,
    val briefOrderDao: BriefOrderDao,
) : ViewModel()
