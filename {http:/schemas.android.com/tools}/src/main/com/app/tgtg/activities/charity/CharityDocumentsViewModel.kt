package com.app.tgtg.activities.charity

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import charity.CharityRepository

/**
 * Backs the screen that shows a charity pickup document the device could not open itself. The
 * order screen passes the document's "URL" and "ORDER_ID" as extras.
 */
class CharityDocumentsViewModel(
    val savedStateHandle: SavedStateHandle,
    val charityRepository: CharityRepository,
) : ViewModel() {
    /** The document's address; null when the screen was opened without one. */
    val url: String?
        get() = savedStateHandle.get<String>("URL")

    /** The order the document belongs to. */
    val orderId: String?
        get() = savedStateHandle.get<String>("ORDER_ID")
}
