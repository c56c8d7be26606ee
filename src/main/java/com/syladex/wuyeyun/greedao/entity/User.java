/*
 * Stores the profile returned at login together with local login data, one row per stored account.
 * Server fields such as userid and iptype identify the account to other tables, while isLogin and
 * updateTime are set only on the device to pick out and date the current account. Some fields are
 * public and others private, and all of them have accessors.
 */
package com.syladex.wuyeyun.greedao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.Date;

/**
 * 用户表 USER: 登录接口返回的用户信息，加上本地保存的登录账号、密码、物业和登录标记。
 * userid、username、buildid、build、phone、dept 来自服务器，其余字段只在本地使用。
 */
@Entity
public class User {

    /**
     * Local autoincrement key, separate from the server's userid. It is null before insert.
     */
    @Id(autoincrement = true)
    public Long id;                 //本地主键
    /**
     * Server user code. Patrol.userid holds this value, not the local id.
     */
    public long userid;             //用户编码
    public String username;         //用户名称
    private String dept;            //部门(职位)
    public String phone;            //电话
    /**
     * Comma-separated, so "3,8" names two buildings and splitting on "," gives one id per
     * building. build lists the names the same way.
     */
    public String buildid;          //负责楼宇id，逗号分隔
    public String build;            //负责楼宇名称，逗号分隔
    /**
     * Same kind of property id that Patrol.iptype holds.
     */
    private long iptype;            //所属物业id
    /**
     * A String flag, so "1".equals(isLogin) tests it and also handles null.
     */
    private String isLogin;         //是否当前登录账号 "1" 是 "0" 否
    private String loginUsername;   //登录账号
    private String loginPassword;   //登录密码
    /**
     * A java.util.Date, which greenDAO stores as milliseconds in an integer column.
     */
    private Date updateTime;        //最近登录时间

    /**
     * Parameters follow the field order. id is null for a row that has not been inserted.
     */
    public User(Long id, long userid, String username, String dept, String phone, String buildid,
                String build, long iptype, String isLogin, String loginUsername, String loginPassword,
                Date updateTime) {
        this.id = id;
        this.userid = userid;
        this.username = username;
        this.dept = dept;
        this.phone = phone;
        this.buildid = buildid;
        this.build = build;
        this.iptype = iptype;
        this.isLogin = isLogin;
        this.loginUsername = loginUsername;
        this.loginPassword = loginPassword;
        this.updateTime = updateTime;
    }

    public User() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserid() {
        return this.userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDept() {
        return this.dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBuildid() {
        return this.buildid;
    }

    public void setBuildid(String buildid) {
        this.buildid = buildid;
    }

    public String getBuild() {
        return this.build;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public long getIptype() {
        return this.iptype;
    }

    public void setIptype(long iptype) {
        this.iptype = iptype;
    }

    public String getIsLogin() {
        return this.isLogin;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }

    public String getLoginUsername() {
        return this.loginUsername;
    }

    public void setLoginUsername(String loginUsername) {
        this.loginUsername = loginUsername;
    }

    public String getLoginPassword() {
        return this.loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
