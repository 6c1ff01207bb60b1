package app.data.dao

import androidx.room.RoomDatabase

/**
 * [OfficeDao] of the database; it has no queries yet.
 */
class OfficeDaoImpl(@Suppress("unused") private val db: RoomDatabase) : OfficeDao {

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
