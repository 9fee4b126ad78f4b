package app.identity2

/** Where IdentityState keeps the user and device ids between runs. */
interface IdentityStorage
