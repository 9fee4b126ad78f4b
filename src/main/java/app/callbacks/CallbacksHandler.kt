package app.callbacks

/** An entry point of the app's generated components: the component itself is handed out under this type. */
interface CallbacksHandler : SeltaRiaListComponent
