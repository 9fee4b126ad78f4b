// Stand-ins for Compose layout types: MeasurableChild (Measurable with its parent data) and Coordinates (LayoutCoordinates).
package layout

interface MeasurableChild {
    fun parentData(): Any?
}

interface Coordinates {
    /** The packed size of the laid-out node. */
    val size: Long
}
