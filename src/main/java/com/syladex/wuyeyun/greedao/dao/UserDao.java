/*
 * Maps User objects to rows of the 12-column USER table for greenDAO's AbstractDao, which calls
 * bindValues when writing, readKey and readEntity when loading, and updateKeyAfterInsert after an
 * insert. A column's Properties ordinal, its place in CREATE TABLE, its bind index (ordinal plus
 * one) and its cursor offset must match. userid and iptype are primitive long and so NOT NULL,
 * updateTime is a Date kept as epoch milliseconds, and the other fields are nullable TEXT. The
 * session passed to the constructor goes only to the base class, since this DAO keeps no field for
 * it.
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

import com.syladex.wuyeyun.greedao.entity.User;

// Written by hand in the form greenDAO 3.2.2 generates (the greenDAO Gradle plugin is not used here);
// the SQLiteStatement binding hands on to the DatabaseStatement one through greenDAO's wrapper.
/** 
 * DAO for table "USER".
*/
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 11 are the cursor offsets used below; Id is the only key column and is
         * stored under SQLite's _id name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Userid = new Property(1, long.class, "userid", false, "USERID");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property Dept = new Property(3, String.class, "dept", false, "DEPT");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property Buildid = new Property(5, String.class, "buildid", false, "BUILDID");
        public final static Property Build = new Property(6, String.class, "build", false, "BUILD");
        public final static Property Iptype = new Property(7, long.class, "iptype", false, "IPTYPE");
        public final static Property IsLogin = new Property(8, String.class, "isLogin", false, "IS_LOGIN");
        public final static Property LoginUsername = new Property(9, String.class, "loginUsername", false, "LOGIN_USERNAME");
        public final static Property LoginPassword = new Property(10, String.class, "loginPassword", false, "LOGIN_PASSWORD");
        /**
         * The Date is kept as epoch milliseconds in an INTEGER column, written with getTime and
         * read back with new Date.
         */
        public final static Property UpdateTime = new Property(11, java.util.Date.class, "updateTime", false, "UPDATE_TIME");
    }


    public UserDao(DaoConfig config) {
        super(config);
    }
    
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "USER" and does
        // nothing if the table exists; for false, an existing table makes it fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USERID\" INTEGER NOT NULL ," + // 1: userid
                "\"USERNAME\" TEXT," + // 2: username
                "\"DEPT\" TEXT," + // 3: dept
                "\"PHONE\" TEXT," + // 4: phone
                "\"BUILDID\" TEXT," + // 5: buildid
                "\"BUILD\" TEXT," + // 6: build
                "\"IPTYPE\" INTEGER NOT NULL ," + // 7: iptype
                "\"IS_LOGIN\" TEXT," + // 8: isLogin
                "\"LOGIN_USERNAME\" TEXT," + // 9: loginUsername
                "\"LOGIN_PASSWORD\" TEXT," + // 10: loginPassword
                "\"UPDATE_TIME\" INTEGER);"); // 11: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this is DROP TABLE "USER", which fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // The statement is reused across rows, so clearing stops a null field here from keeping
        // the previous entity's value; an unbound parameter is written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // With a null id nothing is bound, and inserting NULL into _id lets AUTOINCREMENT pick
            // the next key.
            stmt.bindLong(1, id);
        }
        // userid is primitive and bound on every call; ordinal 1 gives bind index 2.
        stmt.bindLong(2, entity.getUserid());
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
 
        String dept = entity.getDept();
        if (dept != null) {
            stmt.bindString(4, dept);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String buildid = entity.getBuildid();
        if (buildid != null) {
            stmt.bindString(6, buildid);
        }
 
        String build = entity.getBuild();
        if (build != null) {
            stmt.bindString(7, build);
        }
        // iptype at ordinal 7 takes index 8 and is always bound, while the five text fields before
        // it are bound only when they are not null.
        stmt.bindLong(8, entity.getIptype());
 
        String isLogin = entity.getIsLogin();
        if (isLogin != null) {
            stmt.bindString(9, isLogin);
        }
 
        String loginUsername = entity.getLoginUsername();
        if (loginUsername != null) {
            stmt.bindString(10, loginUsername);
        }
 
        String loginPassword = entity.getLoginPassword();
        if (loginPassword != null) {
            stmt.bindString(11, loginPassword);
        }
 
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            // getTime gives milliseconds since the epoch, so a Date five seconds after the epoch
            // is stored as 5000.
            stmt.bindLong(12, updateTime.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Wraps the raw SQLite statement so both bind paths share the one mapping above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so rows that carry other
        // columns first still read correctly; column 0 is _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Arguments follow the ordinal order; the two NOT NULL columns are read straight with
        // getLong, and nullable ones are checked with isNull first because getLong cannot return
        // null.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // userid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dept
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // buildid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // build
            cursor.getLong(offset + 7), // iptype
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // isLogin
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // loginUsername
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // loginPassword
            cursor.isNull(offset + 11) ? null : new java.util.Date(cursor.getLong(offset + 11)) // updateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Refills an existing object in place, with the same offsets and null checks as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserid(cursor.getLong(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDept(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBuildid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBuild(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIptype(cursor.getLong(offset + 7));
        entity.setIsLogin(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLoginUsername(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLoginPassword(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // A NULL UPDATE_TIME stays null instead of becoming new Date(0), which would read as the
        // epoch itself.
        entity.setUpdateTime(cursor.isNull(offset + 11) ? null : new java.util.Date(cursor.getLong(offset + 11)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // The SQLite row id becomes the entity's id, so a later update or delete of the same
        // object finds its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(User entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // A null id marks a user that has not been inserted; greenDAO's save uses this to choose
        // between update and insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets the base class run UPDATE statements for this entity as well as inserts and
        // deletes.
        return true;
    }
    
}
