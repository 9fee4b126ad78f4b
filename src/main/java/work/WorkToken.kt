package work

import app.holder.WorkGenerationalId

/** The token of one started run of a work item; the same id always maps to one token. */
class WorkToken(val id: WorkGenerationalId)
