package components

import dagger.hilt.android.components.ViewModelComponent

/** The view-model component as the app's builders hand it out. */
interface ViewModelBuilder : ViewModelComponent
