package app.login

/**
 * The outcome of a login attempt as the login screens show it: [status] 2 is an error shown with
 * [messageRes], 4 returns the screen to idle; the other statuses leave the screen as it is.
 */
data class AttemptResult(
    val status: Int,
    val messageRes: Int?,
)
