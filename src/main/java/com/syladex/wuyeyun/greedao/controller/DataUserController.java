/*
 * Stores and looks up User rows through a greenDAO UserDao fetched once at class load. Login state
 * lives in the IsLogin string column. updateAllByIsLogin clears every '1' to '0', and
 * findByIslogin("1") relies on at most one row keeping '1', since unique() throws when more than
 * one row matches.
 */
package com.syladex.wuyeyun.greedao.controller;

import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.greedao.dao.UserDao;
import com.syladex.wuyeyun.greedao.entity.User;

import java.util.List;

/*
对用户表User进行操作
 */
public class DataUserController {
    private static UserDao mUserDao = MyApplication.getInstance().getDaoSession().getUserDao();

    public static long insertUser(User user) {
        return mUserDao.insertOrReplace(user);
    }

    public static User findUserByIptypeAndUserid(User user) {
        User oldUser = mUserDao.queryBuilder()
                .where(UserDao.Properties.Iptype.eq(user.getIptype()))
                .where(UserDao.Properties.Userid.eq(user.getUserid()))
                .unique();
        return oldUser;
    }

    public static User findById(long id) {
        User user = mUserDao.queryBuilder()
                .where(UserDao.Properties.Id.eq(id))
                .unique();
        return user;
    }

    public static User findByIslogin(String isLogin) {
        // Returns null when no user has this flag value.
        User user = mUserDao.queryBuilder()
                .where(UserDao.Properties.IsLogin.eq(isLogin))
                .unique();
        return user;
    }

    public static void deleteByUser(User user) {
        mUserDao.delete(user);
    }

    public static List<User> selectUserList() {
        // Most recently updated users come first.
        List<User> userList = mUserDao.queryBuilder()
//                按更新时间递减排序
                .orderDesc(UserDao.Properties.UpdateTime)
                .list();
        return userList;
    }

    public static void updateUser(User user) {
        mUserDao.update(user);
    }

    public static void updateAllByIsLogin() {
        // Raw SQL bypasses the DAO, so User objects already loaded keep their old IsLogin value.
        String sql = "update USER set IS_LOGIN = '0' where IS_LOGIN = '1'";
        MyApplication.db.execSQL(sql);
    }
}
