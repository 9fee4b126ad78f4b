// Stand-in for the minified, R8-merged coroutine helpers pm.e_2: M = launch, Z = runBlocking, b = CoroutineScope,
// d = MutableStateFlow; each hands on to kotlinx.coroutines. The blocks are the app's suspend lambdas
// (Function2 of scope and continuation). Merged into the same class: m = kotlinx-serialization's buildSerialDescriptor,
// t = material3's top app bar scroll behaviour.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package pm

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object e_2 {

    /** launch$default: [mask] bit 1 leaves the context empty, bit 2 the start default. */
    @JvmStatic
    fun M(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<*, *, *>,
        mask: Int,
    ): Job = scope.launch(
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
    ) { call(block, this) }

    /** launch$default for a block written as a class of the suspend function type. */
    @JvmStatic
    @JvmName("mSuspend")
    fun M(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend (CoroutineScope) -> Unit, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        ) { block(this) }

    /** The top app bar's scroll behaviour (TopAppBarDefaults' exitUntilCollapsed), merged in by R8. */
    @JvmStatic
    fun t(composer: o0.i_2): androidx.compose.material3.s5_2 = androidx.compose.material3.s5_2()

    /** runBlocking on the current thread. */
    @JvmStatic
    fun Z(block: Function2<*, *, *>): Any? = runBlocking { call(block, this) }

    /** runBlocking for a block written as a class of the suspend function type. */
    @JvmStatic
    @JvmName("zSuspend")
    fun <T> Z(block: suspend CoroutineScope.() -> T): T = runBlocking(block = block)

    /** CoroutineScope(context). */
    @JvmStatic
    fun b(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** buildSerialDescriptor(name, kind, typeParameters, builder) of the served kotlinx-serialization. */
    @JvmStatic
    fun m(
        serialName: String,
        kind: kotlinx.serialization.descriptors.SerialKind,
        typeParameters: Array<kotlinx.serialization.descriptors.SerialDescriptor>,
        builder: (kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) -> Unit,
    ): kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.descriptors.buildSerialDescriptor(serialName, kind, *typeParameters) { builder(this) }

    /** MutableStateFlow(value). */
    @JvmStatic
    fun <T> d(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    @Suppress("UNCHECKED_CAST")
    private suspend fun call(block: Function2<*, *, *>, scope: CoroutineScope): Any? =
        suspendCoroutineUninterceptedOrReturn { cont ->
            (block as Function2<CoroutineScope, Continuation<Any?>, Any?>).invoke(scope, cont)
        }
}
