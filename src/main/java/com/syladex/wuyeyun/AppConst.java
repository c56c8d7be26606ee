/*
 * Gathers app-wide constants: string keys, broadcast action names, JPush message keys, default
 * texts for network-error and empty-data views, request codes for activity results, and two arrays
 * of resource ids for the workbench. Several strings are plain static rather than final, so they
 * act as process-wide mutable state. MyApplication writes identification at startup; the others
 * keep their initial values until some caller assigns them.
 */
package com.syladex.wuyeyun;

public class AppConst {
    public static final String TAG = "wuyeyunhuiguan";
    public static final int DEBUGLEVEL = 7;
    /**
     * Keys from here to ISDRAFT are plain strings whose value equals the field name, so a sender
     * and a receiver stay matched by using the same constant.
     */
    public static final String BUILDNAME = "BUILDNAME";
    public static final String BUILDID = "BUILDID";
    public static final String BILLID = "BILLID";
    public static final String REGIONNAME = "REGIONNAME";
    public static final String REGIONID = "REGIONID";
    public static final String BUILD = "BUILD";
    public static final String ISSCAN = "ISSCAN";
    public static final String RECTIFICATIONLIST = "RECTIFICATIONLIST";
    public static final String REPAIRAREA = "REPAIRAREA";
    public static final String COMPLAINT = "COMPLAINT";
    public static final String VISITOR = "VISITOR";
    public static final String GOODSTRAFFIC = "GOODSTRAFFIC";
    public static final String STATE = "STATE";
    public static final String TASK = "TASK";
    public static final String TYPE = "TYPE";
    public static final String TYPENAME = "TYPENAME";
    public static final String ISDRAFT = "ISDRAFT";
    public static final String PATROL_MESSAGE_RECEIVER = "action.PatrolMessageReceiver";
    public static final String REFRESH_HOME_FRAGMENT = "action.PatrolMessageReceiver";
    /**
     * Not final: this field and repairusername are shared slots that start empty, and every later
     * reader sees the last value written by any code.
     */
    public static String repairuserid = "";//添加的联系人id
    public static String repairusername = "";//添加的联系人name
    public static final String REGION = "86";//地区

    /**
     * Filled by MyApplication._initConfig with the JPush registration id when that id is
     * non-empty; otherwise it keeps the empty default.
     */
    public static String identification = "";//移动端唯一识别号  JPUSH
    /**
     * KEY_TITLE, KEY_MESSAGE and KEY_EXTRAS name the parts of a pushed message; the two action
     * strings below are prefixed with the app package name, keeping them distinct from other apps'
     * action names.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    public static final String MESSAGE_RECEIVED_ACTION = "com.syladex.wuyeyun.broadcast.MESSAGE_RECEIVED_ACTION";
    public static final String MESSAGE_REGISTRATION_ID = "com.syladex.wuyeyun.broadcast.MESSAGE_REGISTRATION_ID";

    /**
     * 网络异常
     */
    public static String ERROR_TITLE = "网络连接异常";
    /**
     * Non-final like ERROR_TITLE, so an assignment anywhere changes the text every later reader
     * gets.
     */
    public static String ERROR_CONTEXT = "请检查网络后重试";
    public static String ERROR_BUTTON = "重试";

    /**
     * 空数据
     */
    public static String EMPTY_TITLE = "没有找到数据";
    public static String EMPTY_CONTEXT = "下拉刷新试试";

    /**
     * Same value as the framework's ConnectivityManager.CONNECTIVITY_ACTION broadcast.
     */
    public static final String CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";

    /**
     * 定义 一些标识 用于区分 Activity startActivityForResult
     */
    public interface IntentRequstCode{

