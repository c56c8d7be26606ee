/*
 * Maps PatrolContent objects to rows of the PATROL_CONTENT table for greenDAO's AbstractDao, which
 * drives these hooks: bindValues turns an entity into statement parameters for insert and update,
 * readKey and both readEntity methods turn a cursor row back into objects, and
 * updateKeyAfterInsert writes the new row id into the entity. A column's Properties ordinal, its
 * place in CREATE TABLE, its bind index (ordinal plus one) and its cursor offset must all agree. A
 * query built on first use lists the rows whose PATROL_ID equals a given patrol id.
 */
package com.syladex.wuyeyun.greedao.dao;

import java.util.List;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import com.syladex.wuyeyun.greedao.entity.PatrolContent;

// Written by hand in the form greenDAO 3.2.2 generates (the greenDAO Gradle plugin is not used here);
// the SQLiteStatement binding hands on to the DatabaseStatement one through greenDAO's wrapper.
/** 
 * DAO for table "PATROL_CONTENT".
*/
public class PatrolContentDao extends AbstractDao<PatrolContent, Long> {

    public static final String TABLENAME = "PATROL_CONTENT";

    /**
     * Properties of entity PatrolContent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position that the cursor offsets use; the true flag
         * marks this as the key column, stored as _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PatrolId = new Property(1, Long.class, "patrolId", false, "PATROL_ID");
        /**
         * Primitive long, unlike PatrolId, so its column is NOT NULL and the read methods never
         * test it for null.
         */
        public final static Property Billid = new Property(2, long.class, "billid", false, "BILLID");
        public final static Property Item = new Property(3, String.class, "item", false, "ITEM");
        public final static Property Itemcontent = new Property(4, String.class, "itemcontent", false, "ITEMCONTENT");
    }

    /**
     * Built once on first use and then shared; forCurrentThread gives each thread its own copy to
     * set parameters on.
     */
    private Query<PatrolContent> patrol_ContentQuery;

    public PatrolContentDao(DaoConfig config) {
        super(config);
    }
    
    public PatrolContentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For ifNotExists false this is an empty string, leaving a plain CREATE TABLE that fails
        // if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PATROL_CONTENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PATROL_ID\" INTEGER," + // 1: patrolId
                "\"BILLID\" INTEGER NOT NULL ," + // 2: billid
                "\"ITEM\" TEXT," + // 3: item
                "\"ITEMCONTENT\" TEXT);"); // 4: itemcontent
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PATROL_CONTENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PatrolContent entity) {
        // A statement is reused across rows, so clearing first stops a null field from keeping the
        // previous entity's value; a skipped bind leaves that parameter NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes start at 1, one above the ordinal; with a null id nothing is bound, and
            // inserting NULL into _id lets AUTOINCREMENT choose the key.
            stmt.bindLong(1, id);
        }
 
        Long patrolId = entity.getPatrolId();
        if (patrolId != null) {
            stmt.bindLong(2, patrolId);
        }
        // billid is primitive, so it is bound on every call, matching its NOT NULL column.
        stmt.bindLong(3, entity.getBillid());
 
        String item = entity.getItem();
        if (item != null) {
            stmt.bindString(4, item);
        }
 
        String itemcontent = entity.getItemcontent();
        if (itemcontent != null) {
            stmt.bindString(5, itemcontent);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PatrolContent entity) {
        // Wraps the raw SQLite statement so both bind paths share the one mapping above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so rows that carry other
        // columns first still read correctly; column 0 here is _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PatrolContent readEntity(Cursor cursor, int offset) {
        PatrolContent entity = new PatrolContent( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // patrolId
            cursor.getLong(offset + 2), // billid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // item
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // itemcontent
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PatrolContent entity, int offset) {
        // Refills an existing object in place, with the same offsets and null checks that the
        // constructor path uses.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPatrolId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setBillid(cursor.getLong(offset + 2));
        entity.setItem(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setItemcontent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PatrolContent entity, long rowId) {
        // The SQLite row id becomes the entity's id, so a later update or delete of the same
        // object finds its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PatrolContent entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PatrolContent entity) {
        // A null id marks an entity that has not been inserted; greenDAO's save uses this to
        // choose between update and insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "content" to-many relationship of Patrol. */
    public List<PatrolContent> _queryPatrol_Content(Long patrolId) {
        // The lock covers only the one-time build, so two threads cannot both build and store the
        // query.
        synchronized (this) {
            if (patrol_ContentQuery == null) {
                QueryBuilder<PatrolContent> queryBuilder = queryBuilder();
                // eq(null) leaves a placeholder whose value is supplied per call through
                // setParameter.
                queryBuilder.where(Properties.PatrolId.eq(null));
                patrol_ContentQuery = queryBuilder.build();
            }
        }
        Query<PatrolContent> query = patrol_ContentQuery.forCurrentThread();
        // Parameter 0 is that placeholder; the thread's copy is changed, so other threads' calls
        // keep their own patrol id.
        query.setParameter(0, patrolId);
        return query.list();
    }

}
