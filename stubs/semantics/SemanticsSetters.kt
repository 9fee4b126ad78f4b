// Stand-in for androidx.compose.ui.semantics.SemanticsPropertiesKt setters (setRole = receiver.role = Role(value)).
package semantics

object SemanticsSetters {
    @JvmStatic
    fun setRole(receiver: SemanticsReceiver, role: Int) {
        receiver.values["Role"] = role
    }
}
