package com.app.tgtg.activities.webview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import data.UserRepository

class WebViewViewModel(
    val state: SavedStateHandle,
    val userRepository: UserRepository
) : ViewModel()
