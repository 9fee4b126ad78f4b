package nc

import kotlinx.serialization.Serializable

/**
 * Kind of a saved user address. OrderDao.addressTypeToString maps by ordinal, so the order of
 * the constants is fixed: HOME, WORK, OTHER, DELIVERY, UNKNOWN.
 */
@Serializable
enum class UserAddressType {
    HOME,
    WORK,
    OTHER,
    DELIVERY,
    UNKNOWN,
}
