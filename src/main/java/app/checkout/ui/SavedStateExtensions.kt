package app.checkout.ui

import androidx.lifecycle.SavedStateHandle

/** Stores [value] under [key]; the value comes first, as the checkout code writes it. */
fun SavedStateHandle.put(value: Any?, key: String) {
    set(key, value)
}
