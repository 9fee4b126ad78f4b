// kotlinx-serialization-json's Json, as Json { } builds it, under its minified name (vo.q_2): the served one.
package vo

import kotlinx.serialization.json.Json

typealias q_2 = Json
