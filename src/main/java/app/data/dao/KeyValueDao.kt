/*
 * Room access to key/value rows: lookup and replace-on-conflict writes scoped to a user session,
 * plus an integer read and a delete that match on key alone.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.session.KeyValueData

@Dao
interface KeyValueDao {

    @Query("SELECT * FROM key_value_data WHERE key=:key AND user_session_id = :userSessionId")
    suspend fun getValueByUserSessionId(userSessionId: Long, key: String): KeyValueData?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun putKeyValue(keyValue: KeyValueData)

    /**
     * Not scoped to a session; SQLite's CAST turns non-numeric text into 0.
     */
    @Query("SELECT CAST(value as INTEGER) FROM key_value_data WHERE key=:key")
    suspend fun getIntValueByKey(key: String): Int

    @Query("DELETE FROM key_value_data WHERE key=:key")
    suspend fun deleteByKey(key: String): Int

}
