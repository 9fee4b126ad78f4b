package com.app.tgtg.activities.webview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data2.UserRepository

class WebViewViewModel(
    val state: SavedStateHandle,
    val userRepository: UserRepository
) : ViewModel()
