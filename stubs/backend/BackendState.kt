// Stand-in for the app's backend (not the real one): the in-memory store behind BackendServer,
// seeded from stubs/backend/seed.json. Tests may read and change it directly.
package backend

import java.io.File
import java.security.SecureRandom
import java.time.Clock
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class Store(
    val storeId: String,
    var name: String,
    var branch: String,
    var description: String,
    var website: String?,
    var timeZone: ZoneId,
    var addressLine: String,
    var city: String,
    var postalCode: String,
    var countryIso: String,
    var countryName: String,
    var latitude: Double,
    var longitude: Double,
    /** Opening hours by weekday, local time of [timeZone]; a missing day means closed. */
    val openingHours: MutableMap<DayOfWeek, Pair<LocalTime, LocalTime>>,
)

class Item(
    val itemId: String,
    val storeId: String,
    var name: String,
    var description: String,
    var category: String,
    var dietCategories: List<String>,
    var packagingOption: String,
    var currency: String,
    /** Price and value in minor units of [currency]. */
    var price: Int,
    var value: Int,
    var stock: Int,
    var userPurchaseLimit: Int,
    /** Sales open at this local time on a pickup day; pickup runs from pickupStart to pickupEnd. */
    var salesStart: LocalTime,
    var pickupStart: LocalTime,
    var pickupEnd: LocalTime,
    var rating: Double?,
    var ratingCount: Int,
    /** REGULAR, or FLASH_SALES for an item sold in a short flash sale. */
    var itemType: String = "REGULAR",
    /** A donation (a meal paid for someone else), offered in Discover's donation card. */
    var donation: Boolean = false,
)

/** A product a maker sells for delivery to the door (the delivered-products list), sold from its own stock. */
class ManufacturerProduct(
    val itemId: String,
    var maker: String,
    var name: String,
    var description: String,
    var category: String,
    var dietCategories: List<String>,
    var currency: String,
    /** Price and value in minor units of [currency]. */
    var price: Int,
    var value: Int,
    var stock: Int,
    var userPurchaseLimit: Int,
    /** Working days from order to delivery. */
    var deliveryDays: Int,
    /** Products in the parcel. */
    var productCount: Int,
    /** The country the maker delivers in. */
    var countryId: String,
    /** The questions on the product's page: question, link_url (the answer's page) and event_id each. */
    var faqList: List<JsonObject> = emptyList(),
    /** The tags its card shows: id, short_text and long_text each. */
    var itemTags: List<JsonObject> = emptyList(),
)

class User(
    val userId: String,
    var email: String,
    var name: String,
    var countryId: String = "DK",
    var phoneCountryCode: String? = null,
    var phoneNumber: String? = null,
    var userType: String = "USER",
    var emailVerified: Boolean = false,
    var newsletterOptIn: Boolean = false,
    var pushNotifications: Boolean = false,
    val favorites: MutableSet<String> = ConcurrentHashMap.newKeySet(),
) {
    /** The cards saved by this user, in the order they were saved. */
    val savedCards: MutableList<SavedCard> = CopyOnWriteArrayList()
    // Demographics answers: a value, or the question's name in [skippedDemographics] when skipped.
    var birthDate: String? = null
    var gender: String? = null
    var dietaryPreference: String? = null
    var income: String? = null
    var education: String? = null
    val skippedDemographics: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** The experiments the user is in: name to variant. */
    val experiments: MutableMap<String, String> = ConcurrentHashMap()
    /** The user closed the demographics questions. */
    var demographicsDismissed: Boolean = false
    /** The demographics questions the user is asked (GENDER, BIRTH_DATE, DIETARY_PREFERENCE); none unless set. */
    val demographicQuestions: MutableList<String> = CopyOnWriteArrayList()
    /** The hidden stores the user unlocked with their codes. */
    val unlockedStores: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** The user's invite-friends referral, while the user has one. */
    var referral: Referral? = null
    /** The user holds a loyalty card: one stamp a collected order, full at 9. */
    var loyaltyCard: Boolean = false
    /** The user's saved addresses (home, work, other), as the app last sent them. */
    var userAddresses: JsonArray? = null
}

