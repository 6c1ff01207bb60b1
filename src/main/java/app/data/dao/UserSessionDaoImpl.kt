package app.data.dao

import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import app.session.UserSession
import java.util.Date

/**
 * [UserSessionDao] over the user_session table. An id of 0 lets SQLite assign the next one;
 * timestamps are epoch milliseconds.
 */
class UserSessionDaoImpl(private val db: RoomDatabase) : UserSessionDao {

    override fun saveSession(userSession: UserSession) {
        insert("INSERT OR REPLACE", userSession)
    }

    override fun insertSession(userSession: UserSession): Long = insert("INSERT OR ABORT", userSession)

    private fun insert(verb: String, userSession: UserSession): Long = db.runInTransaction<Long> {
        db.compileStatement(
            "$verb INTO `user_session` (`id`,`hashed_crn`,`app_session_id`,`gsk`,`loginTimestamp`,`logoutTimestamp`,`lastInteraction`) VALUES (?,?,?,?,?,?,?)"
        ).use { statement ->
            if (userSession.id == 0L) statement.bindNull(1) else statement.bindLong(1, userSession.id)
            statement.bindString(2, userSession.hashedCrn)
            statement.bindString(3, userSession.appSessionId)
            statement.bindString(4, userSession.gsk)
            statement.bindLong(5, userSession.loginTimestamp.time)
            val logout = userSession.logoutTimestamp
            if (logout == null) statement.bindNull(6) else statement.bindLong(6, logout.time)
            statement.bindLong(7, userSession.lastInteraction)
            statement.executeInsert()
        }
    }

    override fun getSessionById(id: Long): UserSession? =
        db.query(SimpleSQLiteQuery("SELECT * FROM user_session WHERE id = ?", arrayOf<Any?>(id))).use { cursor ->
            if (!cursor.moveToFirst()) null else {
                val logout = cursor.getColumnIndexOrThrow("logoutTimestamp")
                UserSession(
                    id = cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                    hashedCrn = cursor.getString(cursor.getColumnIndexOrThrow("hashed_crn")),
                    appSessionId = cursor.getString(cursor.getColumnIndexOrThrow("app_session_id")),
                    gsk = cursor.getString(cursor.getColumnIndexOrThrow("gsk")),
                    loginTimestamp = Date(cursor.getLong(cursor.getColumnIndexOrThrow("loginTimestamp"))),
                    logoutTimestamp = if (cursor.isNull(logout)) null else Date(cursor.getLong(logout)),
                    lastInteraction = cursor.getLong(cursor.getColumnIndexOrThrow("lastInteraction"))
                )
            }
        }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
