// Stand-in for Compose's vector config (ui.bridge.PropertyResolver): the value a vector uses for a property,
// the given default unless the config overrides it.
package ui.bridge

import props.TargetProperty

interface PropertyResolver {
    fun getOrDefault(property: TargetProperty, defaultValue: Any?): Any? = defaultValue
}
