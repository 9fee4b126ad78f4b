package app.callbacks

/** The fragments' callbacks by kind are actions.FragmentCallback. */
typealias FragmentCallback = actions.FragmentCallback