/** One login: the access token expires at [accessExpiresAt]; the refresh token lives until logout. */
class Session(val userId: String, val accessToken: String, val refreshToken: String, val accessExpiresAt: Instant)

/** An e-mail login waiting for its code: the app polls with [pollingId] and logs in with [code]. */
class PendingLogin(
    val pollingId: String,
    val email: String,
    val userId: String,
    val code: String,
    val createdAt: Instant,
    /** Set when the code was used (or the login confirmed from the mail link): polling then returns tokens once. */
    @Volatile var confirmed: Boolean = false,
    @Volatile var wrongAttempts: Int = 0,
    /** The token of the link in the login mail (api/auth/v4/authByRequestToken); it signs in once. */
    val requestToken: String = UUID.randomUUID().toString(),
)

class TrackingEvent(val userId: String?, val anonymous: Boolean, val event: JsonObject)

/**
 * One bought item. [state] is what was stored (ACTIVE, REDEEMED, CANCELLED; a checkout order is
 * PENDING until paid, ABORTED when given back unpaid); the answers derive
 * NOT_COLLECTED from an ACTIVE order whose pickup window is over (see BackendState.orderState).
 */
class Order(
    val orderId: String,
    val userId: String,
    val itemId: String,
    val quantity: Int,
    val purchasedAt: Instant,
    val pickupStart: Instant,
    val pickupEnd: Instant,
    @Volatile var state: String = "ACTIVE",
    @Volatile var cancelledAt: Instant? = null,
    val paymentId: String = UUID.randomUUID().toString(),
    /** The user's overall rating (1..5) once rated, with the comment given. */
    @Volatile var rating: Int? = null,
    @Volatile var ratingComment: String? = null,
    @Volatile var redeemedAt: Instant? = null,
    /** A delivered product's delivery address, as the app sent it and the stand-in accepted it. */
    @Volatile var deliveryAddress: JsonObject? = null,
)

/**
 * An order's owner hands it over by a link ([externalId]); [receiverId] is the user who accepted it. State as the
 * app's InvitationState: PENDING, ACCEPTED, FULFILLED, DISABLED, REGRETTED.
 */
class Invitation(
    val invitationId: String,
    val externalId: String,
    val orderId: String,
    @Volatile var state: String = "PENDING",
    @Volatile var receiverId: String? = null,
)

/** A consumer's contact-us request as received; [orderId] is null for general questions. */
class SupportRequest(
    val supportRequestId: String,
    val userId: String,
    val orderId: String?,
    val category: String?,
    val pickupType: String?,
    val message: String,
    val fileUrls: List<String>,
    val createdAt: Instant,
    /** Held back while an earlier request about the same order is open, until the user confirms it. */
    var held: Boolean = false,
    // ---- r55 begin
    /** The refund the user took of the ones offered in answer to this request. */
    @Volatile var refundChoice: String? = null,
    // ---- r55 end
)

/** A voucher code that can be added once per user; [maxItemPrice] in minor units of [currency]. */
class VoucherCode(
    val code: String,
    val name: String,
    val shortDescription: String,
    val currency: String,
    val maxItemPrice: Int,
    val uses: Int,
    val validFrom: Instant,
    val validTo: Instant,
    val type: String = "OTHER",
)

/**
 * A payment of an order (its id is the order's paymentId). [state] is PENDING, unpaid, from its
 * creation on; only a test makes it paid (CAPTURED), through BackendState.markPaid.
 */
class Payment(
    val paymentId: String,
    val orderId: String,
    val userId: String,
    @Volatile var provider: String?,
    @Volatile var type: String?,
    @Volatile var state: String = "PENDING",
    /** Every authorization payload the app sent for it, in order. */
    val authorizations: MutableList<JsonObject> = CopyOnWriteArrayList(),
)

/** A payment method offered at checkout; [currencies] empty means every currency. */
class PaymentMethodOffer(val paymentType: String, val paymentProvider: String, val currencies: List<String>, val name: String = paymentType)

