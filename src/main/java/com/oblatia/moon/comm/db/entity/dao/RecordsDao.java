/*
 * Maps Records objects to rows of RECORDS for greenDAO. Property ordinals 0 to 9 fix each column's
 * position in the CREATE statement, its bind index in bindValues (ordinal plus one) and its cursor
 * offset in readEntity, so these three must change together. Inserts bind values and then receive
 * the new row id through updateKeyAfterInsert; queries rebuild entities through readEntity.
 */
package com.oblatia.moon.comm.db.entity.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.oblatia.moon.comm.db.entity.Records;

/**
 * DAO for table "RECORDS".
 */
public class RecordsDao extends AbstractDao<Records, Long> {

    public static final String TABLENAME = "RECORDS";

    /**
     * Properties of entity Records.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id maps to the _id column; every other property uses its upper-case field name as the
         * column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Mood = new Property(2, String.class, "mood", false, "MOOD");
        public final static Property Mood_type = new Property(3, int.class, "mood_type", false, "MOOD_TYPE");
        public final static Property Mood_icon = new Property(4, int.class, "mood_icon", false, "MOOD_ICON");
        public final static Property Idx = new Property(5, int.class, "idx", false, "IDX");
        public final static Property Bg_img = new Property(6, int.class, "bg_img", false, "BG_IMG");
        public final static Property Image = new Property(7, int.class, "image", false, "IMAGE");
        public final static Property Modify = new Property(8, java.util.Date.class, "modify", false, "MODIFY");
        public final static Property Date = new Property(9, java.util.Date.class, "date", false, "DATE");
    }


    public RecordsDao(DaoConfig config) {
        super(config);
    }

    public RecordsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, createTable can run against a database that may already hold the
        // table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY, SQLite treats it as the row id and assigns one when
        // an insert leaves it NULL. The int fields are NOT NULL, while the strings and dates
        // accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"RECORDS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"MOOD\" TEXT," + // 2: mood
                "\"MOOD_TYPE\" INTEGER NOT NULL ," + // 3: mood_type
                "\"MOOD_ICON\" INTEGER NOT NULL ," + // 4: mood_icon
                "\"IDX\" INTEGER NOT NULL ," + // 5: idx
                "\"BG_IMG\" INTEGER NOT NULL ," + // 6: bg_img
                "\"IMAGE\" INTEGER NOT NULL ," + // 7: image
                "\"MODIFY\" INTEGER," + // 8: modify
                "\"DATE\" INTEGER);"); // 9: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECORDS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Records entity) {
        // Clearing matters because statements are reused. Without it, saving an entity with a null
        // title right after one titled "a" would leave "a" bound at index 2, whereas cleared slots
        // become NULL.
        stmt.clearBindings();

        // A null id stays unbound, so it is inserted as NULL and SQLite picks the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String mood = entity.getMood();
        if (mood != null) {
            stmt.bindString(3, mood);
        }
        // The primitive ints are always bound, matching their NOT NULL columns.
        stmt.bindLong(4, entity.getMood_type());
        stmt.bindLong(5, entity.getMood_icon());
        stmt.bindLong(6, entity.getIdx());
        stmt.bindLong(7, entity.getBg_img());
        stmt.bindLong(8, entity.getImage());

        java.util.Date modify = entity.getModify();
        if (modify != null) {
            // Dates are written as milliseconds since the epoch; new Date(1000) is stored as 1000.
            stmt.bindLong(9, modify.getTime());
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(10, date.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Records entity) {
        // Same bindings as the DatabaseStatement overload, for callers holding a raw
        // SQLiteStatement; the two bodies must stay identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String mood = entity.getMood();
        if (mood != null) {
            stmt.bindString(3, mood);
        }
        stmt.bindLong(4, entity.getMood_type());
        stmt.bindLong(5, entity.getMood_icon());
        stmt.bindLong(6, entity.getIdx());
        stmt.bindLong(7, entity.getBg_img());
        stmt.bindLong(8, entity.getImage());

        java.util.Date modify = entity.getModify();
        if (modify != null) {
            stmt.bindLong(9, modify.getTime());
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(10, date.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor and is nonzero when
        // other columns come before it; a NULL key reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Records readEntity(Cursor cursor, int offset) {
        // Values are passed in constructor order. The int columns are read without a null check
        // because the schema forbids NULL there.
        Records entity = new Records( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mood
            cursor.getInt(offset + 3), // mood_type
            cursor.getInt(offset + 4), // mood_icon
            cursor.getInt(offset + 5), // idx
            cursor.getInt(offset + 6), // bg_img
            cursor.getInt(offset + 7), // image
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // modify
            cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)) // date
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Records entity, int offset) {
        // Overwrites every field of an existing object in place, for example when refreshing an
        // entity already held in memory.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMood(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMood_type(cursor.getInt(offset + 3));
        entity.setMood_icon(cursor.getInt(offset + 4));
        entity.setIdx(cursor.getInt(offset + 5));
        entity.setBg_img(cursor.getInt(offset + 6));
        entity.setImage(cursor.getInt(offset + 7));
        entity.setModify(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setDate(cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)));
     }

    @Override
    protected final Long updateKeyAfterInsert(Records entity, long rowId) {
        // Because _id aliases the row id, the rowId SQLite returned is the entity's key, and it is
        // written back onto the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Records entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Records entity) {
        // Requires a non-null entity. A Records counts as keyed once its id is set, either by the
        // caller or after insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update and refresh operations run on stored rows.
        return true;
    }

}
