// Stand-in for the DataDome SDK's minified event kinds (outside SDK): a(source) builds the event logged for that source.
package n6

enum class b_2(private val message: String) {
    NULL_CONTEXT("Null application context");

    fun a(source: String): Map<String, String> = mapOf("event" to name, "message" to message, "source" to source)
}
