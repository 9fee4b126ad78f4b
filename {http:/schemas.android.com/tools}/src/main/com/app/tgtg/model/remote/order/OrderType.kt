package com.app.tgtg.model.remote.order

import kotlinx.serialization.Serializable

/**
 * Kind of the bought offer. Constant names are the serialized values and the text stored in the
 * orderType columns (see OrderDao.orderTypeToString).
 */
@Serializable
enum class OrderType {
    MAGICBAG,
    MANUFACTURER,
    CHARITY,
    FLASH_SALES,
    UNKNOWN,
}
