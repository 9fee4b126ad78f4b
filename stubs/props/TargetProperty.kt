// Stand-in for Compose's vector property (package props): a property of a vector group or path that a config
// may override.
package props

open class TargetProperty
