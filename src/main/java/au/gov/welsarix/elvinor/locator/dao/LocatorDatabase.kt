package au.gov.welsarix.elvinor.locator.dao

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.session.Suburb
import au.gov.welsarix.database.entities.Office

/**
 * The locator's own tables: the suburbs (loaded from the bundled CSV), the offices downloaded from
 * the backend and the versions of the office and contact data held.
 */
class LocatorDatabase(context: Context) : SQLiteOpenHelper(context, NAME, null, VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE suburb (_id INTEGER PRIMARY KEY AUTOINCREMENT, postcode TEXT, suburb TEXT, state TEXT, latitude REAL, longitude REAL)")
        db.execSQL("CREATE TABLE office (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, address_line1 TEXT, suburb TEXT, post_code TEXT, state TEXT, open_hours TEXT, latitude REAL, longitude REAL)")
        db.execSQL("CREATE TABLE data_version (name TEXT PRIMARY KEY, version INTEGER)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun countSuburbs(): Int =
        readableDatabase.rawQuery("SELECT count(*) FROM suburb", null).use { it.moveToFirst(); it.getInt(0) }

    fun replaceSuburbs(suburbs: List<Suburb>) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            db.delete("suburb", null, null)
            for (suburb in suburbs) {
                db.insert("suburb", null, ContentValues().apply {
                    put("postcode", suburb.postcode)
                    put("suburb", suburb.suburb)
                    put("state", suburb.state)
                    put("latitude", suburb.latitude)
                    put("longitude", suburb.longitude)
                })
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Suburbs matching a search (see [SuburbSearch]), by name then postcode, at most [limit].
     */
    fun searchSuburbs(search: SuburbSearch, limit: Int = 100): List<Suburb> {
        val where = ArrayList<String>()
        val args = ArrayList<String>()
        search.name?.let { where.add("suburb LIKE ?"); args.add("$it%") }
        search.postcode?.let { where.add("postcode LIKE ?"); args.add("$it%") }
        if (where.isEmpty()) return emptyList()
        val sql = "SELECT _id, latitude, longitude, postcode, suburb, state FROM suburb WHERE " +
                where.joinToString(" AND ") + " ORDER BY suburb, postcode LIMIT " + limit
        return readableDatabase.rawQuery(sql, args.toTypedArray()).use { c ->
            val result = ArrayList<Suburb>()
            while (c.moveToNext()) {
                result.add(Suburb(c.getLong(0), c.getDouble(1), c.getDouble(2), c.getString(3), c.getString(4), c.getString(5)))
            }
            result
        }
    }

    fun getOffices(): List<Office> =
        readableDatabase.rawQuery(
            "SELECT name, address_line1, suburb, post_code, state, open_hours, latitude, longitude FROM office", null
        ).use { c ->
            val result = ArrayList<Office>()
            while (c.moveToNext()) {
                result.add(Office(
                    c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5),
                    if (c.isNull(6)) null else c.getDouble(6),
                    if (c.isNull(7)) null else c.getDouble(7)
                ))
            }
            result
        }

    /** Replaces the offices and records the versions they came with, in one transaction. */
    fun replaceOffices(offices: List<Office>, officesVersion: Int, contactsVersion: Int) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            db.delete("office", null, null)
            for (office in offices) {
                db.insert("office", null, ContentValues().apply {
                    put("name", office.name)
                    put("address_line1", office.addressLine1)
                    put("suburb", office.suburb)
                    put("post_code", office.postCode)
                    put("state", office.state)
                    put("open_hours", office.openHours)
                    put("latitude", office.latitude)
                    put("longitude", office.longitude)
                })
            }
            putVersion(db, OFFICES, officesVersion)
            putVersion(db, CONTACTS, contactsVersion)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /** The version held of OFFICES or CONTACTS; 0 when none was downloaded yet. */
    fun getVersion(name: String): Int =
        readableDatabase.rawQuery("SELECT version FROM data_version WHERE name = ?", arrayOf(name))
            .use { if (it.moveToFirst()) it.getInt(0) else 0 }

    private fun putVersion(db: SQLiteDatabase, name: String, version: Int) {
        db.insertWithOnConflict("data_version", null, ContentValues().apply {
            put("name", name)
            put("version", version)
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    companion object {
        private const val NAME = "locator.db"
        private const val VERSION = 1
        const val OFFICES = "OFFICES"
        const val CONTACTS = "CONTACTS"

        /**
         * One line of the suburbs CSV: postcode,suburb,state,latitude,longitude. Throws on a line
         * with fewer fields or coordinates that are not numbers.
         */
        fun parseSuburb(line: String): Suburb {
            val fields = line.split(",").map { it.trim() }
            return Suburb(
                latitude = fields[3].toDouble(),
                longitude = fields[4].toDouble(),
                postcode = fields[0],
                suburb = fields[1],
                state = fields[2]
            )
        }
    }
}

/**
 * What a suburb search asks for: the words of the text are the start of a suburb name, a number is
 * the start of a postcode. "parra 21" asks for names starting "parra" with postcodes starting
 * "21"; "2150" for postcodes starting 2150; blank text asks for nothing.
 */
class SuburbSearch private constructor(val name: String?, val postcode: String?) {
    companion object {
        fun parse(text: String): SuburbSearch {
            val words = text.trim().split(Regex("[\\s,]+")).filter { it.isNotEmpty() }
            val postcode = words.lastOrNull { it.all(Char::isDigit) }
            val name = words.filter { !it.all(Char::isDigit) }.joinToString(" ").ifEmpty { null }
            return SuburbSearch(name, postcode)
        }
    }
}
