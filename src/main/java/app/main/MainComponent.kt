package app.main

/** Entry point of the main screen's generated component: the activity component is handed out under this type. */
interface MainComponent
