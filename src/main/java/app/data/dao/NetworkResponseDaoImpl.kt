package app.data.dao

import androidx.room.RoomDatabase

/**
 * [NetworkResponseDao] of the database; it has no queries yet.
 */
class NetworkResponseDaoImpl(@Suppress("unused") private val db: RoomDatabase) : NetworkResponseDao {

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
