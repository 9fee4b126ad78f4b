package storelogin

/** The component type through which the store login activity is injected. */
interface StoreLoginActivityInjector
