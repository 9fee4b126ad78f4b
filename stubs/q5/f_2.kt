// Minified profile-installer diagnostics callback: j() reports a diagnostic, l(code, data) reports an install result code.
package q5

interface f_2 {
    fun j()

    fun l(code: Int, ex: Any?)
}
