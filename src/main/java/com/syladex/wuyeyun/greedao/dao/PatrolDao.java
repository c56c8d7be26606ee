/*
 * Maps Patrol objects to rows of the 18-column PATROL table for greenDAO's AbstractDao, which
 * calls bindValues on insert and update, readKey and readEntity when loading, and
 * updateKeyAfterInsert after an insert. Each column appears in four places that must agree: the
 * Properties ordinal, the CREATE TABLE text, the bind index (ordinal plus one) and the cursor
 * offset. Primitive long fields map to NOT NULL INTEGER columns, java.util.Date fields to nullable
 * INTEGER millisecond values, and the other fields to nullable TEXT. When the DAO is built with a
 * session, it hands that session to each entity it attaches.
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

import com.syladex.wuyeyun.greedao.entity.Patrol;

// Written by hand in the form greenDAO 3.2.2 generates (the greenDAO Gradle plugin is not used here);
// the SQLiteStatement binding hands on to the DatabaseStatement one through greenDAO's wrapper.
/** 
 * DAO for table "PATROL".
*/
public class PatrolDao extends AbstractDao<Patrol, Long> {

    public static final String TABLENAME = "PATROL";

    /**
     * Properties of entity Patrol.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 17 are the cursor offsets used below; Id is the only key column and is
         * stored under SQLite's _id name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Billid = new Property(1, long.class, "billid", false, "BILLID");
        public final static Property Userid = new Property(2, long.class, "userid", false, "USERID");
        public final static Property Iptype = new Property(3, long.class, "iptype", false, "IPTYPE");
        public final static Property IsDraft = new Property(4, String.class, "isDraft", false, "IS_DRAFT");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Inspecttype = new Property(6, String.class, "inspecttype", false, "INSPECTTYPE");
        public final static Property Address = new Property(7, String.class, "address", false, "ADDRESS");
        public final static Property Addressid = new Property(8, long.class, "addressid", false, "ADDRESSID");
        public final static Property Executor = new Property(9, String.class, "executor", false, "EXECUTOR");
        /**
         * Both Date properties are kept as epoch milliseconds in INTEGER columns, written with
         * getTime and read back with new Date.
         */
        public final static Property Startdate = new Property(10, java.util.Date.class, "startdate", false, "STARTDATE");
        public final static Property Enddate = new Property(11, java.util.Date.class, "enddate", false, "ENDDATE");
        public final static Property Applicant = new Property(12, String.class, "applicant", false, "APPLICANT");
        public final static Property State = new Property(13, String.class, "state", false, "STATE");
        public final static Property Explain = new Property(14, String.class, "explain", false, "EXPLAIN");
        public final static Property Releasetime = new Property(15, String.class, "releasetime", false, "RELEASETIME");
        public final static Property Image1 = new Property(16, String.class, "image1", false, "IMAGE1");
        public final static Property Image2 = new Property(17, String.class, "image2", false, "IMAGE2");
    }

    /**
     * Stays null when the single-argument constructor is used, and attachEntity then passes null
     * to each entity.
     */
    private DaoSession daoSession;


    public PatrolDao(DaoConfig config) {
        super(config);
    }
    
    public PatrolDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "PATROL", which
        // does nothing when the table exists; for false, that case is an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PATROL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BILLID\" INTEGER NOT NULL ," + // 1: billid
                "\"USERID\" INTEGER NOT NULL ," + // 2: userid
                "\"IPTYPE\" INTEGER NOT NULL ," + // 3: iptype
                "\"IS_DRAFT\" TEXT," + // 4: isDraft
                "\"NAME\" TEXT," + // 5: name
                "\"INSPECTTYPE\" TEXT," + // 6: inspecttype
                "\"ADDRESS\" TEXT," + // 7: address
                "\"ADDRESSID\" INTEGER NOT NULL ," + // 8: addressid
                "\"EXECUTOR\" TEXT," + // 9: executor
                "\"STARTDATE\" INTEGER," + // 10: startdate
                "\"ENDDATE\" INTEGER," + // 11: enddate
                "\"APPLICANT\" TEXT," + // 12: applicant
                "\"STATE\" TEXT," + // 13: state
                "\"EXPLAIN\" TEXT," + // 14: explain
                "\"RELEASETIME\" TEXT," + // 15: releasetime
                "\"IMAGE1\" TEXT," + // 16: image1
                "\"IMAGE2\" TEXT);"); // 17: image2
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this is DROP TABLE "PATROL", which fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PATROL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Patrol entity) {
        // The statement is reused from row to row, so clearing stops a null field here from
        // keeping the last entity's value; an unbound parameter is written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // With a null id nothing is bound, and inserting NULL into _id lets AUTOINCREMENT pick
            // the next key.
            stmt.bindLong(1, id);
        }
        // The three primitive fields are bound on every call, matching their NOT NULL columns;
        // indexes run one above the ordinals, so billid at ordinal 1 uses index 2.
        stmt.bindLong(2, entity.getBillid());
        stmt.bindLong(3, entity.getUserid());
        stmt.bindLong(4, entity.getIptype());
 
        String isDraft = entity.getIsDraft();
        if (isDraft != null) {
            stmt.bindString(5, isDraft);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String inspecttype = entity.getInspecttype();
        if (inspecttype != null) {
            stmt.bindString(7, inspecttype);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }
        // addressid sits between address and executor at ordinal 8, so it takes index 9; moving a
        // column means renumbering every later index here and every later offset in both
        // readEntity methods.
        stmt.bindLong(9, entity.getAddressid());
 
        String executor = entity.getExecutor();
        if (executor != null) {
            stmt.bindString(10, executor);
        }
 
        java.util.Date startdate = entity.getStartdate();
        if (startdate != null) {
            // getTime gives milliseconds since the epoch, so a Date two seconds after the epoch is
            // stored as 2000.
            stmt.bindLong(11, startdate.getTime());
        }
 
        java.util.Date enddate = entity.getEnddate();
        if (enddate != null) {
            stmt.bindLong(12, enddate.getTime());
        }
 
        String applicant = entity.getApplicant();
        if (applicant != null) {
            stmt.bindString(13, applicant);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(14, state);
        }
 
        String explain = entity.getExplain();
        if (explain != null) {
            stmt.bindString(15, explain);
        }
 
        String releasetime = entity.getReleasetime();
        if (releasetime != null) {
            stmt.bindString(16, releasetime);
        }
 
        String image1 = entity.getImage1();
        if (image1 != null) {
            stmt.bindString(17, image1);
        }
 
        String image2 = entity.getImage2();
        if (image2 != null) {
            stmt.bindString(18, image2);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Patrol entity) {
        // Wraps the raw SQLite statement so both bind paths share the one mapping above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * Called by the base class for entities it loads or inserts; after the base bookkeeping, each
     * entity receives this DAO's session.
     */
    @Override
    protected final void attachEntity(Patrol entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so rows that carry other
        // columns first still read correctly; column 0 is _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Patrol readEntity(Cursor cursor, int offset) {
        // Arguments follow the ordinal order; NOT NULL columns are read straight with getLong,
        // while nullable ones are checked with isNull first because getLong returns a primitive
        // and cannot give null.
        Patrol entity = new Patrol( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // billid
            cursor.getLong(offset + 2), // userid
            cursor.getLong(offset + 3), // iptype
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // isDraft
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // inspecttype
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // address
            cursor.getLong(offset + 8), // addressid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // executor
            cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)), // startdate
            cursor.isNull(offset + 11) ? null : new java.util.Date(cursor.getLong(offset + 11)), // enddate
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // applicant
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // state
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // explain
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // releasetime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // image1
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // image2
        );
        // A new object is returned on each call; the three-argument readEntity below fills an
        // existing one instead.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Patrol entity, int offset) {
        // Refills an existing object in place, with the same offsets and null checks as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBillid(cursor.getLong(offset + 1));
        entity.setUserid(cursor.getLong(offset + 2));
        entity.setIptype(cursor.getLong(offset + 3));
        entity.setIsDraft(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setInspecttype(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAddressid(cursor.getLong(offset + 8));
        entity.setExecutor(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // A NULL date column stays null instead of becoming new Date(0), which would read as the
        // epoch itself.
        entity.setStartdate(cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)));
        entity.setEnddate(cursor.isNull(offset + 11) ? null : new java.util.Date(cursor.getLong(offset + 11)));
        entity.setApplicant(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setState(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setExplain(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setReleasetime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setImage1(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setImage2(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Patrol entity, long rowId) {
        // The SQLite row id becomes the entity's id, so a later update or delete of the same
        // object finds its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Patrol entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Patrol entity) {
        // A null id marks an entity that has not been inserted; greenDAO's save uses this to
        // choose between update and insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets the base class run UPDATE statements for this entity as well as inserts and
        // deletes.
        return true;
    }
    
}