/** A card the user saved at checkout; [status] ACTIVE or EXPIRED. */
class SavedCard(val cardIdentifier: String, val brand: String, val lastFour: String, val status: String)

/** A voucher on a user's account; [itemsLeft] drops with each use. */
class Voucher(val voucherId: String, val userId: String, val code: VoucherCode, @Volatile var itemsLeft: Int)

class BackendState(seed: JsonObject) {
    /** Time source of every answer; tests may set a fixed clock. */
    @Volatile var clock: Clock = Clock.systemUTC()
    /** Lifetime of new access tokens. */
    @Volatile var accessTokenTtlSeconds: Long = 3600
    /** When set, the next codes sent by e-mail are this one instead of random digits. */
    @Volatile var fixedCode: String? = null

    /** Answer of app_settings, in the seed's order. */
    val appSettings: MutableMap<String, JsonElement> = java.util.Collections.synchronizedMap(LinkedHashMap())
    val stores: MutableMap<String, Store> = ConcurrentHashMap()
    val items: MutableMap<String, Item> = ConcurrentHashMap()
    /** Delivered products, in the seed's order. */
    val manufacturerItems: MutableMap<String, ManufacturerProduct> = java.util.Collections.synchronizedMap(LinkedHashMap())
    val users: MutableMap<String, User> = ConcurrentHashMap()
    val sessions: MutableMap<String, Session> = ConcurrentHashMap()
    val pendingLogins: MutableMap<String, PendingLogin> = ConcurrentHashMap()
    /** Every code "sent by e-mail", in order: (email, code). */
    val sentCodes: MutableList<Pair<String, String>> = CopyOnWriteArrayList()
    val trackingEvents: MutableList<TrackingEvent> = CopyOnWriteArrayList()
    /** Partner web-to-app links not yet used: link id to user id (the partner's web page hands them out). */
    val webLogins: MutableMap<String, String> = ConcurrentHashMap()
    /** Accounts made with Google or Facebook: "GOOGLE:<token>" or "FACEBOOK:<token>" to user id. */
    val thirdPartyAccounts: MutableMap<String, String> = ConcurrentHashMap()
    /** The push token each user's app registered last: user id to token. */
    val pushTokens: MutableMap<String, String> = ConcurrentHashMap()
    val orders: MutableMap<String, Order> = ConcurrentHashMap()
    /** Order hand-overs by invitation id. */
    val invitations: MutableMap<String, Invitation> = ConcurrentHashMap()
    val voucherCodes: MutableMap<String, VoucherCode> = ConcurrentHashMap()
    val vouchers: MutableMap<String, Voucher> = ConcurrentHashMap()
    val supportRequests: MutableList<SupportRequest> = CopyOnWriteArrayList()
    /** Business contact-us requests as received (their JSON bodies). */
    val businessRequests: MutableList<JsonObject> = CopyOnWriteArrayList()
    /** Store sign-ups (self-onboarding) as received, with the user who sent each. */
    val storeSignups: MutableList<Pair<String, JsonObject>> = CopyOnWriteArrayList()
    /** Names of the support pictures uploaded, by the url they were given. */
    val supportFiles: MutableMap<String, String> = ConcurrentHashMap()
    // ---- r45 begin
    /** E-mail changes waiting for their link: user id to the new address. */
    val pendingEmails: MutableMap<String, String> = ConcurrentHashMap()
    /** The links "mailed" to verify an address: token to user id. */
    val emailTokens: MutableMap<String, String> = ConcurrentHashMap()
    // ---- r45 end
    val payments: MutableMap<String, Payment> = ConcurrentHashMap()
    /** The methods checkout offers, in the seed's order. */
    val paymentMethods: MutableList<PaymentMethodOffer> = CopyOnWriteArrayList()

    private val random = SecureRandom()

