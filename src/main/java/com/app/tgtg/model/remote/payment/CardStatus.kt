package com.app.tgtg.model.remote.payment

/** The state of a saved card: usable, or past its expiry date. */
enum class CardStatus {
    ACTIVE,
    EXPIRED,
}
