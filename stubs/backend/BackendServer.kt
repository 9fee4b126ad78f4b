// Stand-in for the app's backend (the real one can't be had): a small HTTP server on the loopback
// address, built on the JDK's com.sun.net.httpserver, answering the app's API from an in-memory
// store (BackendState) seeded from stubs/backend/seed.json. Every answer is computed from the
// request and the store; every request is recorded for tests.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/** One request as the server received it; [status] is the code it answered with. */
class RecordedRequest(
    val method: String,
    /** Path without the leading "/", e.g. "api/item/v8/". */
    val path: String,
    val query: String?,
    val headers: Map<String, List<String>>,
    val body: String,
    val receivedAt: Instant,
) {
    /**
     * Volatile because the executor thread that handles the request writes it after the record is
     * already in the shared list, while a test thread may read it. It stays 0 until handle has a
     * reply, and only handle sets it.
     */
    @Volatile var status: Int = 0
        internal set

    /** The body parsed as JSON, or null when it is empty or not JSON. */
    val json: JsonElement? by lazy { if (body.isBlank()) null else runCatching { Json.parseToJsonElement(body) }.getOrNull() }

    /**
     * HTTP header names are case-insensitive, so any spelling matches; for example
     * header("authorization") finds an "Authorization" entry. Only the first value of the first
     * matching entry is returned, and null when no entry matches.
     */
    fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value?.firstOrNull()

    /** A multipart upload: its body is parts, not JSON. */
    val isMultipart: Boolean get() = header("Content-Type")?.startsWith("multipart/", ignoreCase = true) == true

    /**
     * Gives one line per request for test failure messages, for example "POST /api/item/v8/ -> 200
     * {"page":1}". The status shows 0 while the request is still being handled.
     */
    override fun toString(): String = "$method /$path -> $status $body"
}

/**
 * Only the companion's start builds an instance. It registers every route before the HTTP context
 * exists and the server starts, so no request can meet an empty route table. Tests reach the store
 * through state and the traffic through recorded.
 */
