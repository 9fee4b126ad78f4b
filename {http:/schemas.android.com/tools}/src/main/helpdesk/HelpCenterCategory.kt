package helpdesk

/** The kind of help a help center request opens. */
enum class HelpCenterCategory {
    FAQ,
    ORDER,
}