        /**
         * Each code is BASE plus an offset, e.g. ACTIVITY_COST_APPLY = 10000 + 4 = 10004. The
         * offsets are not listed in order (6 before 5, 13 before 12), but none repeats, so each
         * returned result can be told apart. Interface fields are implicitly public static final.
         */
        int BASE = 10000;
        int ACTIVITY_REPAIR_CONTENT = BASE + 1; // 报修 修改资料
        int ACTIVITY_UPDATE_REPAIR_CONTENT = BASE + 2; // 报修 更改内容获取
        int ACTIVITY_PERSONNEL =  BASE + 3; //选择人员
        int ACTIVITY_COST_APPLY =  BASE + 4; //费用申请
        int ACTIVITY_CHANGE_FORMAL =  BASE + 6; //整改
        int ACTIVITY_COPE_WITH =  BASE + 5; //投诉处理
        int ACTIVITY_COST_APPLY_DETAIL =  BASE + 7; //费用申请明细
        int ACTIVITY_COPE_WITH_DETAIL =  BASE + 8; //投诉处理明细
        int ACTIVITY_CHANGE_FORMAL_DETAIL = BASE + 9; //整改明细
        int ACTIVITY_QUALITY_SCORE = BASE + 10; //品质检查明细
        int ACTIVITY_RECTIFICATION = BASE + 11; //整改扫描
        int ACTIVITY_RECTIFICATION_DETAIL = BASE + 13; //整改明细
        int ACTIVITY_SELECT_COMMUNITY = BASE + 12; //物业选择
        int ACTIVITY_TASK_DETAIL = BASE + 14;//任务明细
        int ACTIVITY_COMPLAINT_LIST = BASE + 15;//投诉列表
        int ACTIVITY_SIGN_VISITOR = BASE + 16;//访客签到
        int ACTIVITY_SIGN_GOODS_RELEASE = BASE + 17;//物品放行
        int ACTIVITY_PATROL_CONNECTION = BASE + 18;//巡更扫描
        int ACTIVITY_DEPARTMENT_TO_PERSONNEL = BASE + 19;//部门选人
        int ACTIVITY_PATROL_DETAIL = BASE + 20;//巡更记录明细
        int ACTIVITY_COMPLETE_ENTER = BASE + 21;//完善资料
        int ACTIVITY_CHANGE_ACCOUNT = BASE + 22;//账号重定向账号修改
        int ACTIVITY_OFFLINE_MODE = BASE + 23;//离线模式
        int ACTIVITY_EQUIPMENT_INSPECTION = BASE + 24;//设备巡检
        int ACTIVITY_EQUIPMENT_MAINTAIN = BASE + 25;//设备保养
        int ACTIVITY_EQUIPMENT_REPAIRACTIVITY = BASE + 26;//设备报修
        int ACTIVITY_MAINTAIN_DETAIL = BASE + 27;//设备保养明细
        int ACTIVITY_PATROL_SCAN_SEARCH = BASE + 28;//巡更扫描搜索
        /**
         * REQUEST_CODE_SCAN = 10000 + 110 = 10110, clear of the 1–28 screen offsets. Like the
         * rest, it stays below 65536, the range the support library allows for request codes
         * started from fragments.
         */
        int REQUEST_CODE_SCAN = BASE + 110; //扫描二维码
        int JPUSH_INTERFACE_SEQUENCE=BASE+111; //JPUSH接口标识

    }
    //添加到工作台
    public static int[] mTitle = new int[]{
            R.string.xwtz
            , R.string.oabg
            , R.string.fbrw
            , R.string.fbbx
            , R.string.yfrw
            , R.string.bsbx
            , R.string.tscl
            , R.string.xj
            , R.string.pzjc
            , R.string.gzzg
            , R.string.fkdj
            , R.string.wpfx
            , R.string.sb
            , R.string.by
            , R.string.nhcb
            , R.string.wdrw
            , R.string.wywx
    };
    /**
     * Holds 17 drawable ids, the same count as the 17 string ids in mTitle, listed in matching
     * positions. Adding, removing or reordering an entry in one array needs the same change in the
     * other.
     */
    public static int[] mImage = new int[]{
            R.mipmap.ic_new
            , R.mipmap.ic_oa
            , R.mipmap.ic_post_task
            , R.mipmap.ic_release_report
            , R.mipmap.ic_home_task
            , R.mipmap.ic_home_repair
            , R.mipmap.ic_home_complaint_handling
            , R.mipmap.ic_home_inspection
            , R.mipmap.ic_home_quality_check
            , R.mipmap.ic_home_work_reform
            , R.mipmap.ic_home_visitor_check_in
            , R.mipmap.ic_home_goods_release
            , R.mipmap.ic_home_equipment_management         //设备
            , R.mipmap.ic_home_maintenance
            , R.mipmap.ic_home_energy_stopwatch
            , R.mipmap.ic_home_i_ssued_task
            , R.mipmap.ic_home_already_sent_repair
    };


    //requestparams标题
    public static String TITLE = "TITLE";
    //传递过来的typeid
    public static String TYPID = "TYPID";
    //传递过来的类别名字
    public static String NAME = "NAME";
    //传过来得保养类别
    public static String MAINTAIN="MAINTAIN";
    //传递过来的仪器类别
    public static String METERTYPE = "METERTYPE";
    //传递过来的仪表类别
    public static String METERSCATEGORY = "METERSCATEGORY";
    /**
     * CLASSNAME through PERSONNEL_LISTINTENT are further keys whose values equal their names. They
     * are not final, so a reassignment would break the match between sender and receiver.
     */
    public static String CLASSNAME = "CLASSNAME";
    public static String CLASSID = "CLASSID";
    public static String QUALITYITEM = "QUALITYITEM";
    public static String DEPTID = "DEPTID";
    public static String MULTI_SELECTION = "MULTI_SELECTION";
    public static String PERSONNEL_LISTINTENT = "PERSONNEL_LISTINTENT";
}
