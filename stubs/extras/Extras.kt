// Lifecycle's view model creation extras under their minified names (package extras).
package extras

import androidx.lifecycle.viewmodel.CreationExtras

typealias Extras = CreationExtras

typealias MutableExtras = androidx.lifecycle.viewmodel.MutableCreationExtras

object EmptyExtras {
    @JvmField
    val instance: CreationExtras = CreationExtras.Empty
}
