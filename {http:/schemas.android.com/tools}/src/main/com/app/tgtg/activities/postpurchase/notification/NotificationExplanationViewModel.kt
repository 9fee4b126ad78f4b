package com.app.tgtg.activities.postpurchase.notification

import androidx.lifecycle.ViewModel
import app.data2.UserRepository

/**
 * Holds only the repository passed in and declares no state or methods.
 */
class NotificationExplanationViewModel(
    val userRepository: UserRepository,
) : ViewModel()
