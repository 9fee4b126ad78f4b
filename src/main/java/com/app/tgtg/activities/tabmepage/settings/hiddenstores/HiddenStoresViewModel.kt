package com.app.tgtg.activities.tabmepage.settings.hiddenstores

import androidx.lifecycle.ViewModel
import androidx.lifecycle.j0_2
import app.data2.DiscoverRepository
import app.data2.UserRepository

/**
 * Backs the hidden stores screen; stores are unhidden through discoverRepository.
 */
class HiddenStoresViewModel(
    val discoverRepository: DiscoverRepository,
    val userRepository: UserRepository,
) : ViewModel() {

    /** The list mode the toolbar action switches between: 0 or 1. Created on first access. */
    val toggleState = lazy { j0_2<Int>() }
}
