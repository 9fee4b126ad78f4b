// Fragment strict mode's minified policy holder: a = the lax policy (no checks, no penalty).
package j4

import androidx.fragment.app.strictmode.FragmentStrictMode

object c_2 {
    @JvmField
    val a: FragmentStrictMode.Policy = FragmentStrictMode.Policy.Builder().build()
}
