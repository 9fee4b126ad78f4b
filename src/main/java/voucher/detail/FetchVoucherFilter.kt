/*
 * Fetches the store filter for a voucher and publishes it, paired with the voucher details passed
 * in, to errorFlow; a failure goes to isLoadingFlow.
 */
package voucher.detail

import app.util.ValueHolder
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.voucherdetail.VoucherDetailViewModel
import com.app.tgtg.model.remote.voucher.response.VoucherDetails

internal suspend fun VoucherDetailViewModel.fetchVoucherFilter(voucherId: String, voucherDetail: VoucherDetails) {
    voucherRepository.fetchFilteredVouchers(voucherId)
        .onSuccess {
            errorFlow.value = ValueHolder(it to voucherDetail)
        }.onFailure { error ->
            isLoadingFlow.value = ValueHolder(error)
        }
}
