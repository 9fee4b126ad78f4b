package app.discover.view

import java.io.IOException
import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Writer

/*
 * Bridges for SwitchLambda's branches that call a library in another form than the library
 * writes it: the HTTP/2 ping (its `else`) and the polymorphic descriptor (kind 20).
 */

/** Writes a ping frame; OkHttp's own ping takes the ack flag first. */
fun Http2Writer.ping(payload1: Int, payload2: Int, ack: Boolean) = ping(ack, payload1, payload2)

/** Fails the connection as OkHttp does when a frame can't be written: closed with PROTOCOL_ERROR. */
fun Http2Connection.fail(e: IOException) = Http2ConnectionFailure.fail(this, e)

/** [original] wrapped with the class it describes, as kotlinx.serialization's contextual descriptors are. */
fun ContextDescriptor(original: SerialDescriptor, kClass: KClass<*>): SerialDescriptor =
    SerialDescriptorContext.withContext(original, kClass)
