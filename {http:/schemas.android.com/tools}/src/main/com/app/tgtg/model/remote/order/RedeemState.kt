package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

@Serializable
enum class RedeemState {
    SUCCESS,
    ALREADY_REDEEMED,
    FAILED,
}
