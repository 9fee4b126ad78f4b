package app.login.terms

/** The component type through which the terms activity is injected. */
interface TermsAccessComponent
