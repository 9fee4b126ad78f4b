package ui.listeners

import app.util.ValueHolder
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.addvoucher.AddVoucherViewModel

suspend fun addVoucherCoroutine(
    viewModel: AddVoucherViewModel,
    voucherCode: String
) {
    val result = viewModel.voucherRepository.addVoucher(
        voucherCode
    )
    // On failure the error itself is posted, for the screen to show.
    if (result.isFailure) {
        viewModel.addVoucherResult.i(ValueHolder(result.exceptionOrNull()))
        return
    }
    val response = result.getOrThrow()
    val voucher = response.voucher
    // A response without a voucher leaves the list unchanged but is still posted.
    if (voucher != null) {
        // Append the new voucher to the stored voucher list
        viewModel.voucherRepository.mutableVouchers.run {
            // A new list is built rather than changing value in place.
            val newList = value.toMutableList()
            newList.add(voucher)
            k(newList)
        }
    }
    viewModel.addVoucherResult.i(
        ValueHolder(response)
    )
}
