/*
 * Persists one inspection item and links it to its Patrol through patrolId, the local key of the
 * parent row. The link is set either by assigning patrolId directly or through setPatrol, which
 * copies the parent's current id at the moment of the call.
 */
package com.syladex.wuyeyun.greedao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToOne;

/**
 * 巡查内容表 PATROL_CONTENT: 巡检单下的巡检项目，PATROL_ID 指向所属巡查(PATROL._id)。
 */
@Entity
public class PatrolContent {

    @Id(autoincrement = true)
    private Long id;                //本地主键
    /**
     * Null means the item is not tied to a saved Patrol. Patrol.getContent finds items only by
     * this value.
     */
    private Long patrolId;          //所属巡查的本地主键
    /**
     * Server bill id copied onto each item. It is not what links the item to its Patrol.
     */
    private long billid;            //巡检单id
    private String item;            //巡检项目
    private String itemcontent;     //项目内容

    @ToOne(joinProperty = "patrolId")
    private transient Patrol patrol;

    public PatrolContent(Long id, Long patrolId, long billid, String item, String itemcontent) {
        this.id = id;
        this.patrolId = patrolId;
        this.billid = billid;
        this.item = item;
        this.itemcontent = itemcontent;
    }

    public PatrolContent() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPatrolId() {
        return this.patrolId;
    }

    public void setPatrolId(Long patrolId) {
        this.patrolId = patrolId;
    }

    public long getBillid() {
        return this.billid;
    }

    public void setBillid(long billid) {
        this.billid = billid;
    }

    public String getItem() {
        return this.item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getItemcontent() {
        return this.itemcontent;
    }

    public void setItemcontent(String itemcontent) {
        this.itemcontent = itemcontent;
    }

    /** 设置所属巡查，同时写入外键 patrolId(巡查须已插入数据库、有主键) */
    public void setPatrol(Patrol patrol) {
        synchronized (this) {
            this.patrol = patrol;
            // A Patrol that has not been inserted still has a null id, so the item gets a null
            // patrolId. Both fields change together inside the lock.
            patrolId = patrol == null ? null : patrol.getId();
        }
    }
}
