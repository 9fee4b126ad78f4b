package accountdetails

/** The component type through which the account details activity is injected. */
interface AccountDetailsActivityInjector