    init {
        seed["app_settings"]?.jsonObject?.forEach { (k, v) -> appSettings[k] = v }
        (seed["app_settings"]?.jsonObject?.get("token_ttl_seconds") as? JsonPrimitive)?.intOrNull?.let {
            accessTokenTtlSeconds = it.toLong()
        }
        seed["stores"]?.jsonArray?.forEach { addStore(it.jsonObject) }
        seed["items"]?.jsonArray?.forEach { addItem(it.jsonObject) }
        seed["manufacturer_items"]?.jsonArray?.forEach { addManufacturerItem(it.jsonObject) }
        seed["users"]?.jsonArray?.forEach { addUser(it.jsonObject) }
        seed["voucher_codes"]?.jsonArray?.forEach { addVoucherCode(it.jsonObject) }
        seed["payment_methods"]?.jsonArray?.forEach { m ->
            val o = m.jsonObject
            paymentMethods.add(
                PaymentMethodOffer(o.str("payment_type")!!, o.str("payment_provider")!!, o.arr("currencies")?.map { it.jsonPrimitive.content } ?: emptyList(),
                    o.str("name") ?: o.str("payment_type")!!)
            )
        }
    }

    /**
     * Buys [quantity] of the item for the user in its next pickup window; null when none or out of stock.
     * A checkout order starts as PENDING (reserved, unpaid) and becomes ACTIVE once its payment is paid.
     */
    @JvmOverloads
    fun addOrder(userId: String, itemId: String, quantity: Int = 1, initialState: String = "ACTIVE"): Order? {
        require(users.containsKey(userId)) { "unknown user $userId" }
        val item = items[itemId] ?: return null
        val store = stores.getValue(item.storeId)
        if (quantity < 1 || item.stock < quantity) return null
        val now = now()
        val today = java.time.LocalDate.ofInstant(now, store.timeZone)
        for (d in 0L..7L) {
            val day = today.plusDays(d)
            if (!store.openingHours.containsKey(day.dayOfWeek)) continue
            val end = day.atTime(item.pickupEnd).atZone(store.timeZone).toInstant()
            if (!end.isAfter(now)) continue
            val start = day.atTime(item.pickupStart).atZone(store.timeZone).toInstant()
            item.stock -= quantity
            val order = Order(UUID.randomUUID().toString(), userId, itemId, quantity, now, start, end, initialState)
            orders[order.orderId] = order
            return order
        }
        return null
    }

    /** The state the answers give: an ACTIVE order whose pickup window is over is NOT_COLLECTED. */
    fun orderState(order: Order): String = when {
        // A paid delivered product's parcel leaves its maker a day after the purchase.
        order.itemId in manufacturerItems -> if (order.state == "ACTIVE" && !order.purchasedAt.plus(java.time.Duration.ofDays(1)).isAfter(now())) "SHIPPED" else order.state
        order.state == "ACTIVE" && !order.pickupEnd.isAfter(now()) -> "NOT_COLLECTED"
        else -> order.state
    }

    /** A donation's order has its pickup document generated once it is collected. */
    fun hasPickupDocument(order: Order): Boolean = items[order.itemId]?.donation == true && order.state == "REDEEMED"

    /** The user's bought orders: unpaid (PENDING) and aborted checkouts are left out. */
    fun ordersOf(userId: String): List<Order> =
        orders.values.filter { it.userId == userId && it.state != "PENDING" && it.state != "ABORTED" }.sortedByDescending { it.purchasedAt }

    /**
     * The payment of a PENDING order, created on the first authorization; a later authorization
     * of the same order updates its provider and type. Null when the order is not PENDING.
     */
    fun addPayment(order: Order, provider: String?, type: String?, authorization: JsonObject?): Payment? = synchronized(order) {
        if (order.state != "PENDING") return null
        val payment = payments.getOrPut(order.paymentId) { Payment(order.paymentId, order.orderId, order.userId, provider, type) }
        payment.provider = provider ?: payment.provider
        payment.type = type ?: payment.type
        authorization?.let { payment.authorizations.add(it) }
        payment
    }

    /** For tests: the payment is paid (CAPTURED) and its order ACTIVE. False for an unknown payment. */
    fun markPaid(paymentId: String): Boolean {
        val payment = payments[paymentId] ?: return false
        val order = orders[payment.orderId] ?: return false
        synchronized(order) {
            payment.state = "CAPTURED"
            if (order.state == "PENDING") order.state = "ACTIVE"
        }
        return true
    }

