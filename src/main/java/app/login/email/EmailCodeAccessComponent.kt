package app.login.email

/** The component type through which the email code activity is injected. */
interface EmailCodeAccessComponent
