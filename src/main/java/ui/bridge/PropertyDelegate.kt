/*
 * Returns the given default for every property, whatever the kind.
 */
package ui.bridge

import props.TargetProperty

class PropertyDelegate(val kind: Int) : PropertyResolver {
    override fun getOrDefault(property: TargetProperty, defaultValue: Any?): Any? = when (kind) {
        0 -> defaultValue
        else -> defaultValue
    }
}
