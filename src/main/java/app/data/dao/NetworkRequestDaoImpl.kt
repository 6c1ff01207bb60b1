package app.data.dao

import androidx.room.RoomDatabase

/**
 * [NetworkRequestDao] of the database; it has no queries yet.
 */
class NetworkRequestDaoImpl(@Suppress("unused") private val db: RoomDatabase) : NetworkRequestDao {

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