    /**
     * Gives an unpaid checkout back: the order is ABORTED and its stock returns. The answer is
     * the app's AbortState name.
     */
    fun abortOrder(order: Order): String = synchronized(order) {
        when (order.state) {
            "ABORTED" -> "ALREADY_ABORTED"
            "PENDING" -> {
                order.state = "ABORTED"
                payments[order.paymentId]?.state = "ABORTED"
                items[order.itemId]?.let { it.stock += order.quantity }
                    ?: manufacturerItems[order.itemId]?.let { it.stock += order.quantity }
                "SUCCESS"
            }
            else -> "CANNOT_ABORT_PAID_ORDER"
        }
    }

    fun addVoucherCode(o: JsonObject): VoucherCode {
        val code = VoucherCode(
            code = o.str("code")!!,
            name = o.str("name") ?: "",
            shortDescription = o.str("short_description") ?: "",
            currency = o.str("currency") ?: "DKK",
            maxItemPrice = o.int("max_item_price") ?: 0,
            uses = o.int("uses") ?: 1,
            validFrom = o.str("valid_from")?.let { Instant.parse(it) } ?: Instant.EPOCH,
            validTo = o.str("valid_to")?.let { Instant.parse(it) } ?: Instant.parse("2100-01-01T00:00:00Z"),
            type = o.str("type") ?: "OTHER",
        )
        voucherCodes[code.code.uppercase()] = code
        return code
    }

    /** ACTIVE, PENDING before validFrom, USED when no uses are left, EXPIRED after validTo. */
    fun voucherState(v: Voucher): String {
        val now = now()
        return when {
            v.itemsLeft <= 0 -> "USED"
            !v.code.validTo.isAfter(now) -> "EXPIRED"
            now.isBefore(v.code.validFrom) -> "PENDING"
            else -> "ACTIVE"
        }
    }

    fun now(): Instant = clock.instant()

    fun addStore(o: JsonObject): Store {
        val address = o["address"]?.jsonObject ?: JsonObject(emptyMap())
        val location = o["location"]!!.jsonObject
        val hours = LinkedHashMap<DayOfWeek, Pair<LocalTime, LocalTime>>()
        o["opening_hours"]?.jsonObject?.forEach { (day, span) ->
            val a = span.jsonArray
            hours[DayOfWeek.valueOf(day)] = LocalTime.parse(a[0].jsonPrimitive.content) to LocalTime.parse(a[1].jsonPrimitive.content)
        }
        val store = Store(
            storeId = o.str("store_id") ?: UUID.randomUUID().toString(),
            name = o.str("store_name") ?: "",
            branch = o.str("branch") ?: "",
            description = o.str("description") ?: "",
            website = o.str("website"),
            timeZone = ZoneId.of(o.str("store_time_zone") ?: "UTC"),
            addressLine = address.str("address_line") ?: "",
            city = address.str("city") ?: "",
            postalCode = address.str("postal_code") ?: "",
            countryIso = address.str("country_iso") ?: "",
            countryName = address.str("country_name") ?: "",
            latitude = location.dbl("latitude") ?: 0.0,
            longitude = location.dbl("longitude") ?: 0.0,
            openingHours = hours,
        )
        stores[store.storeId] = store
        return store
    }

