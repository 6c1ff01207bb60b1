package app.data.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import app.session.Suburb

/**
 * [SuburbDao] over the suburb table. An id of 0 lets SQLite assign the next one.
 */
class SuburbDaoImpl(private val db: RoomDatabase) : SuburbDao {

    override fun searchSuburbs(id: String): List<Suburb> =
        list(SimpleSQLiteQuery("SELECT * FROM suburb WHERE id = ?", arrayOf<Any?>(id)))

    override fun searchSuburbsContaining(description: String): List<Suburb> =
        list(SimpleSQLiteQuery("SELECT * FROM suburb WHERE postcode LIKE '%' || ? || '%' limit 100", arrayOf<Any?>(description)))

    override fun insertSuburbs(vararg suburbs: Suburb) {
        db.runInTransaction {
            db.compileStatement(
                "INSERT OR REPLACE INTO `suburb` (`id`,`latitude`,`longitude`,`postcode`,`suburb`,`state`) VALUES (?,?,?,?,?,?)"
            ).use { statement ->
                for (suburb in suburbs) {
                    if (suburb.id == 0L) statement.bindNull(1) else statement.bindLong(1, suburb.id)
                    statement.bindDouble(2, suburb.latitude)
                    statement.bindDouble(3, suburb.longitude)
                    statement.bindString(4, suburb.postcode)
                    statement.bindString(5, suburb.suburb)
                    statement.bindString(6, suburb.state)
                    statement.executeInsert()
                }
            }
        }
    }

    override fun deleteAll() {
        db.runInTransaction {
            db.compileStatement("DELETE FROM suburb").use { it.executeUpdateDelete() }
        }
    }

    override fun count(): Int =
        db.query(SimpleSQLiteQuery("SELECT count(id) FROM suburb")).use { if (it.moveToFirst()) it.getInt(0) else 0 }

    override fun getAll(): List<Suburb> = list(SimpleSQLiteQuery("SELECT * FROM suburb"))

    private fun list(query: SimpleSQLiteQuery): List<Suburb> =
        db.query(query).use { cursor ->
            generateSequence { if (cursor.moveToNext()) read(cursor) else null }.toList()
        }

    private fun read(cursor: Cursor) = Suburb(
        id = cursor.getLong(cursor.getColumnIndexOrThrow("id")),
        latitude = cursor.getDouble(cursor.getColumnIndexOrThrow("latitude")),
        longitude = cursor.getDouble(cursor.getColumnIndexOrThrow("longitude")),
        postcode = cursor.getString(cursor.getColumnIndexOrThrow("postcode")),
        suburb = cursor.getString(cursor.getColumnIndexOrThrow("suburb")),
        state = cursor.getString(cursor.getColumnIndexOrThrow("state"))
    )

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
