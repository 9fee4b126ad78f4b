package app.invitefriends

/** The component type through which the invite friends activity is injected. */
interface InviteFriendsActivityInjector
