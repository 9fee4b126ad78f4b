package app.emailprompt.listeners

/** An entry point of the app's generated components: the component itself is handed out under this type. */
interface EmailPromptListenerHandler
