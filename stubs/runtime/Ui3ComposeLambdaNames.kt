// Compose runtime names that app/ui3's ComposeLambda imports: Applier is the stand-in composer's applier (o0.d_2),
// ScopeCanceller the remembered coroutine scope a rememberCoroutineScope call keeps (cancelled when it leaves).
package runtime

import kotlinx.coroutines.CoroutineScope

typealias Applier = o0.d_2

class ScopeCanceller(@JvmField val coroutineScope: CoroutineScope)
