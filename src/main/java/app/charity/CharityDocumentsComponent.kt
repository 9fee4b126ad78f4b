package app.charity

/** The component type through which the charity documents activity is injected. */
interface CharityDocumentsComponent
