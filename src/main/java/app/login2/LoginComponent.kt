package app.login2

/** The component type through which the login activity is injected. */
interface LoginComponent
