// kotlinx-serialization-json's Json under its minified name (vo.b_2), over the served library's Json: a is its
// configuration, whose m is decodeEnumsCaseInsensitive.
@file:OptIn(ExperimentalSerializationApi::class)

package vo

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json

class b_2(@JvmField val json: Json) {
    @JvmField
    val a = Configuration(json.configuration.decodeEnumsCaseInsensitive)

    class Configuration(@JvmField val m: Boolean)
}