class BackendServer private constructor(
    private val server: HttpServer,
    private val executor: ExecutorService,
    val state: BackendState,
) {
    /**
     * Read from the bound socket each time, so after start(0) it is the port the OS picked, not 0.
     */
    val port: Int get() = server.address.port

    /** Base URL ending in "/", as Retrofit wants it. */
    val baseUrl: String = server.address.address.let { a ->
        val host = if (a is Inet6Address) "[${a.hostAddress}]" else a.hostAddress
        "http://$host:${server.address.port}/"
    }

    /**
     * Appended by up to four executor threads at once and read by tests and by the e-mail login
     * rate limit. Copy-on-write lets readers walk a snapshot without a lock.
     */
    private val requests = CopyOnWriteArrayList<RecordedRequest>()
    /**
     * Filled once by registerRoutes before the server starts, and afterwards only read. dispatch
     * tries the routes in list order and the first full match wins, so a specific path such as
     * "api/item/v8/recommendations" must be added before a pattern like "api/item/v8/([^/]+)" that
     * also matches it.
     */
    private val routes = ArrayList<Route>()

    /** All requests received so far, oldest first. */
    fun recorded(): List<RecordedRequest> = requests.toList()

    /** Requests to this path (leading "/" optional, query ignored), oldest first. */
    fun recorded(path: String): List<RecordedRequest> = requests.filter { it.path == path.removePrefix("/") }

    /**
     * Besides test bookkeeping, this resets the e-mail code rate limit, because authByEmail counts
     * earlier requests in this same list.
     */
    fun clearRecorded() = requests.clear()

    /**
     * The HTTP server stops first so that no new exchange arrives. A delay of 0 means open
     * exchanges are not waited for. shutdownNow then interrupts the pool's threads.
     */
    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    // ---------------------------------------------------------------- plumbing

    private class Reply(val status: Int, val body: ByteArray?, val contentType: String = "application/json; charset=utf-8")

    /**
     * groups holds the route regex's capture groups without the whole match, so groups[0] is the
     * first id in the path. body is an empty object for blank or multipart bodies. session is null
     * only on routes with auth = false when the token is absent or unknown.
     */
    private class Call(val request: RecordedRequest, val groups: List<String>, val body: JsonObject, val session: Session?)

    /**
     * method is compared ignoring case. When auth is true, dispatch refuses the call unless the
     * bearer token resolves to a session.
     */
    private class Route(val regex: Regex, val auth: Boolean, val method: String, val handler: (Call) -> Reply)

    /**
     * Defaults to POST with a required session, the shape of nearly every endpoint below. The
     * pattern is compiled once here, not per request.
     */
    private fun route(pattern: String, auth: Boolean = true, method: String = "POST", handler: (Call) -> Reply) {
        routes.add(Route(Regex(pattern), auth, method, handler))
    }

    /**
     * Sends the element's compact JSON text as UTF-8 bytes, under the Reply's default JSON content
     * type.
     */
    private fun json(element: JsonElement, status: Int = 200) = Reply(status, element.toString().toByteArray())
    /**
     * Replies with the two bytes "{}" rather than no body, so the client always gets a parseable
     * JSON object and a Content-Length.
     */
    private fun empty(status: Int = 200) = Reply(status, "{}".toByteArray())
    /**
     * Every error has the same shape, {"errors":[{"code":C,"message":M}]}, and the message falls
     * back to the code. For example error(404, "ITEM_NOT_FOUND") yields code and message both
     * "ITEM_NOT_FOUND" under status 404.
     */
    private fun error(status: Int, code: String, message: String = code) = json(
        buildJsonObject {
            putJsonArray("errors") { addJsonObject { put("code", code); put("message", message) } }
        },
        status,
    )

    /**
     * Runs on an executor thread for every request. It reads the path and body, records the
     * request, dispatches it, stamps the status on the record, then writes headers and body and
     * closes the exchange. Any exception from a handler becomes a 500 instead of a dropped
     * connection.
     */
    private fun handle(exchange: HttpExchange) {
        // The raw path keeps percent-escapes undecoded, so the route regexes see the encoded form.
        // The leading "/" is dropped because every pattern is written without it, and the query
        // string is never part of what is matched.
        val path = exchange.requestURI.rawPath.removePrefix("/")
        // The whole body is read before any answer and decoded as UTF-8. use closes the request
        // stream even when reading fails.
        val body = exchange.requestBody.use { it.readBytes().decodeToString() }
        // The time comes from state.now(), the same clock the handlers compare against. That keeps
        // the ten-minute e-mail window in authByEmail consistent with the request times it counts.
        val recorded = RecordedRequest(
            exchange.requestMethod, path, exchange.requestURI.rawQuery,
            exchange.requestHeaders.mapValues { it.value.toList() }, body, state.now(),
        )
        // Added before dispatch, so a handler sees its own request in the list. That is why
        // authByEmail skips the current record by identity when it counts.
        requests.add(recorded)
        // Any Exception from routing or a handler, such as currentUser's IllegalStateException or
        // a failed getValue lookup, becomes a 500 INTERNAL_ERROR whose message is the exception's
        // toString(). Errors that are not Exceptions are not caught here.
        val reply = try {
            dispatch(recorded)
        } catch (e: Exception) {
            error(500, "INTERNAL_ERROR", e.toString())
        }
        // Set only once a reply exists, so a test that reads the record while the request is in
        // flight sees 0.
        recorded.status = reply.status
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        val bytes = reply.body
        // A null or empty body, such as the 202 from login polling, takes this branch.
        if (bytes == null || bytes.isEmpty()) {
            // With com.sun.net.httpserver, a length of -1 announces that no body follows. Passing
            // 0 would instead start a chunked body of unknown length.
            exchange.sendResponseHeaders(reply.status, -1)
        } else {
            // The exact byte count becomes the Content-Length, and the bytes are then written and
            // the stream closed.
            exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        // Closing ends the exchange. In the -1 case the response stream was never opened, so this
        // is what releases the exchange.
        exchange.close()
    }

    /**
     * Walks the routes in registration order and lets the first regex that matches the whole path
     * decide everything, including the method check. A path therefore never falls through to a
     * later route. For example, a GET to "api/item/v8/" gets 405, not 404.
     */
    private fun dispatch(request: RecordedRequest): Reply {
        for (r in routes) {
            val m = r.regex.matchEntire(request.path) ?: continue
            // Method mismatch on the first matching pattern ends the search with 405
            // METHOD_NOT_ALLOWED.
            if (!request.method.equals(r.method, ignoreCase = true)) return error(405, "METHOD_NOT_ALLOWED")
            // request.json is null both for a blank body and for text that does not parse. A blank
            // or multipart body becomes an empty object so handlers can read fields uniformly. Any
            // other unparsable text is a 400, and a JSON array or bare value is also a 400.
            val body: JsonObject = when (val j = request.json) {
                null -> if (request.body.isBlank() || request.isMultipart) JsonObject(emptyMap()) else return error(400, "BAD_REQUEST", "body is not JSON")
                is JsonObject -> j
                else -> return error(400, "BAD_REQUEST", "body is not a JSON object")
            }
            // Only the exact prefix "Bearer " counts, so "Bearer abc " gives the token "abc",
            // while a lower-case "bearer abc" or any other scheme gives no token.
            val token = request.header("Authorization")?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim()
            // Looked up even on routes that need no login, so app_settings can report whether the
            // caller is anonymous.
            val session = state.sessionFor(token)
            // The message tells an absent token ("no access token") apart from one the store does
            // not know or has expired.
            if (r.auth && session == null) return error(401, "UNAUTHORIZED", if (token == null) "no access token" else "access token unknown or expired")
            if (r.auth && session != null) {
                // A body naming another user than the token's is refused.
                val bodyUser = body.str("user_id")
                // Only a non-empty user_id is compared; a missing or empty one passes. The check
                // happens before any handler runs.
                if (!bodyUser.isNullOrEmpty() && bodyUser != session.userId) return error(403, "FORBIDDEN", "user_id does not match the session")
            }
            // drop(1) removes group 0, the whole matched path, so handlers index their ids from 0.
            return r.handler(Call(request, m.groupValues.drop(1), body, session))
        }
        // Reached only when no pattern matches at all; the message echoes the path with its slash
        // restored.
        return error(404, "NOT_FOUND", "no endpoint /${request.path}")
    }

    /**
     * Used only where a session exists. A token whose user was deleted throws here, and handle
     * turns that into a 500.
     */
    private fun Call.currentUser(): User = state.users[session!!.userId] ?: throw IllegalStateException("session of a removed user")

    // ---------------------------------------------------------------- JSON of the store's state

    private fun price(minorUnits: Int, currency: String) = buildJsonObject {
        // Prices travel in minor units with a fixed 2 decimals. For example, 3900 with currency
        // "DKK" reads as 39.00.
        put("code", currency)
        put("minor_units", minorUnits)
        put("decimals", 2)
    }

    /**
     * Each picture URL points back at this server's images route, which renders a PNG for any name
     * of letters, digits, "_" and "-".
     */
    private fun picture(id: String) = buildJsonObject {
        put("picture_id", id)
        // The URL is built from baseUrl, so it follows whatever port the server was bound to.
        put("current_url", "${baseUrl}images/$id.png")
        put("is_automatically_created", false)
    }

    /**
     * Shared by store answers, item pickup locations and the business location picker, so all of
     * them describe an address the same way.
     */
    private fun storeLocation(s: Store) = buildJsonObject {
        putJsonObject("address") {
            put("address_line", s.addressLine)
            put("city", s.city)
            put("postal_code", s.postalCode)
            putJsonObject("country") { put("iso_code", s.countryIso); put("name", s.countryName) }
        }
        // Coordinates sit beside the address, not inside it.
        putJsonObject("location") { put("latitude", s.latitude); put("longitude", s.longitude) }
    }

    /**
     * A point given by the client; distanceKm treats its absence as distance 0.
     */
    private class Origin(val latitude: Double, val longitude: Double)

    /**
     * The point may arrive under any of the three object names. Inside it, latitude may be
     * "latitude" or "lat" and longitude "longitude", "lng" or "lon". If either coordinate is
     * missing, the result is null rather than a half-filled point.
     */
    private fun origin(body: JsonObject): Origin? {
        val o = body.obj("origin", "location", "user_location") ?: return null
        val lat = o.dbl("latitude", "lat") ?: return null
        val lng = o.dbl("longitude", "lng", "lon") ?: return null
        return Origin(lat, lng)
    }

    /** Great-circle distance in kilometres. */
    private fun distanceKm(o: Origin?, s: Store): Double = distanceKm(o, s.latitude, s.longitude)

    /**
     * isCity separates a city point, placed at the mean of its stores' coordinates, from the exact
     * address of a single store.
     */
    private class Place(val name: String, val latitude: Double, val longitude: Double, val isCity: Boolean)

    /**
     * Derives every searchable place from the stores alone, with one place per store address and
     * one per (city, country) pair. For example, two stores in the same city at latitudes 56.1 and
     * 56.2 give a city place at latitude 56.15.
     */
    private fun knownPlaces(): List<Place> {
        val stores = state.stores.values.toList()
        // An address place is named "address line, country", so the city's name is not part of it.
        val addresses = stores.map { Place("${it.addressLine}, ${it.countryName}", it.latitude, it.longitude, false) }
        val cities = stores.groupBy { it.city to it.countryName }.map { (key, list) ->
            Place("${key.first}, ${key.second}", list.map { it.latitude }.average(), list.map { it.longitude }.average(), true)
        }
        // Cities come first. Addresses with the same name collapse to the first store's
        // coordinates.
        return cities + addresses.distinctBy { it.name }
    }

    /**
     * The place answer always carries the coordinates passed in, which lookup uses to echo the
     * requested point rather than the place's.
     */
    private fun placeJson(name: String, latitude: Double, longitude: Double) = buildJsonObject {
        put("name", name)
        putJsonObject("location") { put("latitude", latitude); put("longitude", longitude) }
    }

    /**
     * The haversine formula on a sphere of radius 6371 km. A null origin gives 0.0, which puts
     * every store inside any radius. As a check, one degree of latitude gives dLat ≈ 0.017453, a ≈
     * 7.615e-5, and 2 × 6371 × asin(√a) ≈ 111.19 km.
     */
    private fun distanceKm(o: Origin?, latitude: Double, longitude: Double): Double {
        if (o == null) return 0.0
        val r = 6371.0
        val dLat = Math.toRadians(latitude - o.latitude)
        val dLng = Math.toRadians(longitude - o.longitude)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(o.latitude)) * cos(Math.toRadians(latitude)) * sin(dLng / 2).pow(2)
        return 2 * r * asin(sqrt(a))
    }

    /**
     * Decided in the store's own time zone from that weekday's hours, with opening inclusive and
     * closing exclusive. With hours 08:00–20:00, 08:00 is open and 20:00 is closed. A weekday with
     * no entry is closed.
     */
    private fun isOpen(s: Store, at: Instant): Boolean {
        val local = at.atZone(s.timeZone)
        val hours = s.openingHours[local.dayOfWeek] ?: return false
        val t = local.toLocalTime()
        return !t.isBefore(hours.first) && t.isBefore(hours.second)
    }

    /**
     * All three instants fall on the same local day of the store.
     */
    private class Window(val salesStart: Instant, val start: Instant, val end: Instant)

    /** The item's next pickup window not yet over, on a day its store is open. */
    private fun window(item: Item): Window? {
        /**
         * Without a store there is no time zone or opening hours, so there is no window.
         */
        val store = state.stores[item.storeId] ?: return null
        /**
         * The search runs on the store's local calendar from today through seven days ahead, eight
         * days in all. It skips days without opening hours and days whose pickup end has already
         * passed. For example, at 18:00 on a Monday with pickup ending at 17:00 and the store open
         * Monday to Friday, Monday's window is over, so Tuesday's is returned.
         */
        val now = state.now()
        val today = LocalDate.ofInstant(now, store.timeZone)
        for (d in 0L..7L) {
            val day = today.plusDays(d)
            if (!store.openingHours.containsKey(day.dayOfWeek)) continue
            val end = day.atTime(item.pickupEnd).atZone(store.timeZone).toInstant()
            if (!end.isAfter(now)) continue
            return Window(
                day.atTime(item.salesStart).atZone(store.timeZone).toInstant(),
                day.atTime(item.pickupStart).atZone(store.timeZone).toInstant(),
                end,
            )
        }
        /**
         * Null means no open day with a future pickup end within the eight days searched. Callers
         * then treat the item as out of sale.
         */
        return null
    }

    /**
     * Drops sub-second digits, and Instant.toString prints UTC with a trailing "Z", so every time
     * in the answers has the same shape.
     */
    private fun iso(i: Instant): String = i.truncatedTo(ChronoUnit.SECONDS).toString()

    /**
     * user is passed on only so the nested items can mark favourites. origin sets the distance and
     * is 0 when absent.
     */
    private fun storeJson(s: Store, origin: Origin?, withItems: Boolean, user: User?) = buildJsonObject {
        put("store_id", s.storeId)
        put("store_name", s.name)
        put("branch", s.branch)
        put("description", s.description)
        put("website", s.website)
        put("store_time_zone", s.timeZone.id)
        put("store_location", storeLocation(s))
        put("logo_picture", picture("logo_${s.storeId}"))
        put("cover_image", picture("cover_${s.storeId}"))
        putJsonArray("opening_hours") {
            // DayOfWeek sorts from Monday to Sunday, so the list has a stable order whatever order
            // the map holds.
            s.openingHours.entries.sortedBy { it.key }.forEach { (day, h) ->
                addJsonObject { put("day", day.name); put("open", h.first.toString()); put("close", h.second.toString()) }
            }
        }
        // Evaluated at answer time against the state's clock.
        put("is_open_now", isOpen(s, state.now()))
        // In kilometres from the request's origin, or 0.0 without one.
        put("distance", distanceKm(origin, s))
        if (withItems) {
            putJsonArray("items") {
                // The store's items in id order, each without its own store object (withStore =
                // false), so a store answer does not nest the store again inside every item.
                state.items.values.filter { it.storeId == s.storeId }.sortedBy { it.itemId }
                    .forEach { add(itemJson(it, user, origin, withStore = false)) }
            }
        }
    }

    /**
     * Builds the feed's item shape. The sale state comes from window(): the item counts as on sale
     * from its sales start until its pickup end. Outside that span items_available is 0 whatever
     * the stock. A missing store makes getValue throw, which becomes a 500.
     */
    private fun itemJson(item: Item, user: User?, origin: Origin?, withStore: Boolean = true): JsonObject {
        val store = state.stores.getValue(item.storeId)
        val now = state.now()
        val w = window(item)
        // For example, with sales from 10:00 and pickup ending at 17:00 store time: at 09:00 the
        // item is not on sale, shows 0 available, and gives next_sales_window_purchase_start at
        // 10:00. At 12:00 it shows its stock.
        val inSales = w != null && !now.isBefore(w.salesStart) && now.isBefore(w.end)
        return buildJsonObject {
            // The app decodes items polymorphically on "type" (its Json's class discriminator).
            put("type", item.itemType)
            putJsonObject("item") {
                put("item_id", item.itemId)
                put("name", item.name)
                put("description", item.description)
                put("item_price", price(item.price, item.currency))
                put("item_value", price(item.value, item.currency))
                put("cover_picture", picture("item_${item.itemId}"))
                put("logo_picture", picture("logo_${store.storeId}"))
                put("item_category", item.category)
                putJsonArray("diet_categories") { item.dietCategories.forEach { add(it) } }
                put("packaging_option", item.packagingOption)
                putJsonArray("positive_rating_reasons") {}
                item.rating?.let { r ->
                    putJsonObject("average_overall_rating") {
                        put("average_overall_rating", r)
                        put("rating_count", item.ratingCount)
                        put("month_count", 6)
                    }
                }
            }
            // The nested store is built without items, which stops a store-to-items-to-store loop.
            if (withStore) put("store", storeJson(store, origin, withItems = false, user = user))
            put("display_name", "${store.name} - ${store.branch} (${item.name})")
            put("pickup_location", storeLocation(store))
            // Without a window there is no pickup interval or purchase end at all, rather than
            // null fields.
            if (w != null) {
                putJsonObject("pickup_interval") { put("interval_start", iso(w.start)); put("interval_end", iso(w.end)) }
                put("purchase_end", iso(w.end))
            }
            // Stock is shown only inside the sales window.
            put("items_available", if (inSales) item.stock else 0)
            put("distance", distanceKm(origin, store))
            put("favorite", user?.favorites?.contains(item.itemId) == true)
            put("in_sales_window", inSales)
            // inSales implies a window exists, so w!! cannot fail. The sold-out time given is the
            // window's sales start, not when stock reached 0.
            if (inSales && item.stock == 0) put("sold_out_at", iso(w!!.salesStart))
            // An item outside its sales window with a future window announces when buying opens.
            if (!inSales && w != null) put("next_sales_window_purchase_start", iso(w.salesStart))
            // A link on this server; no route here answers "item/…".
            put("sharing_url", "${baseUrl}item/${item.itemId}")
            put("user_purchase_limit", item.userPurchaseLimit)
            put("item_type", item.itemType)
            put("new_item", false)
        }
    }

    /** A delivered product as the app reads it: on sale all day, today's window ending at the next midnight (UTC). */
    private fun manufacturerItemJson(p: ManufacturerProduct): JsonObject {
        // Truncating an Instant to DAYS gives midnight UTC, so at 15:30 UTC the window runs from
        // 00:00 UTC today to 00:00 UTC tomorrow, whatever the buyer's zone.
        val start = state.now().truncatedTo(ChronoUnit.DAYS)
        val end = start.plus(1, ChronoUnit.DAYS)
        return buildJsonObject {
            // The same type discriminator the app uses to pick the delivered-product class.
            put("type", "MANUFACTURER")
            putJsonObject("item") {
                put("item_id", p.itemId)
                put("name", p.name)
                put("description", p.description)
                put("item_price", price(p.price, p.currency))
                put("item_value", price(p.value, p.currency))
                put("cover_picture", picture("manufacturer_item_${p.itemId}"))
                put("logo_picture", picture("maker_${p.itemId}"))
                put("item_category", p.category)
                putJsonArray("diet_categories") { p.dietCategories.forEach { add(it) } }
                putJsonArray("positive_rating_reasons") {}
                putJsonObject("manufacturer_item_properties") {
                    // Sent as text, for example "3" for three days.
                    put("estimated_delivery", p.deliveryDays.toString())
                    put("product_count", p.productCount)
                    putJsonArray("faq_list") { p.faqList.forEach { add(it) } }
                }
            }
            // The maker stands as the item's store, located in the country it delivers in.
            putJsonObject("store") {
                put("store_id", "maker_${p.itemId}")
                put("store_name", p.maker)
                // Only the country's ISO code is given, since a maker has no street address here.
                putJsonObject("store_location") { putJsonObject("address") { putJsonObject("country") { put("iso_code", p.countryId) } } }
            }
            put("display_name", "${p.maker} (${p.name})")
            putJsonObject("pickup_interval") { put("interval_start", iso(start)); put("interval_end", iso(end)) }
            put("purchase_end", iso(end))
            // Always the raw stock: delivered products have no sales window to hide it.
            put("items_available", p.stock)
            put("distance", 0.0)
            put("favorite", false)
            put("in_sales_window", true)
            // The sold-out time is this UTC day's start.
            if (p.stock == 0) put("sold_out_at", iso(start))
            put("sharing_url", "${baseUrl}item/${p.itemId}")
            put("user_purchase_limit", p.userPurchaseLimit)
            put("item_type", "MANUFACTURER")
            put("new_item", false)
            putJsonArray("item_tags") { p.itemTags.forEach { add(it) } }
        }
    }

    /**
     * Builds the full profile. Loyalty and badge figures come from the user's orders, and the
     * pending questions from the answers held so far, so the result changes as orders are redeemed
     * and questions answered.
     */
    private fun userJson(u: User) = buildJsonObject {
        // Placed first in the object, as in userSettingsJson.
        u.referral?.let { put("mobile_user_referral", it.json()) }
        put("user_id", u.userId)
        put("name", u.name)
        put("email", u.email)
        put("country_id", u.countryId)
        // The country id doubles as the ISO code; both keys carry the same value.
        put("country_iso", u.countryId)
        put("phone_country_code", u.phoneCountryCode)
        put("phone_number", u.phoneNumber)
        // Only DK, NO and SE have a suggestion; any other country gives a JSON null.
        put("phone_country_code_suggestion", PHONE_COUNTRY_CODES[u.countryId])
        put("user_email_verified", u.emailVerified)
        put("wants_newsletter", u.newsletterOptIn)
        put("wants_push_notifications", u.pushNotifications)
        // Business status is derived from userType, not stored separately.
        put("is_business", u.userType == "BUSINESS")
        // A business user's store pages, which the My Store tab opens.
        if (u.userType == "BUSINESS") put("my_store_url", "${baseUrl}my-store?user=${u.userId}")
        putJsonArray("feature_experiments") { experimentsJson(u) }
        // Read once and reused for the stamps, the badge start and the active flag.
        val orders = state.ordersOf(u.userId)
        // Bags saved earn the loyalty card's stamps and the badges; the card runs a year from its first stamp.
        val firstSaved = orders.filter { it.state == "REDEEMED" }.mapNotNull { it.redeemedAt }.minOrNull()
        if (u.loyaltyCard) {
            putJsonObject("mobile_user_loyalty_card") {
                // Counts redeemed orders, not bags, and caps the count at 9. For example, 12
                // redeemed orders show 9 stamps, and one order of 3 bags counts as 1.
                put("loyalty_stamps", orders.count { it.state == "REDEEMED" }.coerceAtMost(9))
                // With no redemption yet, the expiry is computed from now, so it moves forward on
                // every call until a first bag is saved.
                put("expiry_date", iso((firstSaved ?: state.now()).plus(365, ChronoUnit.DAYS)))
            }
        }
        // The object is sent empty when nothing was redeemed.
        putJsonObject("user_badge_details") { firstSaved?.let { put("earning_start_at_utc", iso(it)) } }
        // Active is judged through state.orderState, not the raw stored state.
        put("has_active_orders", orders.any { state.orderState(it) == "ACTIVE" })
        u.birthDate?.let { put("birth_date", it) }
        u.gender?.let { put("gender", it) }
        u.dietaryPreference?.let { put("dietary_preference", it) }
        // user_addresses is sent as stored, the array from the last profile update.
        u.userAddresses?.let { put("user_addresses", it) }
        // The questions the user is asked and has neither answered nor skipped, until they are dismissed.
        val answers = mapOf("GENDER" to u.gender, "BIRTH_DATE" to u.birthDate, "DIETARY_PREFERENCE" to u.dietaryPreference)
        putJsonArray("demographic_screens") {
            // A question is listed while its answer is null and its lower-case name is not among
            // the skipped keys. For example, "BIRTH_DATE" disappears once demographics/update
            // stores a birth date or records "birth_date" as skipped. Question names not in the
            // answers map always count as unanswered. Dismissal empties the list.
            if (!u.demographicsDismissed) u.demographicQuestions.filter { answers[it] == null && it.lowercase() !in u.skippedDemographics }.forEach { add(it) }
        }
    }

    /**
     * Writes one {name, variant} object per experiment into the caller's array. It is shared by
     * userJson and userSettingsJson so both list the same experiments.
     */
    private fun JsonArrayBuilder.experimentsJson(u: User) =
        u.experiments.forEach { (name, variant) -> addJsonObject { put("name", name); put("variant", variant) } }

    /**
     * Favourite ids are sorted, so the list order does not depend on the set's order.
     */
    private fun userSettingsJson(u: User) = buildJsonObject {
        u.referral?.let { put("mobile_user_referral", it.json()) }
        put("user_id", u.userId)
        put("user_type", u.userType)
        put("country_iso", u.countryId)
        put("phone_country_code_suggestion", PHONE_COUNTRY_CODES[u.countryId])
        // Both flags are fixed values.
        put("show_manufacturer_items", false)
        put("has_expired_payment_methods", false)
        put("store_referral_url", "${baseUrl}refer-a-store?user=${u.userId}")
        putJsonArray("feature_experiments") { experimentsJson(u) }
        putJsonArray("favorite_item_ids") { u.favorites.sorted().forEach { add(it) } }
    }

    /**
     * The login answer used by code, link, refresh, web and third-party sign-in alike.
     */
    private fun loginJson(s: Session) = buildJsonObject {
        put("access_token", s.accessToken)
        put("refresh_token", s.refreshToken)
        // Whole seconds from now to the expiry; a token expiring an hour from now gives 3600.
        put("access_token_ttl_seconds", Duration.between(state.now(), s.accessExpiresAt).seconds)
        val u = state.users[s.userId]
        // A user removed since the session began gets tokens but no startup_data.
        if (u != null) {
            putJsonObject("startup_data") {
                put("user", userJson(u))
                put("user_settings", userSettingsJson(u))
            }
        }
    }

    /** The order of the path's id when it belongs to the session's user. */
    private fun ownOrder(c: Call): Order? = state.orders[c.groups[0]]?.takeIf { it.userId == c.session!!.userId }

    /**
     * Builds an order answer from the order, its item and store, the invitations and the
     * delivered-product table. Where the item or store is gone, their fields are JSON nulls rather
     * than absent.
     */
    private fun orderJson(o: Order) = buildJsonObject {
        val item = state.items[o.itemId]
        val store = item?.let { state.stores[it.storeId] }
        put("order_id", o.orderId)
        // An active order whose invitation a friend accepted is handed over (delegated).
        put("state", state.orderState(o).takeUnless { it == "ACTIVE" && state.invitations.values.any { i -> i.orderId == o.orderId && i.state == "ACCEPTED" } } ?: "COLLECTION_DELEGATED")
        // item_id is the order's own, even when the item no longer exists.
        put("item_id", o.itemId)
        put("item_name", item?.name)
        put("store_id", store?.storeId)
        put("store_name", store?.name)
        put("store_branch", store?.branch)
        // quantity is the number of bags in this order.
        put("quantity", o.quantity)
        putJsonObject("pickup_interval") {
            put("interval_start", iso(o.pickupStart))
            put("interval_end", iso(o.pickupEnd))
        }
        // It can be redeemed within its pickup window.
        putJsonObject("redeem_interval") { put("interval_start", iso(o.pickupStart)); put("interval_end", iso(o.pickupEnd)) }
        // The purchase time in the same second-truncated UTC form as the other times.
        put("time_of_purchase", iso(o.purchasedAt))
        // Null until the order is cancelled or refunded.
        put("cancelled_or_refunded_at_utc", o.cancelledAt?.let { iso(it) })
        put("is_rated", o.rating != null)
        // Only a redeemed order without a rating can be rated, which matches the rate endpoint's
        // checks.
        put("can_be_rated", o.rating == null && state.orderState(o) == "REDEEMED")
        put("overall_rating", o.rating)
        // A donation's order is a charity order; a collected one's pickup document is generated.
        if (item?.donation == true) put("order_type", "CHARITY")
        // Whether a document exists is decided by state.hasPickupDocument; only the flag is given
        // here.
        if (state.hasPickupDocument(o)) putJsonObject("additional_order_information") { put("pickup_document_has_been_generated", true) }
        // A delivered product's order: its name, total, delivery address and, once shipped, its parcel's tracking page.
        state.manufacturerItems[o.itemId]?.let { p ->
            put("order_type", "MANUFACTURER")
            put("item_name", p.name)
            // The total is price × quantity, for example 4900 × 2 = 9800 minor units.
            put("total_price", price(p.price * o.quantity, p.currency))
            putJsonObject("additional_order_information") {
                o.deliveryAddress?.let { put("user_address", it) }
                // The tracking link appears only while the order's state is SHIPPED; the parcels
                // route refuses it otherwise.
                if (state.orderState(o) == "SHIPPED") putJsonArray("track_and_trace_urls") { add("${baseUrl}parcels/${o.orderId}") }
            }
        }
    }

    /** The payment of the path's id when it belongs to the session's user. */
    private fun ownPayment(c: Call): Payment? = state.payments[c.groups[0]]?.takeIf { it.userId == c.session!!.userId }

    /**
     * The payment's provider field is included even when it was not given at payment time.
     */
    private fun paymentJson(p: Payment) = buildJsonObject {
        put("payment_id", p.paymentId)
        put("order_id", p.orderId)
        put("state", p.state)
        put("payment_provider", p.provider)
    }

    /**
     * Builds one voucher of the user from its shared code template plus the per-user count of uses
     * left.
     */
    private fun voucherJson(v: Voucher) = buildJsonObject {
        put("id", v.voucherId)
        put("name", v.code.name)
        put("short_description", v.code.shortDescription)
        // The code is lower-cased for the picture name; the images route accepts letters, digits,
        // "_" and "-".
        put("logo", "${baseUrl}images/voucher_${v.code.code.lowercase()}.png")
        put("max_item_price", price(v.code.maxItemPrice, v.code.currency))
        put("items_left", v.itemsLeft)
        // Uses so far, derived from the template's total. For example, 3 uses with 1 left shows 2
        // redeemed.
        put("quantity_redeemed", v.code.uses - v.itemsLeft)
        put("state", state.voucherState(v))
        put("type", v.code.type)
        put("valid_from", iso(v.code.validFrom))
        put("valid_to", iso(v.code.validTo))
    }

    // ---------------------------------------------------------------- items filter

    private fun matches(item: Item, user: User, body: JsonObject): Boolean {
        val f = body.obj("filter", "filters") ?: JsonObject(emptyMap())
        fun flag(vararg k: String) = body.bool(*k) ?: f.bool(*k) ?: false
        fun list(vararg k: String) = (body.arr(*k) ?: f.arr(*k))?.map { it.jsonPrimitive.content }?.takeIf { it.isNotEmpty() }
        // Favourites only keeps item ids in the user's favourites.
        if (flag("favorites_only") && item.itemId !in user.favorites) return false
        if (flag("with_stock_only")) {
            val w = window(item)
            val now = state.now()
            // window() only returns windows not yet over, so on sale here means the sales start
            // has passed and stock is above 0.
            if (w == null || now.isBefore(w.salesStart) || item.stock <= 0) return false
        }
        // Keeps items whose category is in the list; for diets one shared diet suffices.
        list("item_categories")?.let { if (item.category !in it) return false }
        list("diet_categories")?.let { cats -> if (cats.none { it in item.dietCategories }) return false }
        list("store_ids")?.let { if (item.storeId !in it) return false }
        // The search text: a part of the item's or its store's name, in any case.
        body.str("search_phrase")?.takeIf { it.isNotBlank() }?.let { q ->
            if (!item.name.contains(q, true) && !state.stores.getValue(item.storeId).name.contains(q, true)) return false
        }
        // The pick-up window "from-to" in whole hours: the item's pick-up lies inside it.
        body.str("pickup_interval")?.split("-")?.mapNotNull { it.toIntOrNull() }?.takeIf { it.size == 2 }?.let { (from, to) ->
            if (item.pickupStart.hour < from || (to < 24 && item.pickupEnd.isAfter(LocalTime.of(to, 0)))) return false
        }
        // Every named filter passed. The search phrase matches a case-insensitive part of the
        // item's or its store's name. A pickup_interval such as "8-18" drops items whose pickup
        // starts before hour 8 or ends after 18:00; a "to" of 24 never limits the end, and a value
        // that does not split into two numbers is ignored.
        return true
    }

    // ---------------------------------------------------------------- endpoints

    private fun registerRoutes() {
        // App start: settings need no login, the rest do.
        route("api/app/v1/app_settings", auth = false) { c ->
            json(buildJsonObject {
                // The settings are copied under the map's own lock. server_time and anonymous are
                // put after them, so they replace any setting stored under those names.
                synchronized(state.appSettings) { state.appSettings.forEach { (k, v) -> put(k, v) } }
                put("server_time", iso(state.now()))
                // True when the caller's token is absent or unknown.
                put("anonymous", c.session == null)
            })
        }
        // The debug server picker's environment list: this server, as a test and as a production environment.
        route("env/v1/list.json", auth = false, method = "GET") { _ ->
            json(buildJsonObject {
                // Both entries point at this server's baseUrl and differ only in the production
                // flag.
                putJsonArray("environments") {
                    addJsonObject { put("name", "stand-in"); put("url", baseUrl); put("production", false) }
                    addJsonObject { put("name", "stand-in production"); put("url", baseUrl); put("production", true) }
                }
            })
        }
        // A signed-in start-up: the user, their settings and the server's clock in one answer.
        route("api/app/v1/onStartup") { c ->
            val u = c.currentUser()
            json(buildJsonObject {
                put("user_id", u.userId)
                put("user", userJson(u))
                put("user_settings", userSettingsJson(u))
                put("email_verified", u.emailVerified)
                put("favorite_count", u.favorites.size)
                // The state's clock, not the machine's, so clients see the same time the handlers
                // use.
                put("server_time", iso(state.now()))
            })
        }
        // The signed-in user's profile, as userJson builds it.
        route("api/user/v2/") { c -> json(userJson(c.currentUser())) }
        // Delivered products: the products of the user's country (or the body's country_id), in stock first, paged
        // (page counts from 0, as the app's list asks).
        route("api/manufactureritem/v1/") { c ->
            val country = c.body.str("country_id") ?: c.currentUser().countryId
            // At least 1 and 20 when absent, with no upper bound here.
            val pageSize = (c.body.int("page_size") ?: 20).coerceAtLeast(1)
            // Pages count from 0 on this list.
            val page = (c.body.int("page") ?: 0).coerceAtLeast(0)
            val products = state.manufacturerItemsOf(country)
            // Multiplied as a Long and clamped to the list size before the cast back to Int. For
            // example, with 45 products and page size 20, page 2 covers 40 to 45 and page 3 starts
            // at 45 and is empty.
            val from = (page.toLong() * pageSize).coerceAtMost(products.size.toLong()).toInt()
            // The end never passes the list, so the last page may be short.
            val to = minOf(products.size, from + pageSize)
            json(buildJsonObject {
                putJsonArray("manufacturer_items") { products.subList(from, to).forEach { add(manufacturerItemJson(it)) } }
            })
        }
        // A partial update. Only the fields present in the body change, and the answer is the
        // whole profile after the change.
        route("api/user/v2/update") { c ->
            val u = c.currentUser()
            val b = c.body
            // A name given as null leaves the old name.
            b.str("name")?.let { u.name = it }
            // For the phone fields, the key's presence decides, and the field takes whatever str
            // gives for it.
            if (b.containsKey("phone_country_code")) u.phoneCountryCode = b.str("phone_country_code")
            if (b.containsKey("phone_number")) u.phoneNumber = b.str("phone_number")
            b.str("country_id")?.let { u.countryId = it }
            // The two opt-ins change only when the body gives a boolean.
            b.bool("wants_newsletter")?.let { u.newsletterOptIn = it }
            b.bool("wants_push_notifications")?.let { u.pushNotifications = it }
            (b["user_addresses"] as? JsonArray)?.let { u.userAddresses = it }
            // The answer reflects the changes just made.
            json(userJson(u))
        }
        // The settings object on its own, as loginJson also includes it.
        route("api/app/v1/user_settings") { c -> json(userSettingsJson(c.currentUser())) }
        // Demographics: each request answers (or skips) some of the questions, or dismisses them all.
        route("api/user/demographics/update") { c ->
            val u = c.currentUser()
            val b = c.body
            // Answers 403 with the bare code when the body names another user.
            b.str("user_id")?.let { if (it != u.userId) return@route error(403, "FORBIDDEN") }
            val gender = b.str("gender")
            // Gender must be FEMALE, MALE or OTHER, and the diet NONE, VEGETARIAN or VEGAN.
            // Anything else is refused before any field changes.
            if (gender != null && gender !in GENDERS) return@route error(400, "INVALID_GENDER")
            val diet = b.str("dietary_preference")
            if (diet != null && diet !in DIETS) return@route error(400, "INVALID_DIETARY_PREFERENCE")
            val birthDate = b.str("birth_date")
            if (birthDate != null) {
                // The date must be ISO "yyyy-MM-dd"; anything else gives INVALID_BIRTH_DATE.
                val day = runCatching { LocalDate.parse(birthDate) }.getOrNull()
                    ?: return@route error(400, "INVALID_BIRTH_DATE")
                // A date after today's UTC date is refused; today itself is accepted.
                if (day.isAfter(LocalDate.ofInstant(state.now(), ZoneOffset.UTC))) return@route error(400, "INVALID_BIRTH_DATE")
            }
            // A given value sets the field and removes the key from the skipped set. With no
            // value, "<key>_skipped": true clears the field and adds the key. With neither,
            // nothing changes. Keys are lower case because userJson compares the lower-cased
            // question names against them.
            fun answer(key: String, value: String?, set: (String?) -> Unit) {
                if (value != null) {
                    set(value)
                    // An answer after a skip brings the question back to answered.
                    u.skippedDemographics.remove(key)
                } else if (b.bool("${key}_skipped") == true) {
                    set(null)
                    u.skippedDemographics.add(key)
                }
            }
            answer("birth_date", birthDate) { u.birthDate = it }
            answer("gender", gender) { u.gender = it }
            answer("dietary_preference", diet) { u.dietaryPreference = it }
            // Income and education are kept the same way, though userJson's answers map does not
            // read them.
            answer("income", b.str("income")) { u.income = it }
            answer("education", b.str("education")) { u.education = it }
            // Dismissal only ever turns on; no request here turns it off.
            if (b.bool("dismissed") == true) u.demographicsDismissed = true
            // The answer is "{}" whatever was changed.
            empty()
        }

        // Login by e-mail: a code is "mailed" (recorded in state.sentCodes), then the app polls or sends the code.
        route("api/auth/v4/authByEmail", auth = false) { c ->
            val email = c.body.str("email")?.trim()
            // The only address check is a non-empty value containing "@".
            if (email.isNullOrEmpty() || !email.contains('@')) return@route error(400, "INVALID_EMAIL")
            // The rate limit counts earlier requests to this path for the same address, trimmed
            // and compared without case, within ten minutes by the state's clock. Refused requests
            // are recorded too, so they count. With 5 earlier ones, the sixth request gets 429.
            val since = state.now().minus(Duration.ofMinutes(10))
            // The current request is excluded by identity (r !== c.request), since it was recorded
            // before dispatch.
            val recent = requests.count { r ->
                r.path == c.request.path && r !== c.request && r.receivedAt.isAfter(since) &&
                    (r.json as? JsonObject)?.str("email")?.trim().equals(email, ignoreCase = true)
            }
            if (recent >= MAX_CODE_REQUESTS) return@route error(429, "TOO_MANY_REQUESTS")
            // An address with no account starts no login; the TERMS state tells the app to sign up
            // instead.
            val user = state.userByEmail(email)
                ?: return@route json(buildJsonObject { put("state", "TERMS") })
            // The polling id below is how the app asks later whether the code was used.
            val login = state.startEmailLogin(user)
            // WAIT means a code was issued.
            json(buildJsonObject { put("state", "WAIT"); put("polling_id", login.pollingId) })
        }
        // Sign-up by e-mail: the account is made once the terms are accepted, then signed in by the mailed code.
        route("api/auth/v4/signUpByEmail", auth = false) { c ->
            val email = c.body.str("email")?.trim()
            // The checks run in order: address shape, then terms, then whether the address is
            // taken. The account is made only after all three pass.
            if (email.isNullOrEmpty() || !email.contains('@')) return@route error(400, "INVALID_EMAIL")
            if (c.body.bool("terms_accepted") != true) return@route error(400, "TERMS_NOT_ACCEPTED")
            if (state.userByEmail(email) != null) return@route error(400, "EMAIL_ALREADY_IN_USE")
            // The account is created with the given address and then signed in by the same code
            // flow as an existing user.
            val user = state.addUser(email)
            // country_id is applied when the body gives one.
            c.body.str("country_id")?.let { user.countryId = it }
            val login = state.startEmailLogin(user)
            json(buildJsonObject { put("state", "WAIT"); put("polling_id", login.pollingId) })
        }
        route("api/auth/v4/authByRequestPollingId", auth = false) { c ->
            val id = c.body.str("request_polling_id", "polling_id")
            // An unknown or missing polling id is refused as INVALID_POLLING_ID.
            val login = id?.let { state.pendingLogins[it] } ?: return@route error(400, "INVALID_POLLING_ID")
            val email = c.body.str("email")
            // A given address must match the login's address, ignoring case and surrounding
            // spaces.
            if (email != null && !email.trim().equals(login.email, ignoreCase = true)) return@route error(400, "INVALID_POLLING_ID")
            // An expired login is removed on this read, so a second poll gets INVALID_POLLING_ID
            // instead of LOGIN_EXPIRED.
            if (expired(login)) {
                state.pendingLogins.remove(login.pollingId)
                return@route error(400, "LOGIN_EXPIRED")
            }
            // 202 with no body means still waiting; handle sends it with length -1.
            if (!login.confirmed) return@route Reply(202, null)
            // Once the login is confirmed, the poll itself completes the sign-in.
            json(finishLogin(login))
        }
        route("api/auth/v4/authByRequestPin", auth = false) { c ->
            val email = c.body.str("email")?.trim() ?: return@route error(400, "INVALID_EMAIL")
            // The code may arrive under any of four names.
            val pin = c.body.str("request_pin", "pin_code", "pin", "code")?.trim() ?: return@route error(400, "WRONG_PIN")
            // Several logins for one address may be pending; the newest unexpired one is checked.
            // Expired logins are skipped but stay in the map.
            val login = state.pendingLogins.values.filter { it.email.equals(email, ignoreCase = true) && !expired(it) }
                .maxByOrNull { it.createdAt } ?: return@route error(400, "NO_PENDING_LOGIN")
            // Each wrong code counts against that login.
            if (login.code != pin) {
                // With a limit of 5, attempts 1 to 4 answer WRONG_PIN; the fifth removes the login
                // and answers 429, so even the right code then finds no pending login.
                login.wrongAttempts++
                if (login.wrongAttempts >= MAX_PIN_ATTEMPTS) {
                    state.pendingLogins.remove(login.pollingId)
                    return@route error(429, "TOO_MANY_REQUESTS")
                }
                return@route error(400, "WRONG_PIN")
            }
            // The correct code completes the sign-in.
            json(finishLogin(login))
        }
        // Token refresh (the app's refresh interface is not in the tree; this path is the stand-in's choice).
        route("api/auth/v4/token/refresh", auth = false) { c ->
            val rt = c.body.str("refresh_token") ?: return@route error(400, "BAD_REQUEST", "refresh_token missing")
            // A token the state does not know gives 401.
            val s = state.refresh(rt) ?: return@route error(401, "UNAUTHORIZED", "refresh token unknown")
            // The answer has the same shape as any login, startup data included.
            json(loginJson(s))
        }
        // Logout needs a session; the access token used for this request is ended.
        route("api/auth/v4/logout") { c ->
            state.endSession(c.session!!.accessToken)
            empty()
        }

        // Tracking: events are kept in state.trackingEvents.
        route("api/tracking/v1/events") { c ->
            val events = c.body.arr("events") ?: return@route error(400, "BAD_REQUEST", "events missing")
            // Events are stored with the session's user. A non-object element is wrapped as
            // {"value": element}, so every stored event is an object.
            events.forEach { e -> state.trackingEvents.add(TrackingEvent(c.session!!.userId, false, e as? JsonObject ?: JsonObject(mapOf("value" to e)))) }
            empty()
        }
        route("api/tracking/v1/anonymousEvents", auth = false) { c ->
            val events = c.body.arr("events") ?: JsonArray(listOf(c.body))
            events.forEach { e -> state.trackingEvents.add(TrackingEvent(null, true, e as? JsonObject ?: JsonObject(mapOf("value" to e)))) }
            empty()
        }

        // Items and stores.
        route("api/item/v8/") { c ->
            val user = c.currentUser()
            // The favourites list is not bound to a place: it needs no origin and ignores the radius.
            val favouritesOnly = c.body.bool("favorites_only") ?: false
            // Only a top-level favorites_only lifts the need for an origin; the same flag inside
            // "filter" does not.
            val origin = origin(c.body) ?: if (favouritesOnly) null else return@route error(400, "BAD_REQUEST", "origin missing")
            // Radius is in kilometres, 5 when absent.
            val radius = c.body.dbl("radius") ?: DEFAULT_RADIUS_KM
            // At most 200 per page, 20 when absent.
            val pageSize = (c.body.int("page_size") ?: 20).coerceIn(1, 200)
            // Pages count from 1 here, unlike the order and delivered-product lists, which count
            // from 0.
            val page = (c.body.int("page") ?: 1).coerceAtLeast(1)
            // Matching items are paired with their distance and sorted nearest first, with the id
            // breaking ties. Without an origin all distances are 0, so the order falls back to id.
            val matching = state.items.values.filter { matches(it, user, c.body) }
                .map { it to distanceKm(origin, state.stores.getValue(it.storeId)) }
                .sortedWith(compareBy({ it.second }, { it.first.itemId }))
                .let { byDistance ->
                    // The sorting the request asks for; distance (nearest first) for relevance and distance.
                    val sorted = when (c.body.str("sort_option")) {
                        "PRICE" -> byDistance.sortedBy { it.first.price }
                        "RATING" -> byDistance.sortedByDescending { it.first.rating ?: 0.0 }
                        else -> byDistance
                    }
                    // sortedBy is stable, so items tied on price or rating keep their distance
                    // order. For example, two items at 3900 stay nearest first under PRICE.
                    // sort_descending reverses the whole finished list, ties included.
                    if (c.body.bool("sort_descending") == true) sorted.reversed() else sorted
                }
            // Favourites ignore the radius; everything else is kept only up to it.
            val inRadius = if (favouritesOnly) matching else matching.filter { it.second <= radius }
            // Page p takes positions (p-1) × size onward; page 2 of size 20 is items 20 to 39.
            val pageItems = inRadius.drop((page - 1) * pageSize).take(pageSize)
            val expand = c.body.bool("expand_radius_if_not_enough_items") ?: false
            // Only the first page is topped up, and only when the radius holds fewer than a page.
            // For example, with size 20 and 7 items inside, up to 13 of the nearest items beyond
            // the radius are added in their own array.
            val expanded = if (expand && page == 1 && inRadius.size < pageSize)
                matching.filter { it.second > radius }.take(pageSize - inRadius.size) else emptyList()
            json(buildJsonObject {
                putJsonArray("items") { pageItems.forEach { add(itemJson(it.first, user, origin)) } }
                putJsonArray("items_expanded_radius") { expanded.forEach { add(itemJson(it.first, user, origin)) } }
            })
        }
        // Counts with the same filters as the feed and the radius always applied. Here an origin
        // is required even for favourites.
        route("api/item/v8/count/") { c ->
            val user = c.currentUser()
            val origin = origin(c.body) ?: return@route error(400, "BAD_REQUEST", "origin missing")
            val radius = c.body.dbl("radius") ?: DEFAULT_RADIUS_KM
            val n = state.items.values.count { matches(it, user, c.body) && distanceKm(origin, state.stores.getValue(it.storeId)) <= radius }
            // The answer is a bare JSON number, not an object.
            json(JsonPrimitive(n))
        }
        // Suggestions for a sold-out item: other items on sale with stock, within the radius of its store's place (else
        // the request's origin), nearest first, at most page_size.
        route("api/item/v8/recommendations") { c ->
            val user = c.currentUser()
            // A store_location object is wrapped as {"origin": …} so origin() reads it with the
            // same coordinate names. The request's own origin is the fallback, and with neither,
            // every distance is 0.
            val place = c.body.obj("store_location")?.let { origin(JsonObject(mapOf("origin" to it))) } ?: origin(c.body)
            val radius = c.body.dbl("radius") ?: DEFAULT_RADIUS_KM
            // Only the on-sale filter applies. The request's categories, favourites and search do
            // not reach matches here.
            val onSale = JsonObject(mapOf("with_stock_only" to JsonPrimitive(true)))
            val suggested = state.items.values
                .filter { it.itemId != c.body.str("item_id") && matches(it, user, onSale) }
                .map { it to distanceKm(place, state.stores.getValue(it.storeId)) }
                .filter { it.second <= radius }
                .sortedWith(compareBy({ it.second }, { it.first.itemId }))
                .take((c.body.int("page_size") ?: 10).coerceIn(1, 200))
            // Each item is built with the same place, so its distance is from that place.
            json(buildJsonObject { putJsonArray("items") { suggested.forEach { add(itemJson(it.first, user, place)) } } })
        }
        // "api/item/v8/recommendations" would also match this pattern, but its own route comes
        // first and wins. "count/" and paths with more segments never match.
        route("api/item/v8/([^/]+)") { c ->
            val item = state.items[c.groups[0]] ?: return@route error(404, "ITEM_NOT_FOUND")
            // The origin is optional here; without it the item's distance is 0.
            json(itemJson(item, c.currentUser(), origin(c.body)))
        }
        // Every item of the store is included, each marked for the signed-in user's favourites.
        route("api/store/v4/([^/]+)") { c ->
            val store = state.stores[c.groups[0]] ?: return@route error(404, "STORE_NOT_FOUND")
            json(storeJson(store, origin(c.body), withItems = true, user = c.currentUser()))
        }
        // Locations (answers as the app's StoreLocationListResult, SearchLocationResponse, ReverseLookupResponse).
        // The known places are the stores' addresses and their cities (a city lies at the mean of its stores).
        route("api/map/v1/listAllBusinessLocationPicker") { _ ->
            json(buildJsonObject {
                // Every store's location, in store id order.
                putJsonArray("locations") { state.stores.values.sortedBy { it.storeId }.forEach { add(storeLocation(it)) } }
            })
        }
        // Finds known places by name words.
        route("api/location/v1/search") { c ->
            val query = c.body.str("query")?.trim().orEmpty()
            // A blank or absent query is refused.
            if (query.isEmpty()) return@route error(400, "BAD_REQUEST", "query missing")
            // The query is lower-cased and split on spaces and commas, so "main, denmark" becomes
            // ["main","denmark"]. Every word must occur in the place's lower-cased name.
            val words = query.lowercase().split(Regex("[\\s,]+")).filter { it.isNotEmpty() }
            val origin = origin(c.body)
            // Cities sort before addresses (false before true on !isCity), then by distance from
            // the optional origin, then by name. At most 10 results are returned.
            val found = knownPlaces().filter { p -> words.all { p.name.lowercase().contains(it) } }
                .sortedWith(compareBy({ !it.isCity }, { distanceKm(origin, it.latitude, it.longitude) }, { it.name }))
                .take(MAX_SEARCH_RESULTS)
            json(buildJsonObject { putJsonArray("results") { found.forEach { add(placeJson(it.name, it.latitude, it.longitude)) } } })
        }
        // The coordinates are read at the top level of the body.
        route("api/location/v1/lookup") { c ->
            val lat = c.body.dbl("latitude") ?: return@route error(400, "BAD_REQUEST", "latitude missing")
            val lng = c.body.dbl("longitude") ?: return@route error(400, "BAD_REQUEST", "longitude missing")
            val point = Origin(lat, lng)
            val places = knownPlaces()
            // A point next to a store takes the store's address, any other point the name of the nearest city.
            val address = places.filter { !it.isCity }.minByOrNull { distanceKm(point, it.latitude, it.longitude) }
            // Within 0.2 km the point takes that store's address name; otherwise it takes the
            // nearest city's name.
            val name = if (address != null && distanceKm(point, address.latitude, address.longitude) <= ADDRESS_LOOKUP_KM) address.name
                else places.filter { it.isCity }.minByOrNull { distanceKm(point, it.latitude, it.longitude) }?.name
            // Only an empty store list leaves neither an address nor a city.
            if (name == null) return@route error(404, "LOCATION_NOT_FOUND")
            // The answer keeps the requested coordinates, not the named place's.
            json(placeJson(name, lat, lng))
        }
        // Privacy requests: the export is accepted for the signed-in user; a deletion removes the user and ends their sessions.
        route("api/gdpr/v1/([^/]+)/exportUserData") { c ->
            if (c.groups[0] != c.currentUser().userId) return@route error(403, "FORBIDDEN")
            // Nothing is produced beyond the acknowledgement.
            empty()
        }
        route("api/gdpr/v1/([^/]+)/deleteUser") { c ->
            val u = c.currentUser()
            // Users may only delete themselves.
            if (c.groups[0] != u.userId) return@route error(403, "FORBIDDEN")
            // Only the user entry and their sessions are removed here.
            state.users.remove(u.userId)
            // Every session of the user ends, so their remaining tokens now get 401.
            state.sessions.values.removeIf { it.userId == u.userId }
            empty()
        }
        // Sets or clears one favourite for the signed-in user.
        route("api/user/favorite/v1/([^/]+)/update") { c ->
            val itemId = c.groups[0]
            // Only store items can be favourites; a delivered product's id is not in state.items
            // and gets 404.
            if (!state.items.containsKey(itemId)) return@route error(404, "ITEM_NOT_FOUND")
            // The flag may be named "is_favorite" or "favorite"; without either, nothing changes.
            val fav = c.body.bool("is_favorite", "favorite") ?: return@route error(400, "BAD_REQUEST", "is_favorite missing")
            val u = c.currentUser()
            // Adding an existing favourite or removing an absent one answers the same "{}".
            if (fav) u.favorites.add(itemId) else u.favorites.remove(itemId)
            empty()
        }

        // Orders of the session's user (answers as the app's OrderResult, OrderInfo, OrderListMonthlyResult,
        // CancelOrderResponse). "active" is registered before the order id pattern it would also match.
        route("api/order/v7/active") { c ->
            val user = c.currentUser()
            // Only the user's orders whose state is ACTIVE.
            json(buildJsonObject {
                putJsonArray("orders") {
                    state.ordersOf(user.userId).filter { state.orderState(it) == "ACTIVE" }.forEach { add(orderJson(it)) }
                }
            })
        }
        // Lists the signed-in user's orders grouped by month.
        route("api/order/v7/") { c ->
            val user = c.currentUser()
            val paging = c.body.obj("paging")
            // The size may be named "size" or "page_size", between 1 and 200 and 20 when absent.
            val size = (paging?.int("size", "page_size") ?: 20).coerceIn(1, 200)
            // Pages count from 0.
            val page = (paging?.int("page") ?: 0).coerceAtLeast(0)
            val all = state.ordersOf(user.userId)
            // The page is cut from the user's orders before grouping, so a month can be split
            // across pages.
            val pageOrders = all.drop(page * size).take(size)
            json(buildJsonObject {
                putJsonArray("orders") {
                    // Groups by year and month of purchase in UTC. groupBy keeps first-seen order,
                    // so the groups follow the order ordersOf returned.
                    pageOrders.groupBy { it.purchasedAt.atZone(java.time.ZoneOffset.UTC).let { t -> t.year to t.monthValue } }
                        .forEach { (ym, list) ->
                            addJsonObject {
                                put("year", ym.first)
                                put("month", ym.second)
                                // Counts bags, not orders, and only redeemed ones. For example, a
                                // month with redeemed orders of 2 and 1 bags and one cancelled
                                // order shows 3.
                                put("magic_bag_count", list.filter { state.orderState(it) == "REDEEMED" }.sumOf { it.quantity })
                                putJsonArray("order_list") { list.forEach { add(orderJson(it)) } }
                            }
                        }
                }
                // True while orders remain after this page. With 45 orders and size 20, page 1
                // gives 45 > 40, true, and page 2 gives 45 > 60, false.
                put("has_more", all.size > (page + 1) * size)
            })
        }
        // Reports the order's state together with its payment id.
        route("api/order/v7/([^/]+)/status") { c ->
            val order = ownOrder(c) ?: return@route error(404, "ORDER_NOT_FOUND")
            json(buildJsonObject {
                put("order_id", order.orderId)
                // The state comes from state.orderState, as everywhere else.
                put("state", state.orderState(order))
                put("payment_id", order.paymentId)
            })
        }
        // Cancels the user's order while it is still early enough.
        route("api/order/v7/([^/]+)/cancel") { c ->
            val order = ownOrder(c) ?: return@route error(404, "ORDER_NOT_FOUND")
            // The check and the change run under the order's lock, so a concurrent cancel, redeem
            // or rate of the same order cannot interleave with them.
            val result = synchronized(order) {
                when {
                    // A cancelled order answers ALREADY_CANCELLED in a 200, not an error status.
                    order.state == "CANCELLED" -> "ALREADY_CANCELLED"
                    // Cancelling ends when pickup starts. With pickup at 16:00, a cancel at 15:59
                    // succeeds and one at 16:00 answers CANCEL_DEADLINE_EXCEEDED.
                    state.orderState(order) != "ACTIVE" || !state.now().isBefore(order.pickupStart) -> "CANCEL_DEADLINE_EXCEEDED"
                    else -> {
                        // The state, time and stock change together under the same lock.
                        order.state = "CANCELLED"
                        order.cancelledAt = state.now()
                        // The bags go back to the item's stock, when the item still exists.
                        state.items[order.itemId]?.let { it.stock += order.quantity }
                        "SUCCESS"
                    }
                }
            }
            // The result state is answered with status 200.
            json(buildJsonObject { put("state", result) })
        }
        // The user shows the order at the store: redeemable while it is active and its pickup window has started.
        route("api/order/v7/([^/]+)/redeem") { c ->
            val order = ownOrder(c) ?: return@route error(404, "ORDER_NOT_FOUND")
            // Before its pickup window opens, the backend refuses the redeem.
            if (state.orderState(order) == "ACTIVE" && state.now().isBefore(order.pickupStart)) return@route error(400, "ORDER_NOT_REDEEMABLE")
            // The early check before this lock answers 400. Inside the lock the state is read
            // again, and a non-active order answers FAILED with 200.
            val result = synchronized(order) {
                when {
                    // A second redeem answers ALREADY_REDEEMED rather than failing.
                    order.state == "REDEEMED" -> "ALREADY_REDEEMED"
                    // Only an active order whose pickup has begun can be redeemed.
                    state.orderState(order) != "ACTIVE" || state.now().isBefore(order.pickupStart) -> "FAILED"
                    else -> {
                        // The state and time are set together, which is what the impact and badge
                        // figures read later.
                        order.state = "REDEEMED"
                        order.redeemedAt = state.now()
                        "SUCCESS"
                    }
                }
            }
            // The result state is answered with status 200.
            json(buildJsonObject { put("state", result) })
        }
        // A collected order can be rated once (the app's OrderRatingItem).
        route("api/order/v7/([^/]+)/rate") { c ->
            val order = ownOrder(c) ?: return@route error(404, "ORDER_NOT_FOUND")
            // The score is read from overall_rating's "rating", a whole number.
            val overall = c.body.obj("overall_rating")?.int("rating")
                ?: return@route error(400, "BAD_REQUEST", "overall_rating missing")
            // Scores outside 1 to 5 are refused before the lock is taken.
            if (overall !in 1..5) return@route error(400, "BAD_REQUEST", "rating must be 1 to 5")
            // Under the order's lock, two rate requests cannot both see it unrated.
            synchronized(order) {
                // Only a redeemed order can be rated.
                if (state.orderState(order) != "REDEEMED") return@route error(400, "ORDER_NOT_RATEABLE")
                // A second rating gets 409, and the first is kept.
                if (order.rating != null) return@route error(409, "ORDER_ALREADY_RATED")
                // The rating makes is_rated true and can_be_rated false in orderJson.
                order.rating = overall
                // The comment is optional and may be null.
                order.ratingComment = c.body.str("comment")
            }
            // The answer is "{}" once stored.
            empty()
        }
        // A two-segment path, so the single-id order route cannot shadow it.
        route("api/order/v7/([^/]+)/charityPickupDocumentUrl") { c ->
            val order = ownOrder(c)?.takeIf { state.hasPickupDocument(it) } ?: return@route error(404, "ORDER_NOT_FOUND")
            // The URL names this server's documents route for the same order.
            json(buildJsonObject { put("url", "${baseUrl}documents/pickup_${order.orderId}.pdf") })
        }
        // Registered last among order routes and matching a single segment, so "active" and the
        // two-segment paths above reach their own routes.
        route("api/order/v7/([^/]+)") { c ->
            val order = ownOrder(c) ?: return@route error(404, "ORDER_NOT_FOUND")
            // The full order answer, as orderJson builds it.
            json(orderJson(order))
        }

        // Contact-us requests (answers as the app's SupportPictureUploadResponse and ConsumerSupportResponse).
        route("api/support/v2/uploading/files") { c ->
            // The app allows 4,500,000 bytes of pictures in all; a larger upload is refused as too large.
            if (c.request.body.length > 4_600_000) return@route error(413, "PAYLOAD_TOO_LARGE")
            // Every filename="…" in the part headers is taken in order. For example,
            // filename="a.jpg" gives "a.jpg", and a name may be empty.
            val names = Regex("filename=\"([^\"]*)\"").findAll(c.request.body).map { it.groupValues[1] }.toList()
            // A body with no named part is refused.
            if (names.isEmpty()) return@route error(400, "BAD_REQUEST", "no files")
            json(buildJsonObject {
                putJsonArray("urls") {
                    names.forEach { name ->
                        val url = "${baseUrl}support/files/${UUID.randomUUID()}/$name"
                        // Each URL is recorded so the consumer support request can accept only
                        // URLs uploaded here.
                        state.supportFiles[url] = name
                        // Each file gets its own URL under a fresh random id.
                        add(url)
                    }
                }
            })
        }
        // Checkout (answers as the app's PaymentMethodsResponse, PriceSpecifications, CreateOrderResponse,
        // AbortOrderResponse, PaymentResponse and BiometricsResponse). An order made here is PENDING
        // and its payment unpaid until a test calls BackendState.markPaid.
        route("api/paymentMethod/v1/item/([^/]+)") { c ->
            val user = c.currentUser()
            // A store's item or a delivered product: the methods that pay in its currency.
            val currency = (state.items[c.groups[0]]?.currency ?: state.manufacturerItems[c.groups[0]]?.currency)
                ?: return@route error(404, "ITEM_NOT_FOUND")
            // An absent or empty supported_types offers every type.
            val supported = c.body.arr("supported_types")?.map { it.jsonPrimitive.content }?.takeIf { it.isNotEmpty() }
            // The first active voucher of the user in the item's currency; a voucher in another
            // currency is not offered.
            val voucher = state.vouchers.values.firstOrNull { it.userId == user.userId && state.voucherState(it) == "ACTIVE" && it.code.currency == currency }
            // Read again below, where the voucher is added as a method of its own.
            val hasVoucher = voucher != null
            // Lists the ways the item can be paid.
            json(buildJsonObject {
                // Saved cards come first, then the configured methods, then the voucher.
                putJsonArray("payment_methods") {
                    // The user's active saved cards come first, paid by their reference.
                    user.savedCards.filter { it.status == "ACTIVE" && (supported == null || "CREDITCARD" in supported) }.forEach { card ->
                        addJsonObject {
                            // The card identifier is what a payment later names.
                            put("card_identifier", card.cardIdentifier)
                            // A saved card is always offered as a credit card.
                            put("payment_type", "CREDITCARD")
                            put("payment_provider", "ADYEN")
                            put("provider_type", "adyenSavedPaymentMethod")
                            put("card_status", card.status)
                            // The provider payload is JSON encoded as a string inside the JSON.
                            put("adyen_payload", buildJsonObject { put("type", "scheme"); put("name", card.brand) }.toString())
                            // The last four digits and brand are shown to the user.
                            putJsonObject("recurring_info") { put("card_last_four", card.lastFour); put("card_brand", card.brand) }
                        }
                    }
                    // A method with no currencies listed accepts any currency.
                    state.paymentMethods
                        .filter { it.currencies.isEmpty() || currency in it.currencies }
                        .filter { supported == null || it.paymentType in supported }
                        .forEach { m ->
                            addJsonObject {
                                // Each configured method gives its type, provider and display
                                // name.
                                put("payment_type", m.paymentType)
                                put("payment_provider", m.paymentProvider)
                                // The display value is the method's own name.
                                put("display_value", m.name)
                                // Every configured method is offered as ACTIVE.
                                put("card_status", "ACTIVE")
                                // An Adyen method carries the provider's own description (its type and name) for the provider's components.
                                if (m.paymentProvider == "ADYEN") {
                                    put("provider_type", "adyenPaymentMethod")
                                    // CREDITCARD becomes "scheme"; any other type is sent in lower
                                    // case.
                                    val adyenType = if (m.paymentType == "CREDITCARD") "scheme" else m.paymentType.lowercase()
                                    put("adyen_payload", buildJsonObject { put("type", adyenType); put("name", m.name) }.toString())
                                }
                            }
                        }
                    // A usable voucher of the item's currency is offered as a method of its own.
                    if (hasVoucher && (supported == null || "VOUCHER" in supported)) {
                        // Offered only when the voucher is usable and VOUCHER is a supported type.
                        addJsonObject {
                            put("payment_type", "VOUCHER")
                            put("payment_provider", "VOUCHER")
                            // hasVoucher guarantees the voucher exists, so voucher!! cannot fail.
                            put("display_value", voucher!!.code.name)
                            // The voucher method is also marked ACTIVE.
                            put("card_status", "ACTIVE")
                        }
                    }
                }
            })
        }
        // Records a contact request from the signed-in user.
        route("api/support/v2/consumer/") { c ->
            val user = c.currentUser()
            // A message is required once trimmed.
            val message = c.body.str("message")?.trim()
            // A blank message is refused before anything is stored.
            if (message.isNullOrEmpty()) return@route error(400, "BAD_REQUEST", "message missing")
            // The order id is optional.
            val orderId = c.body.str("order_id")
            // An order id that does not belong to the user answers 404 rather than a request
            // without an order.
            val order = orderId?.let { id -> state.orders[id]?.takeIf { it.userId == user.userId } ?: return@route error(404, "ORDER_NOT_FOUND") }
            // Non-text entries in file_urls are ignored.
            val fileUrls = c.body.arr("file_urls")?.mapNotNull { (it as? JsonPrimitive)?.content }.orEmpty()
            // Every file must be an upload from this server's upload route.
            if (fileUrls.any { it !in state.supportFiles }) return@route error(400, "BAD_REQUEST", "unknown file url")
            // A second request about the same order is held back until the user confirms it.
            val earlier = order?.let { o -> state.supportRequests.firstOrNull { it.orderId == o.orderId && it.userId == user.userId } }
            // The request is stored even when it is held back; held marks it until the confirm
            // route clears it.
            val request = SupportRequest(
                UUID.randomUUID().toString(), user.userId, order?.orderId, c.body.str("category"),
                c.body.str("pickup_type"), message, fileUrls, state.now(), held = earlier != null,
            )
            // Held or not, the request is stored before answering.
            state.supportRequests.add(request)
            // A held request offers no refund.
            if (earlier != null) {
                // The held answer carries the new request's id, which the confirm route takes.
                return@route json(buildJsonObject {
                    put("support_request_id", request.supportRequestId)
                    put("state", "AUTO_REFUND_EXISTING_REQUESTS_FOR_RECEIPT_WAIT")
                    putJsonArray("refund_options") {}
                })
            }
            // A paid order that ended uncollected or cancelled can have its money returned, if the app can show that.
            val supported = c.body.arr("supported_refund_types")?.mapNotNull { (it as? JsonPrimitive)?.content }.orEmpty()
            // Only an order that ended uncollected or cancelled qualifies for a refund.
            val refundable = order != null && state.orderState(order) in setOf("NOT_COLLECTED", "CANCELLED")
            // A cancellation asked for an order the user can still cancel is answered as one: the app cancels it.
            val cancellable = order != null && request.pickupType == "CANCEL_ORDER" &&
                state.orderState(order) == "ACTIVE" && state.now().isBefore(order.pickupStart)
            // ORDER_CANCELLED only tells the app to cancel; the order itself is not changed here.
            json(buildJsonObject {
                put("support_request_id", request.supportRequestId)
                put("state", if (cancellable) "ORDER_CANCELLED" else "CREATED")
                // Money back is offered only when the app listed MONEY_RETURNED among its
                // supported refund types.
                putJsonArray("refund_options") { if (refundable && "MONEY_RETURNED" in supported) add("MONEY_RETURNED") }
            })
        }
        // The business request body is kept as sent, with no checks.
        route("api/support/v1/business/") { c ->
            state.businessRequests.add(c.body)
            // The answer is always "{}".
            empty()
        }
        route("api/item/v8/([^/]+)/getPriceSpecifications") { c ->
            val item = state.items[c.groups[0]] ?: return@route error(404, "ITEM_NOT_FOUND")
            // One price per quantity the user can buy now; no fees are charged here.
            val max = minOf(item.stock, item.userPurchaseLimit)
            // One specification per quantity up to the item's stock or the user's purchase limit,
            // whichever is lower.
            json(buildJsonObject {
                putJsonArray("specifications") {
                    // For example, stock 3 and limit 2 give quantities 1 and 2 with totals price
                    // and 2 × price. Stock 0 gives an empty range, so an empty list.
                    for (q in 1..max) {
                        addJsonObject {
                            put("quantity", q)
                            put("total", price(item.price * q, item.currency))
                        }
                    }
                }
            })
        }
        // The ordering order is limit, sale open, sold out, then enough stock. So 3 bags over a
        // limit of 2 answer OVER_USER_WINDOW_LIMIT even when the item is sold out.
        route("api/order/v7/create/([^/]+)") { c ->
            val user = c.currentUser()
            val item = state.items[c.groups[0]] ?: return@route error(404, "ITEM_NOT_FOUND")
            // Without a count one bag is ordered.
            val count = c.body.int("item_count") ?: 1
            // Zero and negative counts are refused outright.
            if (count < 1) return@route error(400, "BAD_REQUEST", "item_count must be at least 1")
            // The window is found before the lock is taken.
            val w = window(item)
            // The stock checks and addOrder run under the item's lock, so two orders for the same
            // item cannot interleave between the check and the order.
            val reply = synchronized(item) {
                when {
                    // The purchase limit is checked first.
                    count > item.userPurchaseLimit -> buildJsonObject { put("state", "OVER_USER_WINDOW_LIMIT") }
                    // No window, or a sale not yet begun, answers SALE_CLOSED.
                    w == null || state.now().isBefore(w.salesStart) -> buildJsonObject { put("state", "SALE_CLOSED") }
                    // Stock of 0 or less is sold out.
                    item.stock <= 0 -> buildJsonObject { put("state", "SOLD_OUT") }
                    // Stock above 0 but below the count answers INSUFFICIENT_STOCK.
                    item.stock < count -> buildJsonObject { put("state", "INSUFFICIENT_STOCK") }
                    else -> {
                        // The order starts PENDING; the class comment's markPaid is what moves it
                        // on.
                        val order = state.addOrder(user.userId, item.itemId, count, "PENDING")
                        // When addOrder gives null, that too answers SALE_CLOSED.
                        if (order == null) buildJsonObject { put("state", "SALE_CLOSED") }
                        else buildJsonObject { put("state", "SUCCESS"); put("order_id", order.orderId) }
                    }
                }
            }
            // Every outcome is a 200, the state field saying which.
            json(reply)
        }
        route("api/order/v7/([^/]+)/abort") { c ->
            val order = ownOrder(c) ?: return@route error(404, "ORDER_NOT_FOUND")
            // The result string comes from state.abortOrder as it stands.
            json(buildJsonObject { put("state", state.abortOrder(order)) })
        }
        // Pays the user's order.
        route("api/order/v7/([^/]+)/pay") { c ->
            val order = ownOrder(c) ?: return@route error(404, "ORDER_NOT_FOUND")
            // The provider is read from the authorization object and the payment type from its
            // payload.
            val authorization = c.body.obj("authorization")
            val payload = authorization?.obj("authorization_payload")
            // A null from addPayment answers 409, naming the order's current state.
            val payment = state.addPayment(order, authorization?.str("payment_provider"), payload?.str("payment_type"), payload)
                ?: return@route error(409, "ORDER_NOT_PAYABLE", "order is ${state.orderState(order)}")
            // The new payment is returned.
            json(paymentJson(payment))
        }
        // Only the user's own payments can be read.
        route("api/payment/v3/([^/]+)") { c ->
            val payment = ownPayment(c) ?: return@route error(404, "PAYMENT_NOT_FOUND")
            // The payment's current state is returned.
            json(paymentJson(payment))
        }
        // Adds extra authorization details to the user's payment.
        route("api/payment/v3/([^/]+)/additionalAuthorization") { c ->
            val payment = ownPayment(c) ?: return@route error(404, "PAYMENT_NOT_FOUND")
            // The extra details are kept; the payment stays as it is.
            c.body.obj("payload")?.let { payment.authorizations.add(it) }
            // The payment is answered unchanged apart from the stored authorizations.
            json(paymentJson(payment))
        }
        // Only the user's own payments can be asked about.
        route("api/payment/v3/([^/]+)/biometrics") { c ->
            ownPayment(c) ?: return@route error(404, "PAYMENT_NOT_FOUND")
            // No biometric step is asked for any payment.
            json(buildJsonObject { put("required", false) })
        }

        // Vouchers of the session's user (answers as the app's VoucherList and AddVoucherResponse).
        route("api/voucher/v3/") { c ->
            val user = c.currentUser()
            // The user's vouchers, in voucher id order.
            json(buildJsonObject {
                putJsonArray("vouchers") {
                    // Each voucher's state is as state.voucherState gives it.
                    state.vouchers.values.filter { it.userId == user.userId }.sortedBy { it.voucherId }.forEach { add(voucherJson(it)) }
                }
            })
        }
        // Adds a voucher to the signed-in user from a code.
        route("api/voucher/v3/add") { c ->
            val user = c.currentUser()
            // The code is trimmed and upper-cased, so " welcome10 " looks up "WELCOME10".
            val code = c.body.str("code")?.trim()?.uppercase()
            // The template is the shared voucher code.
            val template = code?.let { state.voucherCodes[it] }
            // The outcomes are checked in this order: an unknown code is NOT_VALID, then a
            // template the user already holds (compared by identity) is ALREADY_ADDED even if it
            // has since expired, then a code whose validTo is not after now is NOT_VALID.
            // validFrom is not consulted here.
            val reply = when {
                // An unknown or absent code answers NOT_VALID.
                template == null -> buildJsonObject { put("state", "NOT_VALID") }
                // A user can hold each code only once.
                state.vouchers.values.any { it.userId == user.userId && it.code === template } ->
                    buildJsonObject { put("state", "ALREADY_ADDED"); put("type", template.type) }
                // An expired code answers NOT_VALID.
                !template.validTo.isAfter(state.now()) -> buildJsonObject { put("state", "NOT_VALID") }
                else -> {
                    // The new voucher starts with all the template's uses left.
                    val voucher = Voucher(java.util.UUID.randomUUID().toString(), user.userId, template, template.uses)
                    // Stored under its random id, which the voucher detail routes take.
                    state.vouchers[voucher.voucherId] = voucher
                    // The answer carries the new voucher.
                    buildJsonObject {
                        put("state", "SUCCESS")
                        put("type", template.type)
                        put("voucher", voucherJson(voucher))
                    }
                }
            }
            // Every outcome is a 200, the state field saying which.
            json(reply)
        }

        // Discover buckets of the session's user (answers as the app's DiscoverAllBucketsResponse and
        // DiscoverSingleBucketResponse): the favourites bucket and the nearby bucket, computed from the store.
        route("api/discover/v1/") { c ->
            val user = c.currentUser()
            // The origin is optional.
            val origin = origin(c.body)
            // The radius applies only when an origin is given.
            val radius = c.body.dbl("radius") ?: DEFAULT_RADIUS_KM
            // The app names each bucket type it can show with its display types; the item buckets served are
            // the ITEM display types it names.
            val supported = c.body.arr("supported_buckets")?.mapNotNull { it as? JsonObject }
                ?.filter { it.str("bucket_type") == "ITEM" }
                ?.flatMap { b -> b.arr("display_types")?.mapNotNull { (it as? JsonPrimitive)?.content }.orEmpty() }
            // Lists the discover buckets for the signed-in user.
            json(buildJsonObject {
                putJsonArray("buckets") {
                    // An area with no store within the radius gets the header the app shows where it is not live.
                    if (origin != null && state.stores.values.none { distanceKm(origin, it) <= radius }) add(notLiveHereBucket())
                    // The donation card comes before the item buckets, after the not-live header
                    // when there is one.
                    donationBucket(user, origin)?.let { add(it) }
                    // With no supported_buckets, or none of ITEM type, all three item buckets are
                    // served in list order.
                    DISCOVER_BUCKETS.filter { supported.isNullOrEmpty() || it in supported }.forEach { type ->
                        val items = bucketItems(type, user, origin, radius)
                        // An empty bucket is left out rather than sent with no items.
                        if (items.isNotEmpty()) add(bucketJson(type, items, user, origin))
                    }
                }
            })
        }
        // One bucket, paged.
        route("api/discover/v1/bucket") { c ->
            val user = c.currentUser()
            val origin = origin(c.body)
            // The radius default is the same 5 km.
            val radius = c.body.dbl("radius") ?: DEFAULT_RADIUS_KM
            // The bucket is named by its filler_type.
            val type = c.body.obj("bucket")?.str("filler_type") ?: return@route error(400, "BAD_REQUEST", "bucket missing")
            // Besides the discover buckets, the hidden-stores, flash-sale and favourites-tab
            // buckets can be fetched here, though discover never lists them.
            if (type !in DISCOVER_BUCKETS && type != HIDDEN_STORES && type !in FLASH_SALE_BUCKETS && type != FAVOURITES_TAB) return@route error(404, "BUCKET_NOT_FOUND")
            val paging = c.body.obj("paging")
            // Between 1 and 200, 20 when absent.
            val size = (paging?.int("size") ?: 20).coerceIn(1, 200)
            // Pages count from 0.
            val page = (paging?.int("page") ?: 0).coerceAtLeast(0)
            // The whole bucket is computed and then cut. For example, page 1 of size 20 is items
            // 20 to 39.
            val items = bucketItems(type, user, origin, radius).drop(page * size).take(size)
            // The bucket answer is wrapped under "bucket".
            json(buildJsonObject { put("bucket", bucketJson(type, items, user, origin)) })
        }

        // The favourites home-screen widget (answers as the app's FavouriteWidgetResponse).
        route("api/widget/v1/getfavorites") { c ->
            val user = c.currentUser()
            // Favourites in item id order.
            val items = favouriteItems(user)
            json(buildJsonObject {
                // Unlike the other answers, this uses the machine's clock, not state.now().
                put("current_time", iso(Instant.now()))
                // Counts favourites that still exist as items.
                put("no_of_favourites", items.size)
                // Each item as the feed has it, with its id also on top, as the widget reads it.
                putJsonArray("items") { items.forEach { add(JsonObject(itemJson(it, user, null) + ("item_id" to JsonPrimitive(it.itemId)))) } }
            })
        }

        // -- store page, preview and map --

        // -- checkout, payment methods, vouchers and donation --
        // The session user's saved cards, then the methods offered in the currencies of the user's country, and
        // VOUCHER while the user holds an active voucher (PaymentMethodsResponse).
        route("api/paymentMethod/v1/") { c ->
            val user = c.currentUser()
            // Currencies are those of items sold by stores in the user's country. A user whose
            // country has no stores gets an empty set, and only methods without a currency list
            // remain.
            val currencies = state.items.values.filter { state.stores[it.storeId]?.countryIso == user.countryId }.map { it.currency }.toSet()
            // The methods are listed in order: cards, configured methods, then the voucher.
            val methods = buildJsonArray {
                // Every saved card is listed, whatever its status, unlike the per-item route,
                // which keeps only ACTIVE ones.
                user.savedCards.forEach { card ->
                    addJsonObject {
                        put("card_identifier", card.cardIdentifier)
                        put("payment_type", "CREDITCARD")
                        put("payment_provider", "ADYEN")
                        put("provider_type", "adyenSavedPaymentMethod")
                        // Four bullet characters and the card's last four digits.
                        put("display_value", "\u2022\u2022\u2022\u2022 ${card.lastFour}")
                        put("card_status", card.status)
                        putJsonObject("recurring_info") { put("card_last_four", card.lastFour); put("card_brand", card.brand) }
                    }
                }
                // A method qualifies when it lists no currencies or shares one with the country's
                // items.
                state.paymentMethods.filter { m -> m.currencies.isEmpty() || m.currencies.any { it in currencies } }.forEach { m ->
                    addJsonObject {
                        put("payment_type", m.paymentType)
                        put("payment_provider", m.paymentProvider)
                        // Every configured method here gets the same provider_type.
                        put("provider_type", "adyenPaymentMethod")
                    }
                }
                // The voucher is offered for an active voucher in any currency.
                if (state.vouchers.values.any { it.userId == user.userId && state.voucherState(it) == "ACTIVE" }) {
                    addJsonObject { put("payment_type", "VOUCHER"); put("payment_provider", "VOUCHER") }
                }
            }
            json(buildJsonObject {
                put("payment_methods", methods)
                // An empty list adds NO_PAYMENT_METHODS_AVAILABLE.
                if (methods.isEmpty()) put("state", "NO_PAYMENT_METHODS_AVAILABLE")
            })
        }
        // Deletes one of the user's saved cards.
        route("api/paymentMethod/v1/savedpaymentmethod/delete") { c ->
            val user = c.currentUser()
            // Only the user's own cards are searched, matched by identifier.
            val card = user.savedCards.firstOrNull { it.cardIdentifier == c.body.str("card_identifier") }
                ?: return@route error(404, "PAYMENT_METHOD_NOT_FOUND")
            // The card is gone from both payment method lists from here on.
            user.savedCards.remove(card)
            // The answer is a fixed success result.
            json(buildJsonObject { put("result", "success") })
        }
        // A voucher of the session's user (VoucherDetails) and the stores it is limited to (none: valid everywhere).
        route("api/voucher/v3/([^/]+)/storeFilterList") { c ->
            state.vouchers[c.groups[0]]?.takeIf { it.userId == c.currentUser().userId } ?: return@route error(404, "VOUCHER_NOT_FOUND")
            // Both lists are always empty.
            json(buildJsonObject { putJsonArray("blacklist") {}; putJsonArray("whitelist") {} })
        }
        // A voucher id not the user's answers 404, as if unknown.
        route("api/voucher/v3/([^/]+)") { c ->
            val voucher = state.vouchers[c.groups[0]]?.takeIf { it.userId == c.currentUser().userId }
                ?: return@route error(404, "VOUCHER_NOT_FOUND")
            // The answer is the voucher's fields plus filter_type.
            json(buildJsonObject {
                // The voucher's fields are copied one by one so filter_type can be added beside
                // them.
                voucherJson(voucher).forEach { (k, v) -> put(k, v) }
                // filter_type is always NONE.
                put("filter_type", "NONE")
            })
        }
        // The order's confirmation goes to the address given; tests read the recorded request.
        route("api/order/v7/([^/]+)/sendOrderConfirmedEmail") { c ->
            ownOrder(c) ?: return@route error(404, "ORDER_NOT_FOUND")
            // Nothing is sent; the recorded request body holds the address.
            empty()
        }

        // -- orders, invitations and rating --
        // Invitations: the owner of an order hands it over by a link; another signed-in user accepts it from the link
        // and then reads the order through the invitation.
        fun invitationJson(i: Invitation) = buildJsonObject {
            // id is the internal id used in owner and receiver paths; external_id is the one in
            // the shared link.
            put("id", i.invitationId)
            put("external_id", i.externalId)
            put("state", i.state)
            put("order_id", i.orderId)
            // related_entity_id repeats the order id.
            put("related_entity_id", i.orderId)
            // The link carries only the external id, which the fromLink and accept routes look up.
            put("sharing_url", "com.app.tgtg://invitation?id=${i.externalId}")
        }
        // A linear scan returning the first invitation with that external id, or null.
        fun byExternalId(id: String) = state.invitations.values.firstOrNull { it.externalId == id }
        // The path's id is the internal invitation id; the session user must own the invitation's
        // order.
        fun ownInvitation(c: Call) = state.invitations[c.groups[0]]?.takeIf { state.orders[it.orderId]?.userId == c.session!!.userId }
        // The receiver is set only by accept and cleared by disable and regret.
        fun receivedInvitation(c: Call) = state.invitations[c.groups[0]]?.takeIf { it.receiverId == c.session!!.userId }
        // Creates or re-enables the invitation for one of the user's orders.
        route("api/invitation/v1/order/([^/]+)/createOrEnable") { c ->
            val order = ownOrder(c) ?: return@route error(404, "ENTITY_NOT_FOUND_IN_REGION")
            // Only an ACTIVE order can be handed over.
            if (state.orderState(order) != "ACTIVE") return@route error(400, "ORDER_NOT_ACTIVE")
            // Each order keeps a single invitation. The first request creates it with two fresh
            // random ids, and later requests reuse it.
            val invitation = state.invitations.values.firstOrNull { it.orderId == order.orderId }
                ?: Invitation(UUID.randomUUID().toString(), UUID.randomUUID().toString(), order.orderId)
                    .also { state.invitations[it.invitationId] = it }
            // Only a DISABLED invitation returns to PENDING; accepted, regretted or fulfilled ones
            // keep their state.
            synchronized(invitation) { if (invitation.state == "DISABLED") invitation.state = "PENDING" }
            // The answer is the invitation as it now stands.
            json(invitationJson(invitation))
        }
        // Shows a pending invitation to the person who opened the link.
        route("api/invitation/v1/order/fromLink/([^/]+)") { c ->
            val invitation = byExternalId(c.groups[0])?.takeIf { it.state == "PENDING" } ?: return@route error(404, "ENTITY_NOT_FOUND")
            // The invitee also sees the order's store before accepting it.
            val store = state.orders[invitation.orderId]?.let { state.items[it.itemId] }?.let { state.stores[it.storeId] }
            // The store's fields are null when the order, item or store is gone.
            json(buildJsonObject {
                // The invitation and its order id come first.
                put("invitation", invitationJson(invitation)); put("order_id", invitation.orderId)
                // The store's id and display name are given before accepting.
                putJsonObject("order_data") { putJsonObject("store_info") { put("store_id", store?.storeId); put("store_display_name", store?.name) } }
            })
        }
        // Owner or receiver may read the order.
        route("api/invitation/v1/order/getOrder/([^/]+)") { c ->
            val invitation = ownInvitation(c) ?: receivedInvitation(c) ?: return@route error(404, "ENTITY_NOT_FOUND")
            // An invitation whose order is gone answers 404.
            val order = state.orders[invitation.orderId] ?: return@route error(404, "ENTITY_NOT_FOUND")
            // The invitation's internal id is appended to the usual order answer.
            json(JsonObject(orderJson(order) + ("invitation_id" to JsonPrimitive(invitation.invitationId))))
        }
        // Owner or receiver may mark it.
        route("api/invitation/v1/order/markNotCollected/([^/]+)") { c ->
            val invitation = ownInvitation(c) ?: receivedInvitation(c) ?: return@route error(404, "ENTITY_NOT_FOUND")
            // Only an ACTIVE order becomes NOT_COLLECTED, under the order's lock; any other state
            // is left alone and the answer is still "{}".
            state.orders[invitation.orderId]?.let { synchronized(it) { if (state.orderState(it) == "ACTIVE") it.state = "NOT_COLLECTED" } }
            // The answer is "{}" either way.
            empty()
        }
        // The owner reads the invitation of one of their orders.
        route("api/invitation/v1/order/([^/]+)") { c ->
            val order = ownOrder(c) ?: return@route error(404, "ENTITY_NOT_FOUND")
            // An order with no invitation answers 404.
            val invitation = state.invitations.values.firstOrNull { it.orderId == order.orderId } ?: return@route error(404, "ENTITY_NOT_FOUND")
            // The answer is the invitation as it stands.
            json(invitationJson(invitation))
        }
        // The receiver accepts by the link's external id; the owner can't accept their own order.
        route("api/invitation/v1/([^/]+)/accept") { c ->
            val invitation = byExternalId(c.groups[0]) ?: return@route error(404, "ENTITY_NOT_FOUND")
            // The owner's own session cannot accept.
            if (state.orders[invitation.orderId]?.userId == c.session!!.userId) return@route error(400, "INVITATION_OWN_ORDER")
            // The state check and the change run under the invitation's lock, so only one of two
            // simultaneous accepts succeeds.
            synchronized(invitation) {
                // Anything but PENDING, including an already accepted invitation, answers as not
                // found.
                if (invitation.state != "PENDING") return@route error(404, "ENTITY_NOT_FOUND")
                // Once ACCEPTED, orderJson shows the owner's active order as COLLECTION_DELEGATED.
                invitation.state = "ACCEPTED"
                // The receiver is the accepting session's user.
                invitation.receiverId = c.session!!.userId
            }
            // The answer is the invitation after the change.
            json(invitationJson(invitation))
        }
        // An owner who does not hold the invitation gets 401 rather than 404.
        route("api/invitation/v1/([^/]+)/disable") { c ->
            val invitation = ownInvitation(c) ?: return@route error(401, "UNAUTHORIZED")
            // Clearing the receiver also ends their access through receivedInvitation, and the
            // order stops showing as delegated.
            synchronized(invitation) { invitation.state = "DISABLED"; invitation.receiverId = null }
            // The answer is the invitation after the change.
            json(invitationJson(invitation))
        }
        // The receiver gives the order back: the invitation is no longer theirs.
        route("api/invitation/v1/([^/]+)/regret") { c ->
            val invitation = receivedInvitation(c) ?: return@route error(404, "ENTITY_NOT_FOUND")
            // The receiver loses access and the order is no longer shown as delegated, since the
            // state is no longer ACCEPTED.
            synchronized(invitation) { invitation.state = "REGRETTED"; invitation.receiverId = null }
            // The answer is the invitation after the change.
            json(invitationJson(invitation))
        }
        // The receiver collects the order at the store.
        route("api/invitation/v1/([^/]+)/fulfill") { c ->
            val invitation = receivedInvitation(c) ?: return@route error(404, "ENTITY_NOT_FOUND")
            // An invitation whose order is gone answers 404.
            val order = state.orders[invitation.orderId] ?: return@route error(404, "ENTITY_NOT_FOUND")
            // The same rule as the owner's redeem: the order must be ACTIVE and its pickup must
            // have begun. The invitation's state changes under the order's lock.
            synchronized(order) {
                // A refused collection leaves both the order and the invitation unchanged.
                if (state.orderState(order) != "ACTIVE" || state.now().isBefore(order.pickupStart)) return@route error(400, "ORDER_NOT_REDEEMABLE")
                // The order is redeemed as if its owner had shown it.
                order.state = "REDEEMED"
                // The redemption time feeds the owner's impact and badges.
                order.redeemedAt = state.now()
                // The invitation is closed as FULFILLED.
                invitation.state = "FULFILLED"
            }
            // The answer is the invitation after the change.
            json(invitationJson(invitation))
        }

        // -- favourites, flash sales and widget --

        // -- delivered products --
        // A delivered order's address (answers as the app's UserAddressValidationResponse): each required field must
        // be filled, an e-mail given well formed and the postal code 3 to 10 letters, digits, spaces or dashes with a
        // digit among them. An accepted address is kept on the order.
        val deliveryAddresses = java.util.concurrent.ConcurrentHashMap<String, JsonObject>()
        // Checks a delivery address for one of the user's orders.
        route("api/order/v7/([^/]+)/validateAndSetAddress") { c ->
            val order = ownOrder(c) ?: return@route error(404, "ORDER_NOT_FOUND")
            // The whole body is the address.
            val a = c.body
            // A field counts as blank when absent or whitespace.
            fun blank(key: String) = a.str(key).isNullOrBlank()
            // Every failing field is listed, not only the first.
            val invalid = buildList {
                // A name is required.
                if (blank("name")) add("NAME")
                if (a.str("email")?.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) == false) add("EMAIL")
                // Either address1 or both street_name and house_number are needed.
                if (blank("address1") && (blank("street_name") || blank("house_number"))) add("ADDRESS_LINE1")
                // A city is required.
                if (blank("city")) add("CITY")
                val postal = a.str("postal_code").orEmpty().trim()
                // For example, "8000" and "SW1A 1AA" pass, "AB" is too short, and "ABCDE" has no
                // digit.
                if (!postal.matches(Regex("[A-Za-z0-9 -]{3,10}")) || postal.none { it.isDigit() }) add("POSTAL_CODE")
            }
            if (invalid.isEmpty()) deliveryAddresses[order.orderId] = a
            // Only a fully valid address is stored on the order, where orderJson shows it.
            if (invalid.isEmpty()) order.deliveryAddress = a
            json(buildJsonObject {
                // An empty invalid_fields list means the address was accepted.
                putJsonArray("invalid_fields") { invalid.forEach { add(it) } }
                // Nothing is ever reported as doubtful.
                putJsonArray("doubtful_fields") {}
            })
        }

        // -- Me page, impact, badges, settings and account --
        // Impact: computed from the user's redeemed orders (bags, value less price, CO2e per bag).
        // A bag saves CO2E_KG_PER_BAG kg of CO2e; the equivalents divide it by what a minute of hot shower and a cup of
        // coffee emit.
        val CO2E_KG_PER_BAG = 2.7
        // These emission figures are used for the equivalents.
        val CO2E_KG_PER_SHOWER_MINUTE = 0.09
        val CO2E_KG_PER_CUP_OF_COFFEE = 0.05
        // Uses the raw REDEEMED state with a redemption time. Delivered-product orders drop out
        // because their ids are not in state.items.
        fun redeemedOrders(u: User): List<Pair<Order, Item>> = state.ordersOf(u.userId)
            .filter { it.state == "REDEEMED" && it.redeemedAt != null }
            .mapNotNull { o -> state.items[o.itemId]?.let { o to it } }
        // The saving is value minus price, times bags. For example, value 12000, price 3900 and 2
        // bags save 16200 minor units.
        fun saved(o: Pair<Order, Item>) = (o.second.value - o.second.price) * o.first.quantity
        // Totals are shown in the first order's currency, or "DKK" with no orders, even when
        // orders mix currencies.
        fun currencyOf(orders: List<Pair<Order, Item>>) = orders.firstOrNull()?.second?.currency ?: "DKK"
        // Counted per bag. For example, 3 bags give 3 × 2.7 = 8.1 kg.
        fun co2eKg(orders: List<Pair<Order, Item>>) = orders.sumOf { it.first.quantity } * CO2E_KG_PER_BAG
        // The impact summary for the Me page.
        route("api/user/v2/mePage") { c ->
            val redeemed = redeemedOrders(c.currentUser())
            json(buildJsonObject {
                putJsonObject("user_impact_response") {
                    // Bags, not orders.
                    put("magic_bag_count", redeemed.sumOf { it.first.quantity })
                    // The money saved over all redeemed orders.
                    put("money_saved", price(redeemed.sumOf { saved(it) }, currencyOf(redeemed)))
                    // In kilograms.
                    put("co2e_saved", co2eKg(redeemed))
                }
            })
        }
        // The path's id must be the signed-in user's own.
        route("api/impact/v1/([^/]+)/moneySaved") { c ->
            if (c.groups[0] != c.session!!.userId) return@route error(403, "FORBIDDEN")
            // The same redeemed orders as the Me page.
            val redeemed = redeemedOrders(c.currentUser())
            // One currency for the total and every month.
            val currency = currencyOf(redeemed)
            json(buildJsonObject {
                // The total saved over all redeemed orders.
                put("money_saved_total", price(redeemed.sumOf { saved(it) }, currency))
                putJsonArray("money_saved_list") {
                    // Grouped by the UTC month of redemption, newest month first.
                    redeemed.groupBy { java.time.YearMonth.from(it.first.redeemedAt!!.atZone(ZoneOffset.UTC)) }
                        .toSortedMap(reverseOrder()).forEach { (month, list) ->
                            addJsonObject {
                                put("month", month.monthValue)
                                put("year", month.year)
                                put("magic_bag_count", list.sumOf { it.first.quantity })
                                // The original value is value × bags; the spent column is price ×
                                // bags.
                                put("original_price", price(list.sumOf { it.second.value * it.first.quantity }, currency))
                                put("money_spent", price(list.sumOf { it.second.price * it.first.quantity }, currency))
                                put("money_saved", price(list.sumOf { saved(it) }, currency))
                            }
                        }
                }
            })
        }
        // The path's id must be the signed-in user's own.
        route("api/impact/v1/([^/]+)/dranoNia") { c ->
            if (c.groups[0] != c.session!!.userId) return@route error(403, "FORBIDDEN")
            // Kilograms from all redeemed bags.
            val kg = co2eKg(redeemedOrders(c.currentUser()))
            json(buildJsonObject {
                // Fractions are kept. For example, 8.1 kg gives 8.1 / 0.09 ≈ 90 shower minutes and
                // 8.1 / 0.05 ≈ 162 cups.
                put("hot_shower_minutes", kg / CO2E_KG_PER_SHOWER_MINUTE)
                put("cups_of_coffee", kg / CO2E_KG_PER_CUP_OF_COFFEE)
            })
        }
        // Profile page: the latest collected order, the orders still to collect, and the impact of the collected ones
        // (CO2e as the electricity, phone charges, coffee and shower time that emit as much; a kWh emits
        // CO2E_KG_PER_KWH kg of CO2e and a phone charge CO2E_KG_PER_PHONE_CHARGE).
        val CO2E_KG_PER_KWH = 0.3
        // The kWh and phone-charge figures used for the profile's equivalents.
        val CO2E_KG_PER_PHONE_CHARGE = 0.008
        // The profile's orders and impact.
        route("api/user/v1/profileDetails") { c ->
            val u = c.currentUser()
            // The same redeemed orders as the impact routes.
            val redeemed = redeemedOrders(u)
            // Kilograms from all redeemed bags.
            val kg = co2eKg(redeemed)
            json(buildJsonObject {
                putJsonObject("orders") {
                    // The latest by redemption time; absent when nothing was redeemed.
                    redeemed.maxByOrNull { it.first.redeemedAt!! }?.let { put("latest_completed_order", orderJson(it.first)) }
                    putJsonArray("pending_orders") {
                        // Pending means ACTIVE by state.orderState.
                        state.ordersOf(u.userId).filter { state.orderState(it) == "ACTIVE" }.forEach { add(orderJson(it)) }
                    }
                }
                putJsonObject("co2e_saved") {
                    // toInt() drops the fraction. For example, 2.7 kg gives 2.7 / 0.008 = 337.5,
                    // which becomes 337 phone charges.
                    putJsonObject("electricity") { put("value", (kg / CO2E_KG_PER_KWH).toInt()); put("country_id", u.countryId) }
                    // The same truncation applies to phone charges.
                    putJsonObject("smart_phone_charges") { put("value", (kg / CO2E_KG_PER_PHONE_CHARGE).toInt()) }
                    putJsonObject("cups_of_coffee") { put("value", (kg / CO2E_KG_PER_CUP_OF_COFFEE).toInt()) }
                    putJsonObject("hot_shower") {
                        put("value_minute", (kg / CO2E_KG_PER_SHOWER_MINUTE).toInt())
                        // Hours are truncated separately from minutes, so 2.7 kg gives 30 minutes
                        // and 0 hours.
                        put("value_hour", (kg / CO2E_KG_PER_SHOWER_MINUTE / 60).toInt())
                    }
                }
                // The money saved, in the first order's currency.
                put("money_saved", price(redeemed.sumOf { saved(it) }, currencyOf(redeemed)))
            })
        }
        // Push notification settings: the names of the enabled choices, per user; a new user gets all but the daily
        // reminder.
        val pushSettings = java.util.concurrent.ConcurrentHashMap<String, List<String>>()
        // A user who never saved settings gets the three defaults.
        route("api/user/v2/getPushNotificationSettings") { c ->
            val settings = pushSettings[c.session!!.userId] ?: listOf("TRANSACTIONAL", "ANNOUNCEMENTS", "SUPPLY_ALERTS")
            // The answer lists the enabled choices by name.
            json(buildJsonObject { putJsonArray("settings") { settings.forEach { add(it) } } })
        }
        // Replaces the user's enabled choices.
        route("api/user/v2/updatePushNotificationSettings") { c ->
            val settings = (c.body["settings"] as? JsonArray ?: return@route error(400, "BAD_REQUEST"))
                .map { it.jsonPrimitive.content }
            // The list replaces the previous one whole, and the names are not checked.
            pushSettings[c.session!!.userId] = settings
            // The answer echoes the stored list.
            json(buildJsonObject { putJsonArray("settings") { settings.forEach { add(it) } } })
        }
        // Badges: earned by the bags of the user's redeemed orders; id to (bags needed, title).
        val badges = mapOf("1" to (1 to "First bag saved"), "2" to (5 to "Five bags saved"), "3" to (10 to "Ten bags saved"))
        // Earned means enough bags, summed over quantities. For example, 6 bags earn "1" and "2".
        fun earnedBadges(u: User): List<String> {
            val bags = redeemedOrders(u).sumOf { it.first.quantity }
            // Ids sort as text.
            return badges.filter { bags >= it.value.first }.keys.sorted()
        }
        // The user's earned badges.
        route("api/badge") { c ->
            val earned = earnedBadges(c.currentUser())
            json(buildJsonObject {
                // The latest badge is the highest earned id.
                earned.lastOrNull()?.let { put("latest_badge", buildJsonObject { put("user_badge_id", it.toInt()) }) }
                putJsonArray("badge_ids") { earned.forEach { add(it) } }
                // Each earned badge with its title.
                putJsonArray("badges") { earned.forEach { addJsonObject { put("user_badge_id", it.toInt()); put("title", badges.getValue(it).second) } } }
            })
        }
        // One badge, earned or not.
        route("api/badge/getBadge") { c ->
            val id = c.body.str("user_badge_id")
            // An absent id is a null key, which finds no badge.
            val badge = badges[id] ?: return@route error(404, "BADGE_NOT_FOUND")
            // The badge's description depends on whether it is earned.
            val earned = earnedBadges(c.currentUser())
            json(buildJsonObject {
                put("title", badge.second)
                // badge was found, so id is not null here.
                put("user_badge_id", id!!.toInt())
                // The wording says whether the badge is earned.
                put("description", if (id in earned) "Earned: ${badge.first} bags saved." else "Save ${badge.first} bags to earn it.")
                putJsonArray("badge_ids") { earned.forEach { add(it) } }
                // An earned badge leads on to Discover while a next badge is still to be earned.
                val next = badges.entries.firstOrNull { it.key !in earned }
                // The next badge is the first not yet earned in map order. For example, having
                // earned "1" and "2" gives a button "Save 10 bags" on those badges; with all three
                // earned there is no button.
                if (id in earned && next != null) putJsonObject("button") { put("title", "Save ${next.value.first} bags"); put("cta_destination", "DISCOVER") }
            })
        }
        // The invited user's answer to a referral: one of the acceptance states, kept per user and device.
        val referralStates = java.util.concurrent.ConcurrentHashMap<String, String>()
        // Records the invited user's answer to a referral.
        route("api/user/v2/updateUserReferralAcceptanceState") { c ->
            val answer = c.body.str("user_referral_acceptance_state")
            // Only four states are accepted.
            if (answer !in setOf("AWAITING_RESPONSE", "RESPONSE_TIME_EXTENDED", "ACCEPTED", "DECLINED"))
                return@route error(400, "INVALID_STATE")
            // A missing device id is keyed as the text "null".
            referralStates["${c.session!!.userId}/${c.body.str("device_id")}"] = answer!!
            // A user without a referral object keeps only the keyed answer.
            c.currentUser().referral?.acceptanceState = answer
            // The answer echoes the accepted state.
            json(buildJsonObject { put("state", answer) })
        }
        // Hidden stores: a store is unlocked by its code, HIDDEN_STORE_CODE_PREFIX and its id; the unlocked stores'
        // items make the HIDDEN_STORES bucket.
        route("api/hiddenstore/v2/unlock") { c ->
            val storeId = c.body.str("code")?.trim()?.uppercase()?.removePrefix(HIDDEN_STORE_CODE_PREFIX)
            // The code is trimmed and upper-cased before its prefix is removed. So "hidden-s1" and
            // plain "S1" both name store "S1".
            if (storeId == null || storeId !in state.stores) return@route error(404, "INVALID_CODE")
            // Unlocking the same store again changes nothing.
            c.currentUser().unlockedStores.add(storeId)
            json(buildJsonObject { put("store_id", storeId); put("success", true) })
        }
        route("api/hiddenstore/v2/remove") { c ->
            val removed = c.currentUser().unlockedStores.remove(c.body.str("store_id"))
            // success is false when the store was not unlocked.
            json(buildJsonObject { put("success", removed) })
        }

        // -- help, contact, legal, store sign-up and demographics --
        // A held-back support request is sent after all when its user confirms it.
        route("api/support/v2/consumer/([^/]+)/confirm") { c ->
            val user = c.currentUser()
            // Only the user's own requests can be confirmed.
            val request = state.supportRequests.firstOrNull { it.supportRequestId == c.groups[0] && it.userId == user.userId }
                ?: return@route error(404, "SUPPORT_REQUEST_NOT_FOUND")
            // Only the held flag changes; the answer is "{}".
            request.held = false
            empty()
        }
        // Store sign-up: a store's name, an e-mail and a phone number (with its "+" country code) are needed.
        route("api/selfonboarding/v1/selfonboard") { c ->
            val b = c.body
            // The store's name must not be blank.
            if (b.str("store_name").isNullOrBlank()) return@route error(400, "STORE_NAME_MISSING")
            // The e-mail must contain "@".
            if (b.str("email")?.contains('@') != true) return@route error(400, "INVALID_EMAIL")
            // A "+" followed by at least four digits or spaces. "+45 1234" passes, while "+123"
            // and "4512345" fail.
            if (b.str("phone")?.matches(Regex("\\+[0-9 ]{4,}")) != true) return@route error(400, "INVALID_PHONE")
            // Stored with the sender's id, which myStoreOnboardingSettings looks for.
            state.storeSignups.add(c.currentUser().userId to b)
            // The answer is "{}".
            empty()
        }
        // The web sign-up is offered once the user has sent a store sign-up.
        route("api/app/v1/myStoreOnboardingSettings") { c ->
            val userId = c.currentUser().userId
            json(buildJsonObject {
                // True once any sign-up by this user is stored.
                put("enabled", state.storeSignups.any { it.first == userId })
                // The URL is always given, enabled or not.
                put("url", "${baseUrl}store-onboarding?user=$userId")
            })
        }

        // -- push, start-up tasks and sign-in links --
        route("api/app/v1/savePushToken") { c ->
            val token = c.body.str("token")?.takeIf { it.isNotBlank() } ?: return@route error(400, "BAD_REQUEST", "token missing")
            // One token per user; a new one replaces the old.
            state.pushTokens[c.session!!.userId] = token
            // The answer is "{}".
            empty()
        }
        // The link in the login mail: its token signs in once, as long as the login waits.
        route("api/auth/v4/authByRequestToken", auth = false) { c ->
            val email = c.body.str("email")?.trim() ?: return@route error(400, "INVALID_EMAIL")
            // Read without a check; a missing token matches no login.
            val token = c.body.str("request_token")
            // Token and address must belong to the same pending login.
            val login = state.pendingLogins.values.firstOrNull { it.requestToken == token && it.email.equals(email, ignoreCase = true) }
                ?: return@route error(400, "INVALID_REQUEST_TOKEN")
            // An expired login is removed, so the same link then answers INVALID_REQUEST_TOKEN.
            if (expired(login)) {
                state.pendingLogins.remove(login.pollingId)
                return@route error(400, "LOGIN_EXPIRED")
            }
            // finishLogin removes the login, so the link works once.
            json(finishLogin(login))
        }
        // The partner's web page hands the app a link id for the signed-in user; it signs in once.
        route("api/auth/v4/loginByDirectWebToAppLoginToken", auth = false) { c ->
            val email = c.body.str("email")?.trim()
            // The uuid is the link id handed to the app.
            val uuid = c.body.str("uuid")
            // An unknown uuid gives no user.
            val userId = uuid?.let { state.webLogins[it] }
            // The given e-mail must match the user's, ignoring case.
            if (userId == null || !state.users[userId]?.email.equals(email, ignoreCase = true)) return@route error(400, "FAILED_LOGIN")
            // Removed before the session is made, so the link id signs in once.
            state.webLogins.remove(uuid)
            // A new session for the linked user.
            json(loginJson(state.addSession(userId)))
        }
        // Google and Facebook accounts, known by the token their sign-in gave; an unknown one must sign up first.
        route("api/auth/v4/loginByThirdParty", auth = false) { c ->
            val userId = state.thirdPartyAccounts["${c.body.str("login_type")}:${c.body.str("token")}"]
                ?: return@route error(400, "FAILED_LOGIN")
            // A known account gets a new session.
            json(loginJson(state.addSession(userId)))
        }
        route("api/auth/v4/signUpByThirdParty", auth = false) { c ->
            val type = c.body.str("login_type")
            val token = c.body.str("token")
            // Only the two sign-in types with a non-empty token are accepted.
            if (token.isNullOrEmpty() || type !in setOf("GOOGLE", "FACEBOOK")) return@route error(400, "BAD_REQUEST")
            // The terms must be accepted.
            if (c.body.bool("terms_accepted") != true) return@route error(400, "TERMS_NOT_ACCEPTED")
            // One account per type and token.
            if (state.thirdPartyAccounts.containsKey("$type:$token")) return@route error(400, "ALREADY_SIGNED_UP")
            // The account has no e-mail, and its name is the lower-cased type plus " user".
            val user = state.addUser("", name = type!!.lowercase() + " user")
            // country_id is applied when given.
            c.body.str("country_id")?.let { user.countryId = it }
            // Verified at once, since there is no mailed code to prove the address.
            user.emailVerified = true
            // Keyed as "type:token", the key loginByThirdParty looks up.
            state.thirdPartyAccounts["$type:$token"] = user.userId
            // Signed in straight away.
            json(loginJson(state.addSession(user.userId)))
        }

        // ---- r45 begin
        // An e-mail change waits for the link mailed to the new address; asking for the current address cancels it.
        route("api/user/v2/emailChangeRequest") { c ->
            val user = c.currentUser()
            // The new address, trimmed.
            val email = c.body.str("new_email")?.trim()
            // Needs text, "@", a domain and a dot, with no spaces, as the address check above.
            if (email.isNullOrEmpty() || !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) return@route error(400, "INVALID_EMAIL")
            // Asking for the current address, in any case, cancels a pending change and answers
            // "{}".
            if (email.equals(user.email, ignoreCase = true)) {
                state.pendingEmails.remove(user.userId)
                return@route empty()
            }
            // An address held by another user is refused with 409.
            if (state.users.values.any { it !== user && it.email.equals(email, ignoreCase = true) }) return@route error(409, "EMAIL_ALREADY_IN_USE")
            // A pending change is replaced by a newer one.
            state.pendingEmails[user.userId] = email
            // The token is not in the answer; the confirm route takes it as its path id.
            state.emailTokens[UUID.randomUUID().toString()] = user.userId
            // The answer is "{}".
            empty()
        }
        // Where the user's address stands: a change waiting for its link, an unverified address, or verified.
        route("api/user/v2/getEmailStatus") { c ->
            val user = c.currentUser()
            // A pending change, if any.
            val pending = state.pendingEmails[user.userId]
            json(buildJsonObject {
                put("current_email", user.email)
                pending?.let { put("pending_email", it) }
                // A pending change outranks verification status.
                put("status", when { pending != null -> "VERIFY_EMAIL_CHANGE"; user.emailVerified -> "EMAIL_VERIFIED"; else -> "VERIFY_CURRENT_EMAIL" })
            })
        }
        // The mailed link was opened: the pending address becomes the user's, verified.
        route("api/user/v2/confirmEmail/([^/]+)") { c ->
            val user = state.emailTokens.remove(c.groups[0])?.let { state.users[it] } ?: return@route error(404, "INVALID_TOKEN")
            // The address changes only when a change is pending.
            state.pendingEmails.remove(user.userId)?.let { user.email = it }
            // The user is marked verified even when no change was pending.
            user.emailVerified = true
            // The answer is "{}".
            empty()
        }
        // ---- r45 end

        // Pictures named in the answers above: a plain square, coloured by name.
        // A delivered order's tracking page (the link its shipped order gives): where the parcel is.
        route("parcels/([^/]+)", auth = false, method = "GET") { c ->
            val order = state.orders[c.groups[0]]?.takeIf { state.orderState(it) == "SHIPPED" } ?: return@route error(404, "PARCEL_NOT_FOUND")
            // The page shows one day after the purchase as the time the parcel has been on its
            // way.
            val page = "<html><body><h1>Parcel ${order.orderId}</h1><p>On its way since ${iso(order.purchasedAt.plus(java.time.Duration.ofDays(1)))}</p></body></html>"
            // The tracking page is plain HTML.
            Reply(200, page.toByteArray(), "text/html; charset=utf-8")
        }
        // A collected donation's pickup document (the link its charity order gives): a one-page PDF naming the order.
        route("documents/pickup_([^/]+)\\.pdf", auth = false, method = "GET") { c ->
            val order = state.orders[c.groups[0]]?.takeIf { state.hasPickupDocument(it) } ?: return@route error(404, "DOCUMENT_NOT_FOUND")
            // getValue throws when the item is gone, which handle turns into a 500.
            val item = state.items.getValue(order.itemId)
            // The store's name prints as "null" when the store is gone.
            val text = "Pickup document: order ${order.orderId}, ${order.quantity} x ${item.name}, ${state.stores[item.storeId]?.name}"
            // The document is built by pdf.
            Reply(200, pdf(text), "application/pdf")
        }
        // Any name of letters, digits, "_" and "-" gets a picture, and the same name always gets
        // the same colour.
        route("images/([A-Za-z0-9_-]+)\\.png", auth = false, method = "GET") { c -> Reply(200, png(c.groups[0]), "image/png") }

        // ---- r44 begin
        // -- delivered products bought through the checkout --
        // The checkout's item endpoints answer for a delivered product as for a store's item: where the path's item
        // id names a delivered product, the answer below is given in place of the store item's.
        fun orDelivered(pattern: String, answer: (Call, ManufacturerProduct) -> Reply) {
            // Finds the route by its exact pattern text. It must run after that route is
            // registered, since i is -1 otherwise and routes[i] throws.
            val i = routes.indexOfFirst { it.regex.pattern == pattern }
            // The route being wrapped.
            val storeItem = routes[i]
            // The wrapper takes the same list position, so matching order is unchanged. A
            // delivered product's id is answered by the wrapper, and any other id falls through to
            // the store item's handler.
            routes[i] = Route(storeItem.regex, storeItem.auth, storeItem.method) { c ->
                state.manufacturerItems[c.groups[0]]?.let { answer(c, it) } ?: storeItem.handler(c)
            }
        }
        // One price per quantity the user can buy now, from the product's own stock.
        orDelivered("api/item/v8/([^/]+)/getPriceSpecifications") { _, p ->
            val max = minOf(p.stock, p.userPurchaseLimit)
            // One specification per quantity up to the product's stock or purchase limit,
            // whichever is lower; a stock of 0 gives none.
            json(buildJsonObject {
                putJsonArray("specifications") {
                    // Totals are price × quantity.
                    for (q in 1..max) addJsonObject { put("quantity", q); put("total", price(p.price * q, p.currency)) }
                }
            })
        }
        // An order from the product's stock, PENDING until paid, to be delivered within the product's delivery days.
        orDelivered("api/order/v7/create/([^/]+)") { c, p ->
            val user = c.currentUser()
            // Without a count one unit is ordered.
            val count = c.body.int("item_count") ?: 1
            // Zero and negative counts are refused outright.
            if (count < 1) return@orDelivered error(400, "BAD_REQUEST", "item_count must be at least 1")
            // The product's lock covers the checks and the stock change, so two orders cannot both
            // take the last units.
            val reply = synchronized(p) {
                // There is no sales window to check, unlike store items.
                when {
                    // The purchase limit is checked first.
                    count > p.userPurchaseLimit -> buildJsonObject { put("state", "OVER_USER_WINDOW_LIMIT") }
                    // Stock of 0 or less is sold out.
                    p.stock <= 0 -> buildJsonObject { put("state", "SOLD_OUT") }
                    // Stock above 0 but below the count answers INSUFFICIENT_STOCK.
                    p.stock < count -> buildJsonObject { put("state", "INSUFFICIENT_STOCK") }
                    else -> {
                        // The stock drops here at once, directly on the product.
                        p.stock -= count
                        val now = state.now()
                        // The last time is deliveryDays days after now; for example, 3 delivery
                        // days put it three days ahead.
                        val order = Order(
                            UUID.randomUUID().toString(), user.userId, p.itemId, count, now, now,
                            now.plus(p.deliveryDays.toLong(), ChronoUnit.DAYS), "PENDING",
                        )
                        // Stored like any other order, so the order routes, payment and address
                        // validation find it.
                        state.orders[order.orderId] = order
                        // The new order's id is returned.
                        buildJsonObject { put("state", "SUCCESS"); put("order_id", order.orderId) }
                    }
                }
            }
            // Every outcome is a 200, the state field saying which.
            json(reply)
        }
        // ---- r44 end

        // ---- r55 begin
        // The refund taken for a request about a paid order that ended uncollected or cancelled, which the request was offered.
        route("api/support/v2/consumer/refund/choice") { c ->
            val user = c.currentUser()
            // Only the user's own requests, found by the id given in the body.
            val request = state.supportRequests.firstOrNull { it.supportRequestId == c.body.str("support_request_id") && it.userId == user.userId }
                ?: return@route error(404, "SUPPORT_REQUEST_NOT_FOUND")
            // A request without an order cannot be refunded.
            val order = request.orderId?.let { state.orders[it] }
            // The choice must be MONEY_RETURNED.
            val choice = c.body.str("refund_choice")
            // The same rule as the offer: the order ended uncollected or cancelled, and the choice
            // is MONEY_RETURNED.
            if (order == null || state.orderState(order) !in setOf("NOT_COLLECTED", "CANCELLED") || choice != "MONEY_RETURNED") {
                return@route error(400, "REFUND_NOT_OFFERED")
            }
            // A choice is final; a second one gets 409.
            if (request.refundChoice != null) return@route error(409, "REFUND_ALREADY_CHOSEN")
            // Stored on the request.
            request.refundChoice = choice
            // The answer is REFUNDED.
            json(buildJsonObject { put("state", "REFUNDED") })
        }
        // ---- r55 end
    }

    /**
     * Favourite ids without a store item are dropped; the rest are in id order.
     */
    private fun favouriteItems(user: User): List<Item> =
        user.favorites.mapNotNull { state.items[it] }.sortedBy { it.itemId }

    /** The items of one discover bucket: the user's favourites, or what is for sale within the radius, nearest first. */
    private fun bucketItems(type: String, user: User, origin: Origin?, radius: Double): List<Item> = when (type) {
        "FAVORITES" -> favouriteItems(user)
        // The items of every unlocked store, in id order, with no stock or radius filter.
        HIDDEN_STORES -> state.items.values.filter { it.storeId in user.unlockedStores }.sortedBy { it.itemId }
        // The user's favourites that are flash sales.
        FAVOURITE_FLASH_SALES -> favouriteItems(user).filter { it.itemType == FLASH_SALES }
        // The user's favourites that are not flash sales.
        FAVOURITES_TAB -> favouriteItems(user).filter { it.itemType != FLASH_SALES }
        else -> state.items.values
            .filter { it.stock > 0 && (type != FLASH_SALES || it.itemType == FLASH_SALES) }
            .map { it to distanceKm(origin, state.stores.getValue(it.storeId)) }
            .filter { origin == null || it.second <= radius }
            .sortedWith(compareBy({ it.second }, { it.first.itemId }))
            .map { it.first }
    }

    /**
     * A bucket of items; the display and filler types both name the bucket.
     */
    private fun bucketJson(type: String, items: List<Item>, user: User, origin: Origin?) = buildJsonObject {
        put("bucket_type", "ITEM")
        put("display_type", type)
        put("filler_type", type)
        // RECOMMENDATIONS and any other unnamed type are titled "Nearby"; the favourites tab gets
        // no title.
        if (type != FAVOURITES_TAB) put("title", when (type) { "FAVORITES" -> "Favourites"; FLASH_SALES -> "Flash sales"; FAVOURITE_FLASH_SALES -> "Saved flash sales"; else -> "Nearby" })
        // Each item is built for the user and origin.
        putJsonArray("items") { items.forEach { add(itemJson(it, user, origin)) } }
    }

    /** The "not live here" card (a HEADER bucket): its texts and the change-location button's label. */
    private fun notLiveHereBucket() = buildJsonObject {
        // A header bucket with fixed texts.
        put("bucket_type", "HEADER")
        put("display_type", "NOT_LIVE_HERE")
        put("title", "We are not here yet")
        put("subtext", "No stores near this place offer food yet. Try another location.")
        put("button", "Change location")
        put("social_title", "Follow us")
        put("social_description", "Hear first when stores near you join.")
        put("social_button", "Follow")
    }

    /** The donation card (an ACTION bucket) of the first donation for sale, if there is one. */
    private fun donationBucket(user: User, origin: Origin?): JsonObject? {
        // The first donation with stock in the map's order; with none there is no card.
        val charity = state.items.values.firstOrNull { it.donation && it.stock > 0 } ?: return null
        return buildJsonObject {
            put("bucket_type", "ACTION")
            put("display_type", "DONATION")
            put("title", charity.name)
            put("button", "Donate")
            put("donation", itemJson(charity, user, origin))
        }
    }

    /**
     * A login is expired once 15 minutes have passed; at exactly 15 minutes it is still valid.
     */
    private fun expired(login: PendingLogin) = login.createdAt.plus(LOGIN_TTL).isBefore(state.now())

    /** The code proved the e-mail: the user is verified and gets a session. */
    private fun finishLogin(login: PendingLogin): JsonObject {
        // Removed first, so neither the polling id nor the code can sign in again.
        state.pendingLogins.remove(login.pollingId)
        // A user deleted meanwhile is skipped, but a session is still made for the id.
        state.users[login.userId]?.emailVerified = true
        // The login answer for a fresh session.
        return loginJson(state.addSession(login.userId))
    }

    /**
     * Takes the low 24 bits of the name's hash as RGB. The hash is fixed for a given string, so
     * each name keeps its colour.
     */
    private fun png(name: String): ByteArray {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color(name.hashCode() and 0xFFFFFF)
        g.fillRect(0, 0, 64, 64)
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** A one-page PDF with [text] on one line (Helvetica, Latin-1). */
    private fun pdf(text: String): ByteArray {
        // Backslashes are escaped before parentheses so the escapes added for parentheses are not
        // doubled. For example, a(b)\ becomes a\(b\)\\.
        val content = "BT /F1 12 Tf 40 800 Td (${text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")}) Tj ET"
        // Objects are numbered 1 to 5 in list order, which the "n 0 R" references rely on:
        // catalog, page tree, page, content stream, font.
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${content.length} >>\nstream\n$content\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
        )
        // Each character is one byte in Latin-1, so string offsets are the byte offsets the cross-reference table gives.
        val out = StringBuilder("%PDF-1.4\n")
        // Each object's offset is taken before it is written, so it points at its "n 0 obj" line.
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        // The cross-reference table starts here; startxref names this offset.
        val xref = out.length
        // Entry 0 is the required free head, so there are size + 1 entries.
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        // Each entry is a 10-digit offset, generation 00000 and "n", one fixed-width line per
        // object.
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        // The trailer names the catalog, object 1, as the root.
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        // Characters outside Latin-1 become "?" when encoded, keeping one byte per character.
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    companion object {
        /**
         * Used when a request gives no radius.
         */
        private const val DEFAULT_RADIUS_KM = 5.0
        /** The calling code suggested for a user's phone number, by the user's country. */
        private val PHONE_COUNTRY_CODES = mapOf("DK" to "+45", "NO" to "+47", "SE" to "+46")
        /**
         * The most results a place search returns.
         */
        private const val MAX_SEARCH_RESULTS = 10
        /** A looked-up point this close to a store is named by the store's address. */
        private const val ADDRESS_LOOKUP_KM = 0.2
        /** The item buckets the discover endpoints serve, by display type (the flash sales nearby last). */
        private val DISCOVER_BUCKETS = listOf("FAVORITES", "RECOMMENDATIONS", FLASH_SALES)
        /** The bucket of the items of the hidden stores the user unlocked; served alone, never on discover. */
        const val HIDDEN_STORES = "HIDDEN_STORES"
        /** The flash sales near the user (a flash sales link's filler), and the user's favourite ones. */
        const val FLASH_SALES = "FLASH_SALES"
        const val FAVOURITE_FLASH_SALES = "FavoritesSeltaRia"
        /** The Favourites tab's own bucket: the favourites but the flash sales (shown in their row), with no title (the tab has its own). */
        const val FAVOURITES_TAB = "Favorites"
        /**
         * Either flash-sale bucket may be fetched alone.
         */
        private val FLASH_SALE_BUCKETS = setOf(FLASH_SALES, FAVOURITE_FLASH_SALES)
        /**
         * Stripped from an unlock code to leave the store id.
         */
        const val HIDDEN_STORE_CODE_PREFIX = "HIDDEN-"
        /**
         * The most e-mail code requests for one address in ten minutes.
         */
        private const val MAX_CODE_REQUESTS = 5
        private val GENDERS = setOf("FEMALE", "MALE", "OTHER")
        private val DIETS = setOf("NONE", "VEGETARIAN", "VEGAN")
        /**
         * Wrong codes allowed before a pending login is dropped.
         */
        private const val MAX_PIN_ATTEMPTS = 5
        /**
         * How long a login started by e-mail stays usable.
         */
        private val LOGIN_TTL: Duration = Duration.ofMinutes(15)

        /** Starts the server on the loopback address; port 0 lets the OS choose. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, state: BackendState = BackendState(BackendState.loadSeed())): BackendServer {
            // Bound to the loopback address only; a backlog of 0 lets the system choose.
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            // Four daemon threads, so the pool alone does not keep the JVM alive.
            val executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
            // Requests are handled on this pool, not the server's own thread.
            http.executor = executor
            // The routes are registered before the context exists, as the class relies on.
            val backend = BackendServer(http, executor, state)
            backend.registerRoutes()
            http.createContext("/") { backend.handle(it) }
            // Requests are answered from here on.
            http.start()
            return backend
        }

        /** For the app's start command: `main [port]` serves until the process is stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            // A port argument that is not a number throws before any server starts.
            val server = start(args.firstOrNull()?.toInt() ?: 0)
            val done = CountDownLatch(1)
            // The shutdown hook stops the server, then releases the wait.
            Runtime.getRuntime().addShutdownHook(Thread { server.stop(); done.countDown() })
            println("Backend stand-in listening on ${server.baseUrl}")
            // Keeps main alive, since the daemon pool would not.
            done.await()
        }
    }
}