    fun addItem(o: JsonObject): Item {
        val pickup = o["pickup"]!!.jsonArray
        val item = Item(
            itemId = o.str("item_id") ?: UUID.randomUUID().toString(),
            storeId = o.str("store_id")!!,
            name = o.str("name") ?: "",
            description = o.str("description") ?: "",
            category = o.str("item_category") ?: "OTHER",
            dietCategories = o["diet_categories"]?.jsonArray?.map { it.jsonPrimitive.content } ?: emptyList(),
            packagingOption = o.str("packaging_option") ?: "UNKNOWN",
            currency = o.str("currency") ?: "DKK",
            price = o.int("price") ?: 0,
            value = o.int("value") ?: 0,
            stock = o.int("stock") ?: 0,
            userPurchaseLimit = o.int("user_purchase_limit") ?: 1,
            salesStart = LocalTime.parse(o.str("sales_start") ?: "00:00"),
            pickupStart = LocalTime.parse(pickup[0].jsonPrimitive.content),
            pickupEnd = LocalTime.parse(pickup[1].jsonPrimitive.content),
            rating = o.dbl("rating"),
            ratingCount = o.int("rating_count") ?: 0,
            itemType = o.str("item_type") ?: "REGULAR",
        )
        require(stores.containsKey(item.storeId)) { "item ${item.itemId}: unknown store ${item.storeId}" }
        items[item.itemId] = item
        return item
    }

    fun addManufacturerItem(o: JsonObject): ManufacturerProduct {
        val product = ManufacturerProduct(
            itemId = o.str("item_id") ?: UUID.randomUUID().toString(),
            maker = o.str("maker") ?: "",
            name = o.str("name") ?: "",
            description = o.str("description") ?: "",
            category = o.str("item_category") ?: "OTHER",
            dietCategories = o["diet_categories"]?.jsonArray?.map { it.jsonPrimitive.content } ?: emptyList(),
            currency = o.str("currency") ?: "DKK",
            price = o.int("price") ?: 0,
            value = o.int("value") ?: 0,
            stock = o.int("stock") ?: 0,
            userPurchaseLimit = o.int("user_purchase_limit") ?: 1,
            deliveryDays = o.int("delivery_days") ?: 3,
            productCount = o.int("product_count") ?: 1,
            countryId = o.str("country_id") ?: "DK",
            faqList = o["faq_list"]?.jsonArray?.map { it.jsonObject } ?: emptyList(),
            itemTags = o["item_tags"]?.jsonArray?.map { it.jsonObject } ?: emptyList(),
        )
        manufacturerItems[product.itemId] = product
        return product
    }

    /** The delivered products of [countryId]: those in stock first, each group in the seed's order. */
    fun manufacturerItemsOf(countryId: String): List<ManufacturerProduct> {
        val all = synchronized(manufacturerItems) { manufacturerItems.values.toList() }
        return all.filter { it.countryId.equals(countryId, ignoreCase = true) }.sortedBy { if (it.stock > 0) 0 else 1 }
    }

    fun addUser(o: JsonObject): User {
        val user = User(
            userId = o.str("user_id") ?: newUserId(),
            email = o.str("email")!!,
            name = o.str("name") ?: "",
            countryId = o.str("country_id") ?: "DK",
            phoneCountryCode = o.str("phone_country_code"),
            phoneNumber = o.str("phone_number"),
            userType = o.str("user_type") ?: "USER",
            emailVerified = o.bool("email_verified") ?: false,
            newsletterOptIn = o.bool("newsletter_opt_in") ?: false,
            pushNotifications = o.bool("push_notifications") ?: false,
        )
        user.loyaltyCard = o.bool("loyalty_card") ?: false
        o["favorites"]?.jsonArray?.forEach { user.favorites.add(it.jsonPrimitive.content) }
        o["saved_cards"]?.jsonArray?.map { it.jsonObject }?.forEach {
            user.savedCards.add(SavedCard(it.str("card_identifier")!!, it.str("card_brand") ?: "", it.str("card_last_four") ?: "", it.str("card_status") ?: "ACTIVE"))
        }
        users[user.userId] = user
        return user
    }

    /** Adds a user with the given e-mail (tests). */
    @JvmOverloads
    fun addUser(email: String, name: String = email.substringBefore('@'), userId: String = newUserId()): User {
        val user = User(userId = userId, email = email, name = name)
        users[userId] = user
        return user
    }

    fun userByEmail(email: String): User? = users.values.firstOrNull { it.email.equals(email.trim(), ignoreCase = true) }

    /** Starts a session for the user, as a successful login would (tests may call it to start logged in). */
    fun addSession(userId: String): Session {
        require(users.containsKey(userId)) { "unknown user $userId" }
        val session = Session(userId, "at_" + token(), "rt_" + token(), now().plusSeconds(accessTokenTtlSeconds))
        sessions[session.accessToken] = session
        return session
    }

