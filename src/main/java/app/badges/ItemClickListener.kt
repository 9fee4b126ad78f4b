package app.badges

/** The component type through which the badges activity is injected. */
interface ItemClickListener
