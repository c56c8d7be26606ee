/*
 * Reads and writes Patrol rows and their PatrolContent rows through greenDAO. Almost every query
 * is scoped to the logged-in user's userid and the current MyApplication.IPID. The listing queries
 * filter on the IsDraft string state and split patrols by how Startdate and Enddate compare with
 * the current time. isUploadData, getUploadList and updateAllByIsDraft work on rows whose state is
 * "1". The DAOs are fetched once when the class loads, so MyApplication and its DaoSession must
 * exist before any method here runs, and the scoped queries also need loginUser set.
 */
package com.syladex.wuyeyun.greedao.controller;

import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.greedao.dao.PatrolContentDao;
import com.syladex.wuyeyun.greedao.dao.PatrolDao;
import com.syladex.wuyeyun.greedao.entity.Patrol;
import com.syladex.wuyeyun.greedao.entity.PatrolContent;

import java.util.Date;
import java.util.List;

/*
* 对巡查表和巡查内容表进行操作
* */

public class DataPatrolController {
    private static PatrolDao mPatrolDao = MyApplication.getInstance().getDaoSession().getPatrolDao();
    private static PatrolContentDao mPatrolContentDao = MyApplication.getInstance().getDaoSession().getPatrolContentDao();

    /**
     * Copies the parent's billid onto the content and links the entity before insertOrReplace, so
     * the row is attached to that patrol; returns the row id.
     */
    public static long insertPatrolContent(Patrol patrol, PatrolContent patrolContent) {
        patrolContent.setBillid(patrol.getBillid());
        patrolContent.setPatrol(patrol);
        return mPatrolContentDao.insertOrReplace(patrolContent);

    }

    public static long insertPatrol(Patrol patrol) {
        // unique() yields null when nothing matches and throws DaoException when more than one row
        // has this billid, userid and iptype.
        Patrol oldPatrol = mPatrolDao.queryBuilder()
                .where(PatrolDao.Properties.Billid.eq(patrol.getBillid()))
                .where(PatrolDao.Properties.Userid.eq(patrol.getUserid()))
                .where(PatrolDao.Properties.Iptype.eq(patrol.getIptype()))
                .unique();
        //  当表中没有该数据就添加 否者就不再重复添加数据
        if (oldPatrol != null) {
            // 0 tells the caller nothing was inserted, as opposed to the row id insertOrReplace
            // returns.
            return 0L;//避免重复插入
        }
        return mPatrolDao.insertOrReplace(patrol);
    }

    public static List<PatrolContent> SearchPatrolContent(Patrol patrol) {
        // Uses the entity's to-many relation, so the patrol must have been loaded through the DAO
        // session.
        return patrol.getContent();
    }

    public static List<Patrol> SearchPatrol(int page, int limit, String state) {
        Date nowDate = new Date();
        // page is zero-based: page 2 with limit 10 skips 20 rows and returns rows 21 to 30 by
        // ascending Startdate. listLazy loads each entity from the cursor when it is first
        // accessed.
        List<Patrol> list = mPatrolDao.queryBuilder()
//                根据用户id查找
                .where(PatrolDao.Properties.Userid.eq(MyApplication.loginUser.userid))
//                根据用户所在物业id查找
                .where(PatrolDao.Properties.Iptype.eq(MyApplication.IPID))
                .where(PatrolDao.Properties.IsDraft.eq(state))
//                分页偏移
                .offset(page * limit)
//                每页数量
                .limit(limit)
//                按巡查开始时间递增排序
                .orderAsc(PatrolDao.Properties.Startdate)
//                获取结果
                .listLazy();
        return list;
    }

    public static List<Patrol> SelectByStartDate(int page, int limit, String state) {
//        比较时间大小
        Date nowDate = new Date();
        // Keeps patrols whose Enddate is strictly after now, including ones not yet started. An
        // Enddate exactly equal to now is excluded both here and in SelectByEnddatetime.
        List<Patrol> list = mPatrolDao.queryBuilder()
//                根据用户id查找
                .where(PatrolDao.Properties.Userid.eq(MyApplication.loginUser.userid))
//                根据用户所在物业id查找
                .where(PatrolDao.Properties.Iptype.eq(MyApplication.IPID))
                .where(PatrolDao.Properties.IsDraft.eq(state))
//                还没到结束时间
                .where(PatrolDao.Properties.Enddate.gt(nowDate.getTime()))   //结束时间大于当前时间
//                分页偏移
                .offset(page * limit)
//                每页数量
                .limit(limit)
//                按巡查开始时间递增排序
                .orderAsc(PatrolDao.Properties.Startdate)
//                获取结果
                .listLazy();
        return list;
    }


