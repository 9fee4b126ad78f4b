package app.ui.dispatch

/** The component type through which the post-purchase activity is injected. */
interface PostPurchaseComponent
