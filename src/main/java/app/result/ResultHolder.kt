package app.result

/** A result handed to a callback that has nothing to do with it (NavigationLambda.IGNORE_RESULT). */
interface ResultHolder
