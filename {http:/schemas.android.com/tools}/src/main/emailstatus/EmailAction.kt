package emailstatus

/** What an email change on the profile screen asks for, and what its result then shows. */
enum class EmailAction {
    SAVE_NEW_CHANGE,
    CANCEL_EMAIL_CHANGE,
    SHOW_STATUS_POPUP,
    EMAIL_VERIFIED_PROFILE,
}