    public static List<Patrol> SelectByEnddatetime(int page, int limit, String state) {
//        比较时间大小
        Date nowDate = new Date();
        // Finished patrols, with Enddate strictly before now, paged like SearchPatrol. There is no
        // orderAsc, so the row order is whatever the database returns.
        List<Patrol> list = mPatrolDao.queryBuilder()
//                根据用户id查找
                .where(PatrolDao.Properties.Userid.eq(MyApplication.loginUser.userid))
//                根据用户所在物业id查找
                .where(PatrolDao.Properties.Iptype.eq(MyApplication.IPID))
                .where(PatrolDao.Properties.IsDraft.eq(state))
//                已过巡查结束时间
                .where(PatrolDao.Properties.Enddate.lt(nowDate.getTime()))   //结束时间小于当前时间
//                分页偏移
                .offset(page * limit)
//                每页数量
                .limit(limit)
//                获取结果
                .listLazy();
        return list;
    }

    public static List<Patrol> SelectByAddressid(long addressid, String state) {
//        比较时间大小
        Date nowDate = new Date();
        // Patrols running right now at one address: started strictly before now and ending at or
        // after now. No offset or limit is applied, so every match comes back.
        List<Patrol> list = mPatrolDao.queryBuilder()
//                根据用户id查找
                .where(PatrolDao.Properties.Userid.eq(MyApplication.loginUser.userid))
//                根据用户所在物业id查找
                .where(PatrolDao.Properties.Iptype.eq(MyApplication.IPID))
                .where(PatrolDao.Properties.IsDraft.eq(state))
//                已经到巡查时间，但没到结束时间
                .where(PatrolDao.Properties.Startdate.lt(nowDate.getTime()))  //开始时间小于当前时间
                .where(PatrolDao.Properties.Enddate.ge(nowDate.getTime()))   //结束时间大于等于当前时间
                .where(PatrolDao.Properties.Addressid.eq(addressid))
//                按巡查开始时间递增排序
                .orderAsc(PatrolDao.Properties.Startdate)
//                获取结果
                .listLazy();
        return list;
    }

    public static Patrol getPatrolByBillid(long Billid) {
        // Returns null if this user and property have no patrol with the billid; more than one
        // match makes unique() throw.
        Patrol patrol = mPatrolDao.queryBuilder()
                .where(PatrolDao.Properties.Userid.eq(MyApplication.loginUser.userid))
//                根据用户所在物业id查找
                .where(PatrolDao.Properties.Iptype.eq(MyApplication.IPID))
                .where(PatrolDao.Properties.Billid.eq(Billid))
                .unique();
        return patrol;
    }

    public static long isUploadData() {
        // Same filter as getUploadList, so this count equals the size of that list.
        long count = mPatrolDao.queryBuilder()
                .where(PatrolDao.Properties.Userid.eq(MyApplication.loginUser.userid))
                .where(PatrolDao.Properties.Iptype.eq(MyApplication.IPID))
                .where(PatrolDao.Properties.IsDraft.eq("1"))
                .count();
        return count;
    }

    public static List<Patrol> getUploadList() {
        List<Patrol> list = mPatrolDao.queryBuilder()
                .where(PatrolDao.Properties.Userid.eq(MyApplication.loginUser.userid))
                .where(PatrolDao.Properties.Iptype.eq(MyApplication.IPID))
                .where(PatrolDao.Properties.IsDraft.eq("1"))
                .list();
        return list;
    }

//  按主键删除对应的巡查数据
    public static void deletePatrol(long id) {
        // Deletes only the PATROL row with this primary key; this call issues no delete on
        // PatrolContent.
        mPatrolDao.deleteByKey(id);
    }

    public static void correctSportInfo(PatrolContent info) {
        // update writes every column of the row matched by the entity's primary key.
        mPatrolContentDao.update(info);
    }

    public static void updateAllByIsDraft() {
        // Moves every state "1" patrol of the current user and property to "2" in one statement.
        // It runs on the raw database rather than the DAO, so Patrol objects already held in
        // memory keep their old IsDraft.
        String sql = "update PATROL set IS_DRAFT = '2' where USERID = " + MyApplication.loginUser.userid + " and IPTYPE = " + MyApplication.IPID + " and IS_DRAFT = '1'";
        MyApplication.db.execSQL(sql);
    }

    public static void updateIsDraftById(Patrol patrol) {
        mPatrolDao.update(patrol);
    }

    public static void correctPatrol(Patrol info) {
        mPatrolDao.update(info);
    }

}
