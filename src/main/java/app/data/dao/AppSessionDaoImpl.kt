package app.data.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import app.session.AppSession
import java.util.Date

/**
 * [SessionDao] over the app_session table. Timestamps are stored as epoch milliseconds and
 * booleans as 0 or 1.
 */
class AppSessionDaoImpl(private val db: RoomDatabase) : SessionDao {

    override fun getAll(): List<AppSession> =
        db.query(SimpleSQLiteQuery("SELECT * FROM app_session")).use { cursor ->
            generateSequence { if (cursor.moveToNext()) readAppSession(cursor) else null }.toList()
        }

    override fun insertSession(appSession: AppSession) {
        db.runInTransaction {
            db.compileStatement(
                "INSERT OR REPLACE INTO `app_session` (`id`,`created_timestamp`,`crashed`,`manufacturer`,`model`,`osVersion`,`appVersion`) VALUES (?,?,?,?,?,?,?)"
            ).use { statement ->
                statement.bindString(1, appSession.id)
                statement.bindLong(2, appSession.createdTimestamp.time)
                statement.bindLong(3, if (appSession.crashed) 1 else 0)
                statement.bindString(4, appSession.manufacturer)
                statement.bindString(5, appSession.model)
                statement.bindLong(6, appSession.osVersion.toLong())
                statement.bindString(7, appSession.appVersion)
                statement.executeInsert()
            }
        }
    }

    override fun deleteBySessionId(appSessionId: String) {
        db.runInTransaction {
            db.compileStatement("DELETE FROM app_session WHERE id = ?").use { statement ->
                statement.bindString(1, appSessionId)
                statement.executeUpdateDelete()
            }
        }
    }

    override fun deleteAll() {
        db.runInTransaction {
            db.compileStatement("DELETE FROM app_session").use { it.executeUpdateDelete() }
        }
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()

        internal fun readAppSession(cursor: Cursor) = AppSession(
            id = cursor.getString(cursor.getColumnIndexOrThrow("id")),
            createdTimestamp = Date(cursor.getLong(cursor.getColumnIndexOrThrow("created_timestamp"))),
            crashed = cursor.getInt(cursor.getColumnIndexOrThrow("crashed")) != 0,
            manufacturer = cursor.getString(cursor.getColumnIndexOrThrow("manufacturer")),
            model = cursor.getString(cursor.getColumnIndexOrThrow("model")),
            osVersion = cursor.getInt(cursor.getColumnIndexOrThrow("osVersion")),
            appVersion = cursor.getString(cursor.getColumnIndexOrThrow("appVersion"))
        )
    }
}
