package com.app.tgtg.activities.tabmepage.settings.hiddenstores

import androidx.lifecycle.ViewModel
import app.data2.DiscoverRepository
import app.data2.UserRepository

/**
 * Backs the hidden stores screen; stores are unhidden through discoverRepository.
 */
class HiddenStoresViewModel(
    val discoverRepository: DiscoverRepository,
    val userRepository: UserRepository,
) : ViewModel()
