/*
 * Maps Event objects to rows of the EVENT table through the greenDAO AbstractDao hooks, which the
 * base class calls when it inserts, loads and updates rows. Writing binds five columns at 1-based
 * statement positions: id, calendar event id, application event id, description and created date.
 * Reading uses 0-based cursor offsets added to a caller-given start. Both orders must match the
 * Properties ordinals and the column order in createTable. Dates are kept as epoch milliseconds in
 * an INTEGER column.
 */
package au.gov.welsarix.elvinor.calendar.dao.events;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import au.gov.welsarix.elvinor.calendar.dao.DaoSession;

import java.util.Date;

/**
 * DAO for table "EVENT".
*/
public class EventDao extends AbstractDao<Event, Long> {

    public static final String TABLENAME = "EVENT";

    /**
     * Properties of entity Event.
    */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name;
         * each ordinal equals that column's position in createTable and its cursor offset in
         * readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CalendarEventId = new Property(1, Long.class, "calendarEventId", false, "CALENDAR_EVENT_ID");
        public final static Property ApplicationEventId = new Property(2, String.class, "applicationEventId", false, "APPLICATION_EVENT_ID");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        public final static Property CreatedDate = new Property(4, Date.class, "createdDate", false, "CREATED_DATE");
    };


    public EventDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With an empty constraint the CREATE fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it SQLite's rowid, so a row inserted with no
        // bound id gets a new id.
        db.execSQL("CREATE TABLE " + constraint + "'EVENT' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'CALENDAR_EVENT_ID' INTEGER," + // 1: calendarEventId
                "'APPLICATION_EVENT_ID' TEXT," + // 2: applicationEventId
                "'DESCRIPTION' TEXT," + // 3: description
                "'CREATED_DATE' INTEGER);"); // 4: createdDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EVENT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, Event entity) {
        // The statement may be reused across entities, and a null field skips its bind. Clearing
        // first makes every skipped parameter NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long calendarEventId = entity.getCalendarEventId();
        if (calendarEventId != null) {
            stmt.bindLong(2, calendarEventId);
        }
 
        String applicationEventId = entity.getApplicationEventId();
        if (applicationEventId != null) {
            stmt.bindString(3, applicationEventId);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        Date createdDate = entity.getCreatedDate();
        if (createdDate != null) {
            // The time is stored as milliseconds since the epoch, and readEntity rebuilds the Date
            // from that same long.
            stmt.bindLong(5, createdDate.getTime());
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the entity's columns start after other columns; with offset 3 the key is
        // read from cursor column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Event readEntity(Cursor cursor, int offset) {
        Event entity = new Event( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // calendarEventId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // applicationEventId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)) // createdDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Event entity, int offset) {
        // Every field is overwritten, including with null, so a row whose DESCRIPTION is NULL
        // leaves the entity's description null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCalendarEventId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setApplicationEventId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreatedDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(Event entity, long rowId) {
        // The row id returned by the insert becomes the entity's id, so later updates and deletes
        // can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Event entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean isEntityUpdateable() {
        // Returning true allows the base class to update rows that already exist.
        return true;
    }
    
}
