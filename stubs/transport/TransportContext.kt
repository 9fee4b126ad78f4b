// Stand-in for the transport library's context of a send: the backend, its extras and the priority.
package transport

import priority.Priority

class TransportContext(val backendName: String, val extras: ByteArray?, val priority: Priority)
