package app.checkout.overview

/** A dependency handed to the store signup screen; the screen holds it and reads no member of it. */
interface SignupDependency
