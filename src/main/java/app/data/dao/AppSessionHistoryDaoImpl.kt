package app.data.dao

import androidx.room.RoomDatabase
import app.session.AppSessionHistory

/**
 * [SessionListener] over the app_session_history table: each session handed over is stored there,
 * replacing an earlier copy of the same session.
 */
class AppSessionHistoryDaoImpl(private val db: RoomDatabase) : SessionListener {

    override fun onSessionChanged(session: AppSessionHistory) {
        db.runInTransaction {
            db.compileStatement(
                "INSERT OR REPLACE INTO `app_session_history` (`id`,`created_timestamp`,`crashed`,`manufacturer`,`model`,`osVersion`,`appVersion`) VALUES (?,?,?,?,?,?,?)"
            ).use { statement ->
                statement.bindString(1, session.id)
                statement.bindLong(2, session.createdTimestamp.time)
                statement.bindLong(3, if (session.crashed) 1 else 0)
                statement.bindString(4, session.manufacturer)
                statement.bindString(5, session.model)
                statement.bindLong(6, session.osVersion.toLong())
                statement.bindString(7, session.appVersion)
                statement.executeInsert()
            }
        }
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
