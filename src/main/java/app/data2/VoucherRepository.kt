/*
 * Wraps the voucher endpoints of the API service, and each call first looks up the current user's
 * id to put in the request. refreshVouchers also keeps hasActiveVouchers and the user repository's
 * voucher status in step with the fetched list. publishVouchers feeds the active vouchers to
 * collectors of vouchers. addVoucher also makes sure a device id is stored in the app settings.
 */
package app.data2

import app.AppPreferences2
import app.api.ApiService
import com.app.tgtg.model.remote.voucher.FilterType
import com.app.tgtg.model.remote.voucher.Voucher
import com.app.tgtg.model.remote.voucher.VoucherState
import com.app.tgtg.model.remote.voucher.request.AddVoucherRequest
import com.app.tgtg.model.remote.voucher.request.VoucherDetailRequest
import com.app.tgtg.model.remote.voucher.request.VoucherFilterRequest
import com.app.tgtg.model.remote.voucher.request.VoucherListRequest
import com.app.tgtg.model.remote.voucher.response.AddVoucherResponse
import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import com.app.tgtg.model.remote.voucher.response.VoucherFilterResponse
import com.app.tgtg.model.remote.voucher.response.VoucherList
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class VoucherRepository(
    private val apiService: ApiService,
    private val userRepository: UserRepository
) {
    /**
     * Only publishVouchers writes this flow; collectors read it through vouchers.
     */
    val mutableVouchers = MutableStateFlow<List<Voucher>>(emptyList())
    val vouchers = mutableVouchers.asStateFlow()
    /**
     * Changed only when refreshVouchers gets a voucher list back; a failed request leaves the last
     * value.
     */
    var hasActiveVouchers = false

    suspend fun addVoucher(gift: String): Result<AddVoucherResponse> {
        val userId = userRepository.getCurrentUser().userId
        val prefs = AppPreferences2.appsettings
        // Reuses the stored id, or generates a random UUID and saves it so later calls send the
        // same one.
        val deviceId = prefs.getString("unique_device_id", null)
            ?: UUID.randomUUID().toString().also {
                prefs.edit().putString("unique_device_id", it).apply()
            }
        return apiService.addVoucher(
            AddVoucherRequest(
                userId = userId,
                gift = gift,
                deviceId = deviceId
            )
        )
    }

    suspend fun getVoucherDetail(voucherId: String): Result<VoucherDetails> {
        val userId = userRepository.getCurrentUser().userId
        return apiService.getVoucherDetails(
            voucherId,
            VoucherDetailRequest(userId)
        )
    }

    /**
     * The details of one voucher, or null when the request fails.
     */
    suspend fun getVoucherDetails(voucherId: String): VoucherDetails? =
        getVoucherDetail(voucherId).getOrNull()

    /**
     * Fetches the voucher's store filters and returns [voucherDetails] with the filter type they
     * show: listed allowed stores make it a whitelist, listed excluded stores a blacklist. With no
     * stores listed, or when the request fails, the details come back as given.
     */
    suspend fun getVoucherFilters(voucherId: String, voucherDetails: VoucherDetails): VoucherDetails? {
        val filters = fetchFilteredVouchers(voucherId).getOrNull() ?: return voucherDetails
        val filterType = when {
            // The whitelist is checked first, so a voucher listing both allowed and excluded
            // stores ends up as WHITELIST.
            !filters.whitelist.isNullOrEmpty() -> FilterType.WHITELIST
            !filters.blacklist.isNullOrEmpty() -> FilterType.BLACKLIST
            else -> voucherDetails.filterType
        }
        return voucherDetails.copy(filterType = filterType)
    }

    suspend fun fetchFilteredVouchers(gift: String): Result<VoucherFilterResponse> {
        val userId = userRepository.getCurrentUser().userId
        return apiService.getVoucherStoreFilters(
            gift,
            VoucherFilterRequest(userId)
        )
    }

    suspend fun refreshVouchers(): Result<VoucherList> {
        val userId = userRepository.getCurrentUser().userId
        val response = apiService.listVouchers(VoucherListRequest(userId))
        (response.getOrNull() as? VoucherList)
            ?.vouchers
            ?.filter { it.state == VoucherState.ACTIVE }
            ?.let {
                // Example: three vouchers, one ACTIVE and two not, gives true; a list with no
                // ACTIVE voucher gives false.
                hasActiveVouchers = it.isNotEmpty()
                userRepository.voucherStatus = UserRepository.VoucherStatus(hasActiveVouchers)
            }

        // The caller gets the unfiltered response; filtering to ACTIVE only drives the flags
        // above.
        return response
    }


    suspend fun publishVouchers(publish: Boolean) {
        // Clearing first means collectors see an empty list when publish is false, the request
        // fails or the list is null.
        mutableVouchers.emit(emptyList())
        if (!publish) return
        val userId = userRepository.getCurrentUser().userId
        apiService.listVouchers(VoucherListRequest(userId)).getOrNull()?.let {
            // Only ACTIVE vouchers are emitted, the same filter refreshVouchers uses.
            it.vouchers?.filter { v -> v.state == VoucherState.ACTIVE }?.let { list ->
                mutableVouchers.emit(list)
            }
        }
    }

}
