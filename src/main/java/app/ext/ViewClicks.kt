package app.ext

import android.view.View

/** Routes this view's clicks to [action], which receives the clicked view. */
fun View.clicks(action: (View) -> Unit) {
    setOnClickListener { view -> action(view) }
}
