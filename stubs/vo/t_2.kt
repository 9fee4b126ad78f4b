// kotlinx-serialization-json's JsonNames annotation under its minified name (vo.t_2): the served one.
@file:OptIn(ExperimentalSerializationApi::class)

package vo

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.JsonNames

typealias t_2 = JsonNames
