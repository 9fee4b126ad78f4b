package app.browse

/** The component type through which the browse fragment is injected. */
interface BaseFragmentModule
