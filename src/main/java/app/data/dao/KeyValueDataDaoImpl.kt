package app.data.dao

import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import app.session.KeyValueData

/**
 * [KeyValueDao] over the key_value_data table. An id of 0 lets SQLite assign the next one.
 */
class KeyValueDataDaoImpl(private val db: RoomDatabase) : KeyValueDao {

    override suspend fun getValueByUserSessionId(userSessionId: Long, key: String): KeyValueData? =
        db.query(
            SimpleSQLiteQuery(
                "SELECT * FROM key_value_data WHERE key=? AND user_session_id = ?",
                arrayOf<Any?>(key, userSessionId)
            )
        ).use { cursor ->
            if (!cursor.moveToFirst()) null else KeyValueData(
                id = cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                userSessionId = cursor.getLong(cursor.getColumnIndexOrThrow("user_session_id")),
                key = cursor.getString(cursor.getColumnIndexOrThrow("key")),
                value = cursor.getString(cursor.getColumnIndexOrThrow("value"))
            )
        }

    override suspend fun putKeyValue(keyValue: KeyValueData) {
        db.runInTransaction {
            db.compileStatement(
                "INSERT OR REPLACE INTO `key_value_data` (`id`,`user_session_id`,`key`,`value`) VALUES (?,?,?,?)"
            ).use { statement ->
                if (keyValue.id == 0L) statement.bindNull(1) else statement.bindLong(1, keyValue.id)
                statement.bindLong(2, keyValue.userSessionId)
                statement.bindString(3, keyValue.key)
                statement.bindString(4, keyValue.value)
                statement.executeInsert()
            }
        }
    }

    override suspend fun getIntValueByKey(key: String): Int =
        db.query(SimpleSQLiteQuery("SELECT CAST(value as INTEGER) FROM key_value_data WHERE key=?", arrayOf<Any?>(key)))
            .use { cursor -> if (cursor.moveToFirst()) cursor.getInt(0) else 0 }

    override suspend fun deleteByKey(key: String): Int =
        db.compileStatement("DELETE FROM key_value_data WHERE key=?").use { statement ->
            statement.bindString(1, key)
            statement.executeUpdateDelete()
        }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
