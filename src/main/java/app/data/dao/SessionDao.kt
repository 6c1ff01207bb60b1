/*
 * Room access to the app_session table: read every session, insert or replace one, and delete one
 * by id or all of them. These are blocking calls, not suspend ones.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.session.AppSession

@Dao
interface SessionDao {
    @Query("SELECT * FROM app_session")
    fun getAll(): List<AppSession>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSession(appSession: AppSession)

    /**
     * Matches on the id column.
     */
    @Query("DELETE FROM app_session WHERE id = :appSessionId")
    fun deleteBySessionId(appSessionId: String)

    @Query("DELETE FROM app_session")
    fun deleteAll()
}
