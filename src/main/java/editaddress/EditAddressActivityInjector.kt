package editaddress

/** The component type through which the edit address activity is injected. */
interface EditAddressActivityInjector
