// Stand-in for the minified biometric prompt fragment: b is its view model, whose b holds the authentication result.
package androidx.biometric

class o_2 {
    @JvmField
    val b = ViewModel()

    class ViewModel {
        @JvmField
        var b: w_2<s_2>? = null
    }
}
