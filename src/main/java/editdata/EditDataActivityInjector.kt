package editdata

/** The component type through which the edit data activity is injected. */
interface EditDataActivityInjector
