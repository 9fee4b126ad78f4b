/*
 * Loads one voucher's details from the repository, publishing the id paired with the result to
 * voucherDetailsFlow, or the failure to isLoadingFlow.
 */
package voucher.detail

import app.util.ValueHolder
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.voucherdetail.VoucherDetailViewModel

internal suspend fun VoucherDetailViewModel.fetchVoucherDetails(voucherId: String) {
    voucherRepository.getVoucherDetail(voucherId)
        .onSuccess {
            voucherDetailsFlow.value = ValueHolder(voucherId to it)
        }.onFailure { error ->
            isLoadingFlow.value = ValueHolder(error)
        }
}
