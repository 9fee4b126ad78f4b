// Stand-ins for DataStore's minified messages to its write actor (o_2), of which n_2 is an update: its ack (b) is
// completed when the write is done, or failed when the scope ends first.
package x3

sealed class o_2

class n_2(@JvmField val b: ho.n_2) : o_2()
