// Stand-in for the Facebook SDK's LoginManager (minified): j is the companion, A() the instance,
// e() logs out. The SDK is not in this build; logging out does nothing.
package yf

class d0_2 {
    fun e() {}

    companion object {
        @JvmField
        val j = Companion

        fun A(): d0_2 = d0_2()
    }
}
