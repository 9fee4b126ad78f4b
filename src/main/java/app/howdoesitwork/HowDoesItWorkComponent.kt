package app.howdoesitwork

/** The component type through which the how-does-it-work activity is injected. */
interface HowDoesItWorkComponent
