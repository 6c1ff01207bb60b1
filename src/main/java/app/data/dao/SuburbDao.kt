/*
 * Room access to the suburb table: exact lookup by id, bulk replace-on-conflict inserts, clearing,
 * counting and full listing, plus a capped substring search.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.session.Suburb

@Dao
interface SuburbDao {
    @Query("SELECT * FROM suburb WHERE id = :id")
    fun searchSuburbs(id: String): List<Suburb>


    /**
     * Matches the text anywhere inside the postcode column, not a description column, and returns
     * at most 100 rows.
     */
    @Query("SELECT * FROM suburb WHERE postcode LIKE '%' || :description || '%' limit 100")
    fun searchSuburbsContaining(description: String): List<Suburb>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSuburbs(vararg suburbs: Suburb)

    @Query("DELETE FROM suburb")
    fun deleteAll()

    @Query("SELECT count(id) FROM suburb")
    fun count(): Int

    @Query("SELECT * FROM suburb")
    fun getAll(): List<Suburb>
}
