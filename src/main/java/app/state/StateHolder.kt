package app.state

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** The view model that keeps the saved-state handles of one owner, by key. */
class StateHolder : ViewModel() {
    val handles: MutableMap<String, SavedStateHandle> = mutableMapOf()
}
