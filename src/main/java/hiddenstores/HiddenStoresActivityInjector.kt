package hiddenstores

/** The component type through which the hidden stores activity is injected. */
interface HiddenStoresActivityInjector
