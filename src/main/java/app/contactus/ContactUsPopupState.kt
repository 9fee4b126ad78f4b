package app.contactus

/**
 * What the contact us confirmation popup tells the user: the message was sent, the email was
 * confirmed, one of the three automatic refund outcomes (money back to the card, money returned,
 * voucher reinstated), the order was cancelled, or the alert after a cancelled order.
 */
enum class ContactUsPopupState {
    MESSAGE_SENT,
    EMAIL_CONFIRMED,
    AUTO_REFUND_CONFIRMATION_1,
    AUTO_REFUND_CONFIRMATION_2,
    AUTO_REFUND_CONFIRMATION_3,
    CANCELLED,
    ALERT_DIALOG,
}
