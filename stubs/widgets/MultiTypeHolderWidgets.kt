// The constraint solver's widgets (constraintlayout-core) under their minified names, and a container
// whose pass can be set as a property.
package widgets

import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer

typealias Widget = ConstraintWidget

typealias DimensionBehaviour = ConstraintWidget.DimensionBehaviour

open class WidgetContainer : ConstraintWidgetContainer() {
    /** The layout pass, handed on to the solver's container. */
    @get:JvmName("layoutPass")
    @set:JvmName("updateLayoutPass")
    var pass: Int = 0
        set(value) {
            field = value
            setPass(value)
        }
}
