package helpdesk

/** What the button under a help center answer does. */
enum class DeliveryMode {
    WEBVIEW_JOIN_AS_A_STORE,
    CONTACT_US_SUGGEST_STORE,
}
