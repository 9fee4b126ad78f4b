// Stand-in for a minified Compose UI node that keeps the density it was last given (Y(density) = setDensity).
package androidx.compose.ui.node

import unit.DensityScale

open class a_2 {
    var density: DensityScale? = null
        private set

    fun Y(density: DensityScale) {
        this.density = density
    }
}
