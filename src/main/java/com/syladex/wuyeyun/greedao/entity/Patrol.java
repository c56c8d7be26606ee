/*
 * Persists one downloaded inspection bill together with its inspection items, which are
 * PatrolContent rows whose patrolId holds this row's local id. The item list reaches the object in
 * one of two ways: a parser calls setContent with the items from the server response, or a row
 * loaded through greenDAO gets __setDaoSession and its first getContent call queries the items by
 * id and caches them. Once content is non-null it is not loaded again unless setContent(null)
 * clears it, so items written to the database later are not seen by this instance.
 */
package com.syladex.wuyeyun.greedao.entity;

import com.syladex.wuyeyun.greedao.dao.DaoSession;
import com.syladex.wuyeyun.greedao.dao.PatrolContentDao;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

import java.util.Date;
import java.util.List;

/**
 * 巡查表 PATROL: 巡检接口(GetInspectionList)下载的巡检单，离线保存、编辑后再上传。
 * userid、iptype、isDraft 在本地设置; 同一用户同一物业下 billid 唯一。
 */
@Entity
public class Patrol {

    /**
     * Left null before insert so that greenDAO assigns the id. PatrolContent rows can only point
     * at this bill after that.
     */
    @Id(autoincrement = true)
    private Long id;                //本地主键
    /**
     * A lookup by billid alone can match bills belonging to other users or properties, since
     * billid is unique only together with userid and iptype.
     */
    private long billid;            //巡检单id
    private long userid;            //所属用户编码
    private long iptype;            //所属物业id
    /**
     * Stored as a String code, so checks compare with equals("1") and the like, not numbers.
     */
    private String isDraft;         //状态 "0" 已下载 "1" 已编辑待上传 "2" 已上传
    private String name;            //巡检名称(设备名称)
    private String inspecttype;     //巡检类别
    private String address;         //设备位置
    private long addressid;         //设备位置id(二维码内容)
    private String executor;        //执行人
    private Date startdate;         //巡检开始时间
    private Date enddate;           //巡检结束时间
    private String applicant;       //"0" 按时巡检 "2" 逾期巡检
    private String state;           //巡检结果 "1" 正常 "0" 异常
    private String explain;         //完成说明
    private String releasetime;     //完成时间
    /**
     * image1 and image2 are public, unlike the other fields, so they can be read or written
     * without the accessors.
     */
    public String image1;           //图片1 本地路径
    public String image2;           //图片2 本地路径

    /**
     * Not a column. greenDAO fills it through the to-many relation keyed by
     * PatrolContent.patrolId.
     */
    @ToMany(referencedJoinProperty = "patrolId")
    private List<PatrolContent> content;    //巡查内容

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * Takes every persisted value but not content or the session, so an instance built here has no
     * items until setContent is called or an attached getContent loads them.
     */
    public Patrol(Long id, long billid, long userid, long iptype, String isDraft, String name,
                  String inspecttype, String address, long addressid, String executor, Date startdate,
                  Date enddate, String applicant, String state, String explain, String releasetime,
                  String image1, String image2) {
        this.id = id;
        this.billid = billid;
        this.userid = userid;
        this.iptype = iptype;
        this.isDraft = isDraft;
        this.name = name;
        this.inspecttype = inspecttype;
        this.address = address;
        this.addressid = addressid;
        this.executor = executor;
        this.startdate = startdate;
        this.enddate = enddate;
        this.applicant = applicant;
        this.state = state;
        this.explain = explain;
        this.releasetime = releasetime;
        this.image1 = image1;
        this.image2 = image2;
    }

    /**
     * Creates an empty instance for callers that fill the fields through setters.
     */
    public Patrol() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getBillid() {
        return this.billid;
    }

    public void setBillid(long billid) {
        this.billid = billid;
    }

    public long getUserid() {
        return this.userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public long getIptype() {
        return this.iptype;
    }

    public void setIptype(long iptype) {
        this.iptype = iptype;
    }

    public String getIsDraft() {
        return this.isDraft;
    }

    public void setIsDraft(String isDraft) {
        this.isDraft = isDraft;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInspecttype() {
        return this.inspecttype;
    }

    public void setInspecttype(String inspecttype) {
        this.inspecttype = inspecttype;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getAddressid() {
        return this.addressid;
    }

    public void setAddressid(long addressid) {
        this.addressid = addressid;
    }

    public String getExecutor() {
        return this.executor;
    }

    public void setExecutor(String executor) {
        this.executor = executor;
    }

    public Date getStartdate() {
        return this.startdate;
    }

    public void setStartdate(Date startdate) {
        this.startdate = startdate;
    }

    public Date getEnddate() {
        return this.enddate;
    }

    public void setEnddate(Date enddate) {
        this.enddate = enddate;
    }

    public String getApplicant() {
        return this.applicant;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getExplain() {
        return this.explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getReleasetime() {
        return this.releasetime;
    }

    public void setReleasetime(String releasetime) {
        this.releasetime = releasetime;
    }

    public String getImage1() {
        return this.image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getImage2() {
        return this.image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     * 从接口解析出的巡检单 content 已由 setContent 填好; 从数据库读出的按 PATROL_ID 查询。
     */
    public List<PatrolContent> getContent() {
        // Only the first call, or a call after content was cleared, goes to the database.
        if (content == null) {
            final DaoSession daoSession = this.daoSession;
            // An object made with new or by a parser has no session, so calling getContent before
            // setContent throws instead of returning an empty list.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PatrolContentDao targetDao = daoSession.getPatrolContentDao();
            // The query runs outside the lock. If two threads race, both may query, but only the
            // first result is kept.
            List<PatrolContent> contentNew = targetDao._queryPatrol_Content(id);
            synchronized (this) {
                // Checked again under the lock so that a list set in the meantime is not replaced.
                if (content == null) {
                    content = contentNew;
                }
            }
        }
        // Returns the cached list itself. Adding or removing items changes only memory, not
        // PATROL_CONTENT.
        return content;
    }

    /** 供 fastjson 解析接口返回的巡查内容 */
    public void setContent(List<PatrolContent> content) {
        // Passing null makes the next getContent call query the database again.
        this.content = content;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
