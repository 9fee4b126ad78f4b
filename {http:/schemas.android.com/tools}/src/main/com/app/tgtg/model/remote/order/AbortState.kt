package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

@Serializable
enum class AbortState {
    SUCCESS,
    ALREADY_ABORTED,
    CANNOT_ABORT_PAID_ORDER,
}
