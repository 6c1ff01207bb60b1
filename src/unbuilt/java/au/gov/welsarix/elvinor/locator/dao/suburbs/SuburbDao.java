/*
 * Maps Suburb entities to and from rows of the SUBURB SQLite table for greenDAO's AbstractDao.
 * Every method depends on one fixed column order (id, latitude, longitude, postCode, suburb,
 * state). That order runs through Properties, the CREATE TABLE statement, the 1-based bind
 * positions 1 to 6 in bindValues and the cursor offsets +0 to +5 in the readers, so a new column
 * must go into all of them at the same position. Writes go through bindValues and reads through
 * readKey and the two readEntity methods. After an insert, updateKeyAfterInsert stores the new row
 * id back on the entity, so later key lookups through getKey find it.
 */
package au.gov.welsarix.elvinor.locator.dao.suburbs;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "SUBURB".
*/
public class SuburbDao extends AbstractDao<Suburb, Long> {

    public static final String TABLENAME = "SUBURB";

    /**
     * Properties of entity Suburb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the "_id" column; it lines up with bind position
         * 1 and cursor offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Latitude = new Property(1, Double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(2, Double.class, "longitude", false, "LONGITUDE");
        public final static Property PostCode = new Property(3, Integer.class, "postCode", false, "POST_CODE");
        public final static Property Suburb = new Property(4, String.class, "suburb", false, "SUBURB");
        public final static Property State = new Property(5, String.class, "state", false, "STATE");
    }

    public SuburbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Passing ifNotExists as true makes the call harmless when the table already exists; false
        // makes SQLite fail if it does.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'SUBURB' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'LATITUDE' REAL," + // 1: latitude
                "'LONGITUDE' REAL," + // 2: longitude
                "'POST_CODE' INTEGER," + // 3: postCode
                "'SUBURB' TEXT," + // 4: suburb
                "'STATE' TEXT);"); // 5: state
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SUBURB'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Suburb entity) {
        // The statement is reused across entities, and null fields below are skipped rather than
        // bound. Clearing first leaves every skipped parameter as SQL NULL, so a Suburb with a
        // null state stores NULL in STATE instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // With a null id, _id stays NULL, and SQLite assigns a new rowid to an INTEGER PRIMARY KEY
        // column on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(2, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(3, longitude);
        }
 
        Integer postCode = entity.getPostCode();
        if (postCode != null) {
            // The Integer post code is widened to long, because SQLiteStatement only binds
            // integers as long.
            stmt.bindLong(4, postCode);
        }
 
        String suburb = entity.getSuburb();
        if (suburb != null) {
            stmt.bindString(5, suburb);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(6, state);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of the id column; a NULL id yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Suburb readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so SQL NULL becomes a Java null instead of the
        // 0 or 0.0 that getLong, getInt or getDouble would return.
        Suburb entity = new Suburb( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1), // latitude
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // longitude
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // postCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // suburb
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // state
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Suburb entity, int offset) {
        // Refreshes an existing entity in place, with the same column order and null handling as
        // the constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLatitude(cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1));
        entity.setLongitude(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setPostCode(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setSuburb(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setState(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Suburb entity, long rowId) {
        // Copies the row id SQLite assigned during the insert onto the entity, so getKey returns
        // it for later updates and deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Suburb entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
