// Stand-in for androidx.compose.ui.semantics.SemanticsPropertyReceiver: a map of semantics values by key.
package semantics

open class SemanticsReceiver {
    val values: MutableMap<String, Any?> = LinkedHashMap()
}
