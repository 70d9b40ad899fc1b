/*
 * Static save, list and delete helpers for Records rows, all sharing one database session.
 */
package com.oblatia.moon.comm.utils;

import com.oblatia.moon.App;
import com.oblatia.moon.comm.db.entity.Records;
import com.oblatia.moon.comm.db.entity.dao.DaoSession;
import com.oblatia.moon.comm.db.entity.dao.RecordsDao;

import java.util.List;

public class DBUtil {
    /**
     * Read once when the class loads, so App's session must exist before this class is first
     * touched.
     */
    public static DaoSession daoSession= App.getDaoSession();
    public static void insertOrUpdate(Records records){
        // A non-null id is taken to mean an existing row, which is updated; a null id inserts a
        // new row.
        if(records.getId()!=null){
            daoSession.update(records);
        }else{
            if(daoSession.insert(records)>0){
                System.out.println("============插入成功");
            }else{
                System.out.println("============插入失败");
            }
        }
    }
    public static List<Records> findAll(){
        return daoSession.queryBuilder(Records.class).orderAsc(RecordsDao.Properties.Modify).list();
    }
    public static void del(Long id){
        daoSession.queryBuilder(Records.class).where(RecordsDao.Properties.Id.eq(id)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }
}
