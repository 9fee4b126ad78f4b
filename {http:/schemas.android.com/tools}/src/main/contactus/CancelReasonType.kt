package contactus

/**
 * Why a contact-us request about an order was turned down before sending: a cancel asked for
 * after the pickup window ended, or a missed collection claimed before it ended.
 */
enum class CancelReasonType {
    CANCEL_ORDER,
    MISSED_COLLECTION,
}
