/*
 * Holds one DAO per entity for a single session, and all of them share the master's database. The
 * constructor clones each DaoConfig from the master's map before giving it an identity scope, so
 * every session keeps its own entity cache. It then builds the DAOs and registers them by entity
 * class, which lets the base session's generic insert, load and delete calls find the right DAO.
 */
package com.syladex.wuyeyun.greedao.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.syladex.wuyeyun.greedao.entity.Patrol;
import com.syladex.wuyeyun.greedao.entity.PatrolContent;
import com.syladex.wuyeyun.greedao.entity.User;
import com.syladex.wuyeyun.greedao.entity.Work;

// Written by hand in the form greenDAO 3.2.2 generates (the greenDAO Gradle plugin is not used here).

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig patrolDaoConfig;
    private final DaoConfig patrolContentDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig workDaoConfig;

    private final PatrolDao patrolDao;
    private final PatrolContentDao patrolContentDao;
    private final UserDao userDao;
    private final WorkDao workDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone leaves the master's config untouched for later sessions; if the map has no entry
        // for this DAO class, get returns null and this line throws.
        patrolDaoConfig = daoConfigMap.get(PatrolDao.class).clone();
        patrolDaoConfig.initIdentityScope(type);

        patrolContentDaoConfig = daoConfigMap.get(PatrolContentDao.class).clone();
        patrolContentDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        workDaoConfig = daoConfigMap.get(WorkDao.class).clone();
        workDaoConfig.initIdentityScope(type);

        // The DAOs are built only after all four configs have their scope, and each one receives
        // this session; PatrolDao keeps it to attach to its entities.
        patrolDao = new PatrolDao(patrolDaoConfig, this);
        patrolContentDao = new PatrolContentDao(patrolContentDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        workDao = new WorkDao(workDaoConfig, this);

        registerDao(Patrol.class, patrolDao);
        registerDao(PatrolContent.class, patrolContentDao);
        registerDao(User.class, userDao);
        registerDao(Work.class, workDao);
    }
    
    public PatrolDao getPatrolDao() {
        return patrolDao;
    }

    public PatrolContentDao getPatrolContentDao() {
        return patrolContentDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public WorkDao getWorkDao() {
        return workDao;
    }

}
