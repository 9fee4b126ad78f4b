package app.optin

/**
 * Where the opt-in screen was opened from: right after a sign-up, after a login, or later from
 * the main screen to ask again.
 */
enum class OptInContext {
    SIGNUP,
    LOGIN,
    REOPTIN,
}
