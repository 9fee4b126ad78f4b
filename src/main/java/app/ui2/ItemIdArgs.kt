package app.ui2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * A serializable object whose serializer is made once and kept in cachedSerializer, which
 * ModelCompanionLazy reads.
 */
@Serializable
object ItemIdArgs {
    @JvmField
    val cachedSerializer: Lazy<KSerializer<ItemIdArgs>> = lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }
}
