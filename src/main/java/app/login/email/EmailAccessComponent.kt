package app.login.email

/** The component type through which the email access activity is injected. */
interface EmailAccessComponent
