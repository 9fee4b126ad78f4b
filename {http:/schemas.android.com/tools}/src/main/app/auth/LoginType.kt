package app.auth

/**
 * How the user signs in: with an email (link, code or polling) or a Google or Facebook account.
 */
enum class LoginType {
    EMAIL_USER,
    GOOGLE_USER,
    FACEBOOK,
}
