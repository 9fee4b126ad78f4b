package com.app.tgtg.activities.postpurchase.email

import androidx.lifecycle.ViewModel
import app.api.ApiService
import tracking.EventTrackingManager

/**
 * Holds only its two constructor dependencies and declares no state or methods.
 */
class EmailPromptViewModel(
    val eventTrackingManager: EventTrackingManager,
    val apiService: ApiService,
) : ViewModel()
