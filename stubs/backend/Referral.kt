// Backend stand-in (not the real service): the invite-friends referral of a user, as the user and
// settings answers carry it.
package backend

import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * Vouchers the user may share with friends until [shareBy]: code to state (ACTIVE until a friend
 * claims it, then CLAIMED); [acceptanceState] is the user's answer when invited by a friend.
 */
class Referral(
    val shareBy: Instant,
    val coupons: MutableMap<String, String> = ConcurrentHashMap(),
    var acceptanceState: String? = null,
) {
    fun json(): JsonObject = buildJsonObject {
        put("user_referral_share_by_date_utc", shareBy.toString())
        acceptanceState?.let { put("user_referral_acceptance_state", it) }
        put("user_referral_unused_coupons", coupons.values.count { it == "ACTIVE" })
        putJsonArray("user_referral_coupons") {
            coupons.toSortedMap().forEach { (code, state) -> addJsonObject { put("code", code); put("state", state) } }
        }
    }
}
