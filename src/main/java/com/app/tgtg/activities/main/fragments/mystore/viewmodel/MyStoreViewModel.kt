/*
 * A ViewModel that only exposes the user repository it is given.
 */
package com.app.tgtg.activities.main.fragments.mystore.viewmodel

import androidx.lifecycle.ViewModel
import app.data2.UserRepository

class MyStoreViewModel(val userRepository: UserRepository) : ViewModel() {
}
