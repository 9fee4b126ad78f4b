package app.checkout.coroutines

import androidx.lifecycle.SavedStateHandle

/** The checkout's minified saved-state setter `c`: puts [value] under [key] (SavedStateHandle.set). */
internal fun SavedStateHandle.c(value: Any?, key: String) {
    set(key, value)
}
