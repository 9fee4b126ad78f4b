package app.data2

import app.model.Impression
import app.dao.DaoCallable
import app.db.DatabaseRunner
import logging.Logger2 as Logger

class ImpressionCounter(
    private val impressionData: Impression,
    private val owner: EventTracker,
) {

    suspend fun count() {
        val sessionId = owner.refreshSession()

        impressionData.sessionId = sessionId.toString()

        Logger.i("Adding Impression $impressionData")

        val impressionDao = owner.impressionDao
        DatabaseRunner.execute(impressionDao.database, DaoCallable(impressionDao, 8, impressionData))
    }
}
