package au.gov.welsarix.elvinor.expressplus.libs.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.KeyValueDao
import app.data.dao.NetworkRequestDao
import app.data.dao.NetworkResponseDao
import app.data.dao.OfficeDao
import app.data.dao.SessionDao
import app.data.dao.SessionListener
import app.data.dao.SuburbDao
import app.data.dao.UserSessionDao

/**
 * The app's Room database (app and user sessions, session values, suburbs); its tables and DAOs
 * are set up by [ExpressPlusElvinorRoomDatabase_Impl].
 */
abstract class ExpressPlusElvinorRoomDatabase : RoomDatabase() {

    abstract fun sessionDao(): SessionDao

    abstract fun sessionListener(): SessionListener

    abstract fun keyValueDao(): KeyValueDao

    abstract fun networkRequestDao(): NetworkRequestDao

    abstract fun networkResponseDao(): NetworkResponseDao

    abstract fun officeDao(): OfficeDao

    abstract fun suburbDao(): SuburbDao

    abstract fun userSessionDao(): UserSessionDao

    companion object {
        private var instance: ExpressPlusElvinorRoomDatabase? = null

        private var instanceContext: Context? = null

        /**
         * The one database of the application; production builds and the others keep separate files.
         */
        @JvmStatic
        fun getDatabase(context: Context, prod: Boolean): ExpressPlusElvinorRoomDatabase =
            synchronized(this) {
                val application = context.applicationContext
                instance?.takeIf { instanceContext === application } ?: Room.databaseBuilder(
                    application,
                    ExpressPlusElvinorRoomDatabase::class.java,
                    if (prod) "expressplus_elvinor.db" else "expressplus_elvinor_dev.db"
                ).build().also {
                    instance = it
                    instanceContext = application
                }
            }
    }
}
