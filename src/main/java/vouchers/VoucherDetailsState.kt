package vouchers

/** The vouchers a voucher banner stands for; tapping it opens the first one's details. */
data class VoucherDetailsState(
    val voucherDetailsList: List<Any>,
)
