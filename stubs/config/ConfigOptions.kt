// Stand-in for a library's options: an on/off flag and its payload, with the defaults.
package config

class ConfigOptions(val flag: Boolean, val payload: Any?) {
    companion object {
        @JvmField
        val DEFAULT = ConfigOptions(false, null)
    }
}
