// Plain stand-in for Compose text's TextAlign value class: 1 = left, 2 = right, 3 = center, 4 = justify, 5 = start,
// 6 = end.
package style

data class TextAlign(@JvmField val value: Int)
