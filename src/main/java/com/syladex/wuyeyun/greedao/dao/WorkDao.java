/*
 * Maps Work objects to and from the SQLite table WORK for greenDAO. The Properties ordinals, the
 * column order in createTable, the 1-based bind indexes in bindValues and the cursor offsets in
 * readEntity all describe the same seven columns in the same order. AbstractDao makes the calls:
 * it binds an entity before an insert or update, passes the new row id to updateKeyAfterInsert,
 * and reads rows back through readKey and readEntity. Any change to a column has to be made in all
 * of these places together.
 */
package com.syladex.wuyeyun.greedao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;

import com.syladex.wuyeyun.greedao.entity.Work;

// Written by hand in the form greenDAO 3.2.2 generates (the greenDAO Gradle plugin is not used here);
// the SQLiteStatement binding hands on to the DatabaseStatement one through greenDAO's wrapper.
/** 
 * DAO for table "WORK".
*/
public class WorkDao extends AbstractDao<Work, Long> {

    public static final String TABLENAME = "WORK";

    /**
     * Properties of entity Work.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key and maps to "_id". Each ordinal equals the cursor offset
         * used in readEntity and is one less than the bind index, so Remark (ordinal 3) is bound
         * at index 4 and read at offset + 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Message = new Property(2, int.class, "message", false, "MESSAGE");
        public final static Property Remark = new Property(3, String.class, "remark", false, "REMARK");
        public final static Property IsVisible = new Property(4, int.class, "isVisible", false, "IS_VISIBLE");
        public final static Property Sort = new Property(5, int.class, "sort", false, "SORT");
        public final static Property Category = new Property(6, int.class, "category", false, "CATEGORY");
    }


    public WorkDao(DaoConfig config) {
        super(config);
    }
    
    public WorkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true makes the statement do nothing when WORK already exists, so the call can be
        // repeated on an existing database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite uses it as the row id and assigns one when the
        // bound id is NULL. The int fields are NOT NULL, while REMARK may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"WORK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"MESSAGE\" INTEGER NOT NULL ," + // 2: message
                "\"REMARK\" TEXT," + // 3: remark
                "\"IS_VISIBLE\" INTEGER NOT NULL ," + // 4: isVisible
                "\"SORT\" INTEGER NOT NULL ," + // 5: sort
                "\"CATEGORY\" INTEGER NOT NULL );"); // 6: category
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Work entity) {
        // The statement is reused from one entity to the next, and id and remark are bound only
        // when they are non-null. Clearing first makes a null id or remark go in as NULL instead
        // of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getMessage());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(4, remark);
        }
        stmt.bindLong(5, entity.getIsVisible());
        stmt.bindLong(6, entity.getSort());
        stmt.bindLong(7, entity.getCategory());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Work entity) {
        // Wraps the raw Android statement so that both overloads share the one mapping above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where WORK's columns start in the cursor: 0 for a plain query, higher when
        // other columns come before them. A NULL _id gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Work readEntity(Cursor cursor, int offset) {
        // Builds a new Work in constructor order. Only id and remark are checked for NULL, because
        // the other columns are NOT NULL and are read as int.
        Work entity = new Work( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.getInt(offset + 2), // message
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // remark
            cursor.getInt(offset + 4), // isVisible
            cursor.getInt(offset + 5), // sort
            cursor.getInt(offset + 6) // category
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Work entity, int offset) {
        // Same mapping as the other overload, but it fills an existing instance, so the caller's
        // reference stays the same while its fields are refreshed.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setMessage(cursor.getInt(offset + 2));
        entity.setRemark(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsVisible(cursor.getInt(offset + 4));
        entity.setSort(cursor.getInt(offset + 5));
        entity.setCategory(cursor.getInt(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Work entity, long rowId) {
        // Copies the row id SQLite assigned back into the entity: a Work inserted with a null id
        // that becomes row 18 ends with getId() returning 18.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Work entity) {
        // A null entity gives null here instead of an exception, unlike hasKey.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Work entity) {
        // entity must not be null. False means the Work carries no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Work has a setter for every column, so the DAO reports its entities as changeable in
        // place.
        return true;
    }
    
}
