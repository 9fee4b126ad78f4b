// Stand-in for androidx.datastore.core.Final: the terminal state a store publishes when it fails or closes.
package datastore

class FinalState(val finalException: Throwable)
