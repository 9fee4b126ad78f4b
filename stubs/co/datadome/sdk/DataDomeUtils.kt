// Stand-in for the DataDome SDK's utilities (outside SDK, not available): parseCookieValue reads the value of a "name=value; ..." cookie.
package co.datadome.sdk

object DataDomeUtils {
    @JvmStatic
    fun parseCookieValue(cookie: String?): String? =
        cookie?.substringBefore(';')?.substringAfter('=', "")?.trim()?.takeIf { it.isNotEmpty() }
}
