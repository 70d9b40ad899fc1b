/*
 * Builds the per-session DAO set: it copies the master's RecordsDao config, gives the copy the
 * requested identity scope, and registers a RecordsDao for Records.
 */
package com.oblatia.moon.comm.db.entity.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.oblatia.moon.comm.db.entity.Records;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps the identity scope per session instead of writing it into the config the
        // master shares across sessions.
        DaoConfig recordsDaoConfig = daoConfigMap.get(RecordsDao.class).clone();
        recordsDaoConfig.initIdentityScope(type);

        registerDao(Records.class, new RecordsDao(recordsDaoConfig, this));
    }

}
