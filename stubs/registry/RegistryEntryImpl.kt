// Stand-in for a minified SaveableStateRegistry entry (package registry): unregister hands on to the served
// registry's entry.
package registry

import androidx.compose.runtime.saveable.SaveableStateRegistry

class RegistryEntryImpl(private val entry: SaveableStateRegistry.Entry) {
    fun unregister() = entry.unregister()
}
