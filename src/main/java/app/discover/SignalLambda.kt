/*
 * Wraps a view-model as a no-argument function. On invoke it sets mutableAction to Unit for any
 * kind value, which acts as a one-shot signal to observers.
 */
package app.discover

import com.app.tgtg.activities.main.fragments.discover.DiscoverViewModel

class SignalLambda(private val viewModel: DiscoverViewModel, private val kind: Int) :
    () -> Unit {
    fun emitSignal() {
        viewModel.mutableAction.value = Unit
    }

    override fun invoke() {
        when (kind) {
            0 -> emitSignal()
            1 -> emitSignal()
            else -> emitSignal()
        }
    }

}
