package app.error

/*
 * The error views' events whose tap runs [onClick]: the events `app.checkout.overview.ViewClickDispatcher` answers,
 * one for each of its click kinds (retry, dismiss, reload, contact, help).
 */

/** A failure whose view offers a retry. */
class RetryEvent(val onClick: () -> Unit) : DiscoverError()

/** A message whose view is dismissed by a tap. */
class DismissEvent(val onClick: () -> Unit) : DiscoverError()

/** A stale list whose view reloads it. */
class ReloadEvent(val onClick: () -> Unit) : DiscoverError()

/** A failure whose view offers to contact support. */
class ContactEvent(val onClick: () -> Unit) : DiscoverError()

/** A failure whose view opens the help centre. */
class HelpEvent(val onClick: () -> Unit) : DiscoverError()
