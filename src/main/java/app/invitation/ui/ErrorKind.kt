package app.invitation.ui

/** Which error the order screen shows: a plain connection error, or the one of turning off an invitation. */
enum class ErrorKind {
    GENERIC,
    DISABLE_INVITATION,
}