    /** The live session of an access token, or null when unknown or expired. */
    fun sessionFor(accessToken: String?): Session? {
        val session = accessToken?.let { sessions[it] } ?: return null
        return if (session.accessExpiresAt.isAfter(now())) session else null
    }

    /** Trades a refresh token for a new session; the old access and refresh tokens stop working. */
    fun refresh(refreshToken: String): Session? {
        val old = sessions.values.firstOrNull { it.refreshToken == refreshToken } ?: return null
        sessions.remove(old.accessToken)
        return addSession(old.userId)
    }

    fun endSession(accessToken: String): Boolean = sessions.remove(accessToken) != null

    /** Records a login code "sent" to the user's e-mail and returns the waiting login; earlier codes of that e-mail stop working. */
    fun startEmailLogin(user: User): PendingLogin {
        pendingLogins.values.removeIf { it.email.equals(user.email, ignoreCase = true) }
        val code = fixedCode ?: String.format("%06d", random.nextInt(1_000_000))
        val login = PendingLogin(UUID.randomUUID().toString(), user.email, user.userId, code, now())
        pendingLogins[login.pollingId] = login
        sentCodes.add(user.email to code)
        return login
    }

    /** The last code sent to this e-mail, or null. */
    fun lastCode(email: String): String? = sentCodes.lastOrNull { it.first.equals(email, ignoreCase = true) }?.second

    /** As if the user opened the link of the login mail: the polling app then gets its tokens. */
    fun confirmLogin(pollingId: String): Boolean {
        val login = pendingLogins[pollingId] ?: return false
        login.confirmed = true
        return true
    }

    fun newUserId(): String {
        var id = 3001 + users.size
        while (users.containsKey(id.toString())) id++
        return id.toString()
    }

    private fun token(): String = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "")

    companion object {
        const val SEED_RESOURCE = "/backend/seed.json"

        /**
         * Reads the seed: system property backend.seed (a file) if set, else the classpath resource
         * /backend/seed.json (the build copies stubs/backend/seed.json into target/classes), else
         * stubs/backend/seed.json found from the working directory upwards.
         */
        fun loadSeed(): JsonObject {
            val text = System.getProperty("backend.seed")?.let { File(it).readText() }
                ?: BackendState::class.java.getResourceAsStream(SEED_RESOURCE)?.use { it.readBytes().decodeToString() }
                ?: findSeedFile()?.readText()
                ?: error("seed.json not found: set -Dbackend.seed=<file> or build so it is in target/classes/backend/")
            return Json.parseToJsonElement(text).jsonObject
        }

        private fun findSeedFile(): File? {
            var dir: File? = File(System.getProperty("user.dir")).absoluteFile
            while (dir != null) {
                val f = File(dir, "stubs/backend/seed.json")
                if (f.isFile) return f
                dir = dir.parentFile
            }
            return null
        }
    }
}

internal fun JsonObject.prim(key: String): JsonPrimitive? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }

/** The first of the keys present as a string (numbers are given as their text). */
internal fun JsonObject.str(vararg keys: String): String? = keys.firstNotNullOfOrNull { prim(it)?.content }
internal fun JsonObject.int(vararg keys: String): Int? = keys.firstNotNullOfOrNull { prim(it)?.intOrNull ?: prim(it)?.doubleOrNull?.toInt() }
internal fun JsonObject.dbl(vararg keys: String): Double? = keys.firstNotNullOfOrNull { prim(it)?.doubleOrNull }
internal fun JsonObject.bool(vararg keys: String): Boolean? = keys.firstNotNullOfOrNull { prim(it)?.booleanOrNull }
internal fun JsonObject.obj(vararg keys: String): JsonObject? = keys.firstNotNullOfOrNull { this[it] as? JsonObject }
internal fun JsonObject.arr(vararg keys: String): JsonArray? = keys.firstNotNullOfOrNull { this[it] as? JsonArray }
