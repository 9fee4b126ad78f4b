package app.ralravik

import androidx.lifecycle.ViewModelStoreOwner

// Shared body for several no-argument lambdas; kind selects which one this instance stands for.
class ProducerInvoker(
    val kind: Int,
    val function: (() -> Any?)?
) : () -> Any? {

    /**
     * Throws if function is null or its result is not a ViewModelStoreOwner.
     */
    fun produceOwner(): ViewModelStoreOwner = function!!.invoke() as ViewModelStoreOwner

    fun runFunction() {
        when (kind) {
            in 0..3, in 11..26 -> function!!.invoke()
            // the remaining kinds allow a missing function
            else -> function?.invoke()
        }
    }

    /**
     * Kinds 4..10 return an owner; every other kind runs and returns Unit.
     */
    override fun invoke(): Any? = when (kind) {
        in 4..10 -> produceOwner()
        else -> {
            runFunction()
            Unit
        }
    }
}
