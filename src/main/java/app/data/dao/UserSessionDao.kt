/*
 * Room access to user sessions: saveSession overwrites an existing row, while insertSession aborts
 * with an exception on a conflicting key and returns the new row id.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.session.UserSession

@Dao
interface UserSessionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveSession(userSession: UserSession)

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertSession(userSession: UserSession): Long

    @Query("SELECT * FROM user_session WHERE id = :id")
    fun getSessionById(id:Long): UserSession?
}
