// Stand-in for androidx.compose.ui.semantics.Role (a value class; value = the role's int).
package semantics

class RoleSpec(val value: Int)
