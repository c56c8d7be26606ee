/*
 * Manages the Work table, whose entries are ordered by a sort value within each group. getWork
 * builds a fixed default set. initWork inserts only the ids not yet present, while replaceWork
 * overwrites those ids with the defaults. updateSort shifts the sort values of a whole range after
 * a drag, and updateWorkMessage sets the message on the row found by type.
 */
package com.syladex.wuyeyun.greedao.controller;

import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.greedao.dao.WorkDao;
import com.syladex.wuyeyun.greedao.entity.Work;

import java.util.ArrayList;
import java.util.List;

/*
对功能表Work进行操作
 */
public class DataWorkController {
    private static WorkDao mWorkDao = MyApplication.getInstance().getDaoSession().getWorkDao();

    public static long insertWork(Work work) {
        return mWorkDao.insertOrReplace(work);
    }

    /**
     * Skips any work whose id already exists, so existing rows keep their stored values, including
     * changed sort or message.
     */
    public static void insertWork(List<Work> list) {
        for (Work work : list) {
            if (null == findWorkById(work)) insertWork(work);
        }
    }

    public static Work findWorkById(Work works) {
        Work work = mWorkDao.queryBuilder()
                .where(WorkDao.Properties.Id.eq(works.getId()))
                .unique();
        return work;
    }

    public static List<Work> findWork() {
        List<Work> works = mWorkDao.queryBuilder()
                .list();
        return works;
    }

    public static List<Work> findWorkCategory(int category) {
        List<Work> works = mWorkDao.queryBuilder()
                .where(WorkDao.Properties.Category.eq(category))
                .orderAsc(WorkDao.Properties.Sort)
                .list();
        return works;
    }

    public static List<Work> findWorkCategoryVisible(int category) {
        List<Work> works = mWorkDao.queryBuilder()
                .where(WorkDao.Properties.Category.eq(category))
                .where(WorkDao.Properties.IsVisible.eq(1))
                .orderAsc(WorkDao.Properties.Sort)
                .list();
        return works;
    }

    public static void updateWorkMessage(int type, int message) {
        // Expects exactly one row with this type. If there is none, work is null and setMessage
        // throws NullPointerException; two or more make unique() throw DaoException.
        Work work = mWorkDao.queryBuilder()
                .where(WorkDao.Properties.Type.eq(type))
                .unique();
        work.setMessage(message);
        updateWork(work);
    }

    public static void updateWork(Work work) {
        mWorkDao.update(work);
    }

    /*
    只插入表中还没有的默认数据
     */
    public static void initWork() {
        List<Work> works = getWork();
        for (Work work : works) {
            if (null == findWorkById(work)) insertWork(work);
        }
    }

    /*
       删除旧的，直接覆盖新的。排序是根据新的排序
         */
    public static void replaceWork() {
        List<Work> works = getWork();
        for (Work work : works) {
            // insertOrReplace by id resets ids 1 to 17 to their default values, including sort;
            // rows with other ids are left as they are.
            insertWork(work);
        }
    }

    /*
    更新所拖拽后涉及到排序的数据
     */
    public static void updateSort(int category, boolean isAddOrSub, int newSort, int oldSort) {
        List<Work> works;
        // Swapping makes newSort the lower bound for between, which includes both ends. Example:
        // newSort 2, oldSort 5 and isAddOrSub true turn sorts 2, 3, 4, 5 of that category into 3,
        // 4, 5, 6; false would turn them into 1, 2, 3, 4.
        if (newSort > oldSort) {
            int temp;
            temp = oldSort;
            oldSort = newSort;
            newSort = temp;
        }
        works = mWorkDao.queryBuilder().where(WorkDao.Properties.Sort.between(newSort, oldSort))
                .where(WorkDao.Properties.Category.eq(category))
                .list();
        if (null == works) return;
        for (Work w : works) {
            if (isAddOrSub) {
                w.setSort(w.getSort() + 1);
            } else {
                w.setSort(w.getSort() - 1);
            }
            updateWork(w);
        }
    }

    public static List<Work> getWork() {
        List<Work> works = new ArrayList<>();
        //每个分类的排序都从1开始
        int sort = 1;
        // The sixth argument is the running sort value and the last is the group it counts within.
        // Ids 1 to 4 get 1 to 4 in group 1, ids 5 to 15 get 1 to 11 in group 2, and ids 16 and 17
        // get 1 and 2 in group 3.
        works.add(new Work(new Long(1), 0, 0, "", 1, sort++, 1));
        works.add(new Work(new Long(2), 3, 0, "", 1, sort++, 1));
        works.add(new Work(new Long(3), 0, 0, "", 1, sort++, 1));
        works.add(new Work(new Long(4), 0, 0, "", 1, sort++, 1));
        sort = 1;
        works.add(new Work(new Long(5), 0, 0, "", 1, sort++, 2));
        works.add(new Work(new Long(6), 0, 0, "", 1, sort++, 2));
        works.add(new Work(new Long(7), 0, 0, "", 1, sort++, 2));
        works.add(new Work(new Long(8), 17, 0, "", 1, sort++, 2));
        works.add(new Work(new Long(9), 4, 0, "", 1, sort++, 2));
        works.add(new Work(new Long(10), 0, 0, "", 1, sort++, 2));
        works.add(new Work(new Long(11), 0, 0, "", 1, sort++, 2));
        works.add(new Work(new Long(12), 0, 0, "", 1, sort++, 2));
        works.add(new Work(new Long(13), 0, 0, "", 1, sort++, 2));
        works.add(new Work(new Long(14), 0, 0, "", 1, sort++, 2));
        works.add(new Work(new Long(15), 0, 0, "", 1, sort++, 2));
        sort = 1;
        works.add(new Work(new Long(16), 1, 0, "", 1, sort++, 3));
        works.add(new Work(new Long(17), 2, 0, "", 1, sort++, 3));

        return works;

    }
}
