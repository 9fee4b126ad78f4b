package app.ui.dispatch

/**
 * The steps shown after a purchase, in the order PostPurchaseViewModel queues them. Prompt steps
 * ask the user for data; the others only explain.
 */
enum class PurchaseResultData(val isPrompt: Boolean) {
    NOTIFICATION_EXPLANATION(false),
    EMAIL_EXPLANATION(false),
    EMAIL_PROMPT(true),
    PHONE_EXPLANATION(false),
    PHONE_PROMPT(true),
    END(false);

    /** Whether the step's screen comes in animated; set as the step leaves the queue. */
    var animate: Boolean = false
}
