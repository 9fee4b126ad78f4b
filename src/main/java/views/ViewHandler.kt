package views

/** An entry point of the app's generated components: the component itself is handed out under this type. */
interface ViewHandler : dagger.hilt.android.components.ViewComponent
