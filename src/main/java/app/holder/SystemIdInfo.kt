package app.holder

/** A work item's system id (the id its alarm or job runs under) for a work spec's generation. */
data class SystemIdInfo(val workSpecId: String?, val generation: Int, val systemId: Int)
