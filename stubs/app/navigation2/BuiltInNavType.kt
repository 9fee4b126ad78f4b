// Stand-in for the navigation library's built-in argument types, merged under one class with a kind, which
// app/navigation2/NavType's companion makes: each kind puts, gets and parses its own value type in a Bundle.
// The one-argument form allows null (the nullable variants); the two-argument form doesn't.
package app.navigation2

import android.os.Bundle

class BuiltInNavType private constructor(private val kind: Int, nullable: Boolean) : NavType<Any?>(nullable) {
    constructor(kind: Int) : this(kind, true)
    constructor(kind: Int, @Suppress("UNUSED_PARAMETER") notNull: Int) : this(kind, false)

    override val name: String
        get() = when (kind) {
            0, 1 -> "float"
            2, 3 -> "long"
            4, 8 -> "integer"
            5, 9 -> "string"
            6, 7 -> "boolean"
            else -> "reference"
        }

    override fun put(bundle: Bundle, key: String, value: Any?) {
        when {
            value == null -> bundle.putString(key, null)
            kind == 0 || kind == 1 -> bundle.putFloat(key, value as Float)
            kind == 2 || kind == 3 -> bundle.putLong(key, value as Long)
            kind == 5 || kind == 9 -> bundle.putString(key, value as String)
            kind == 6 || kind == 7 -> bundle.putBoolean(key, value as Boolean)
            else -> bundle.putInt(key, value as Int)
        }
    }

    @Suppress("DEPRECATION")
    override fun get(bundle: Bundle, key: String): Any? = bundle.get(key)

    override fun parseValue(value: String): Any? = when {
        isNullableAllowed && value == "null" -> null
        kind == 0 || kind == 1 -> value.toFloat()
        kind == 2 || kind == 3 -> value.removeSuffix("L").let { if (it.startsWith("0x")) it.substring(2).toLong(16) else it.toLong() }
        kind == 5 || kind == 9 -> value
        kind == 6 || kind == 7 -> value.toBooleanStrictOrNull() ?: throw IllegalArgumentException("A boolean NavType only accepts \"true\" or \"false\" values.")
        else -> if (value.startsWith("0x")) value.substring(2).toInt(16) else value.toInt()
    }
}
