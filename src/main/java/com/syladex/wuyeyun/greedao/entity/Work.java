/*
 * Stores one home-screen function entry per row: its badge count, whether it is shown, and its
 * place within a category. The id is chosen by the app rather than generated, so each entry keeps
 * a fixed id that other code can index by.
 */
package com.syladex.wuyeyun.greedao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 功能表 WORK: 首页功能入口。id(1..17)对应 AppConst.mTitle / mImage 的下标加一，
 * 只在本地保存，记录消息数、是否显示、分类内排序。
 */
@Entity
public class Work {

    /**
     * No autoincrement, so the caller sets id before insert. Inserting with null would let SQLite
     * pick a row id that matches no function.
     */
    @Id
    private Long id;            //功能id
    private int type;           //消息类型，updateWorkMessage 按它查找
    private int message;        //消息(角标)数量
    private String remark;      //备注
    /**
     * An int flag, not a boolean, compared against 1.
     */
    private int isVisible;      //是否在首页显示 1 显示 0 隐藏
    /**
     * Counts from 1 inside each category, so entries in different categories can share the same
     * sort value.
     */
    private int sort;           //分类内排序，从1开始
    private int category;       //分类 1 常用 2 工作 3 @我

    public Work(Long id, int type, int message, String remark, int isVisible, int sort,
                int category) {
        this.id = id;
        this.type = type;
        this.message = message;
        this.remark = remark;
        this.isVisible = isVisible;
        this.sort = sort;
        this.category = category;
    }

    public Work() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMessage() {
        return this.message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getIsVisible() {
        return this.isVisible;
    }

    public void setIsVisible(int isVisible) {
        this.isVisible = isVisible;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getCategory() {
        return this.category;
    }

    public void setCategory(int category) {
        this.category = category;
    }
}
