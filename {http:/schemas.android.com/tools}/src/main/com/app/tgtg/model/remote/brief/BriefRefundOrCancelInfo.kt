package com.app.tgtg.model.remote.brief

import com.app.tgtg.model.remote.item.response.CancellingEntity
import com.app.tgtg.model.remote.item.response.PaymentState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BriefRefundOrCancelInfo(
    @SerialName("brief_payment_state") val briefPaymentState: PaymentState? = null,
    @SerialName("cancelling_user_type") val cancellingUserType: CancellingEntity? = null,
    @SerialName("cancelled_or_refunded_at_utc") val cancelledOrRefundedAtUtc: String? = null,
    @SerialName("expected_bank_processing_days") val expectedBankProcessingDays: Int? = null,
)
