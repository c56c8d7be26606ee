/*
 * Wraps the app's remote API behind one shared object. Each wrapper turns its argument into a JSON
 * string and signs the method name plus that string with sign(). It then passes the method name,
 * the string and the signature to the matching MyApi call and returns the resulting rx Observable.
 * pgyCheck is the exception: it goes to a second Retrofit service with fixed key fields instead of
 * a signature. Both service proxies are built by field initializers when an instance is
 * constructed, so clearInstance followed by getInstance rebuilds them.
 */
package com.syladex.wuyeyun.api;

import com.google.gson.Gson;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.api.base.BaseApiRetrofit;
import com.syladex.wuyeyun.api.fastjson.FastJsonConverterFactory;
import com.syladex.wuyeyun.api.response.BaseResponse;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.api.response.PgyCheck;
import com.syladex.wuyeyun.greedao.entity.Patrol;
import com.syladex.wuyeyun.greedao.entity.User;
import com.syladex.wuyeyun.model.Build;
import com.syladex.wuyeyun.model.ChangeFormal;
import com.syladex.wuyeyun.model.CopeWith;
import com.syladex.wuyeyun.model.Cost;
import com.syladex.wuyeyun.model.GoodsTraffic;
import com.syladex.wuyeyun.model.OAAuditing;
import com.syladex.wuyeyun.model.OAPersonnel;
import com.syladex.wuyeyun.model.Personnel;
import com.syladex.wuyeyun.model.ReceiptList;
import com.syladex.wuyeyun.model.RepairDetail;
import com.syladex.wuyeyun.model.RepairList;
import com.syladex.wuyeyun.model.RepairType;
import com.syladex.wuyeyun.model.complaint.Complaint;
import com.syladex.wuyeyun.model.contact.ContactDepartment;
import com.syladex.wuyeyun.model.equipment.EquipmentInspection;
import com.syladex.wuyeyun.model.equipment.EquipmentListDetails;
import com.syladex.wuyeyun.model.equipment.EquipmentMaintain;
import com.syladex.wuyeyun.model.equipment.EquipmentRepair;
import com.syladex.wuyeyun.model.equipment.EquipmentType;
import com.syladex.wuyeyun.model.maintain.Maintain;
import com.syladex.wuyeyun.model.message.MessageCount;
import com.syladex.wuyeyun.model.message.MessageList;
import com.syladex.wuyeyun.model.message.MessageListCount;
import com.syladex.wuyeyun.model.meter.Meter;
import com.syladex.wuyeyun.model.quality.Quality;
import com.syladex.wuyeyun.model.quality.QualityClass;
import com.syladex.wuyeyun.model.quality.QualityItem;
import com.syladex.wuyeyun.model.rectification.RectificationItem;
import com.syladex.wuyeyun.model.rectification.RectificationList;
import com.syladex.wuyeyun.model.task.Task;
import com.syladex.wuyeyun.model.task.TaskProgress;
import com.syladex.wuyeyun.model.visitor.CertificateType;
import com.syladex.wuyeyun.model.visitor.Visitor;
import com.syladex.wuyeyun.utils.LogUtils;
import com.syladex.wuyeyun.utils.Md5Utils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * The OkHttp client handed to both Retrofit builders comes from getClient(), which this class
 * inherits rather than defines.
 */
public class ApiRetrofit extends BaseApiRetrofit {

    /**
     * The field is volatile so that a thread taking the unlocked fast path in getInstance sees a
     * fully built instance, including mApi and mPGY, never a partly initialised one.
     */
    public volatile static ApiRetrofit mInstance;

    /**
     * The constructor is private, so getInstance is the only route to an instance and all callers
     * share its proxies and key.
     */
    private ApiRetrofit() {
    }

    /**
     * Lazily creates the single instance with double-checked locking; after the first call it
     * returns the cached object without taking the class lock.
     */
    public static ApiRetrofit getInstance() {
        // This first check skips the lock entirely once the instance exists, which is the common
        // case.
        if (mInstance == null) {
            synchronized (ApiRetrofit.class) {
                // Re-checked under the lock because two threads can both pass the outer check;
                // without it each would build its own instance and Retrofit proxies.
                if (mInstance == null) {
                    mInstance = new ApiRetrofit();
                }
            }
        }
        return mInstance;
    }

    //释放，保证进程下次重新触发
    public static void clearInstance() {
        // Clearing the field makes the next getInstance construct a new instance, whose
        // initializers read MyApplication.IP and call getClient() again; code still holding the
        // old reference keeps using the old proxies.
        if (mInstance != null) {
            mInstance = null;
        }
    }

    /**
     * Secret suffix that sign() appends as "&key=" + key to every signed payload; changing it
     * changes the signature of every call made through mApi.
     */
    public String key = "YOUR_SIGN_KEY";
    /**
     * Sent as the first argument of every pgyCheck request; it is not part of sign().
     */
    public String _api_key = "YOUR_PGYER_API_KEY";
    /**
     * Sent as the second argument of pgyCheck, alongside the build key supplied by the caller.
     */
    public String pgyAppKey = "YOUR_PGYER_APP_KEY";

    /**
     * The base URL is read from MyApplication.IP once, when this initializer runs, so a later
     * change to IP is not seen until a new instance is built. Retrofit rejects a base URL whose
     * path does not end in "/". The FastJson converter parses response bodies, and the RxJava
     * adapter lets MyApi methods return Observables. With create(), the request runs on the
     * subscribing thread and runs again on each subscription.
     */
    public MyApi mApi = new Retrofit.Builder()
            .baseUrl(MyApplication.IP)
            .client(getClient())
            .addConverterFactory(FastJsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build().create(MyApi.class);

    /**
     * Same client, converter and adapter as mApi, but with a fixed host. Requests through this
     * proxy carry the key fields instead of a signature.
     */
    public PgyApi mPGY = new Retrofit.Builder()
            .baseUrl("https://www.pgyer.com/")
            .client(getClient())
            .addConverterFactory(FastJsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build().create(PgyApi.class);

    /**
     * 构建请求json
     *
     * @param object
     * @return
     */
    private RequestBody getRequestBody(Object object) {
        // Gson serialises the object's fields reflectively; a null object becomes the text null
        // rather than an exception.
        Gson gson = new Gson();
        String json = gson.toJson(object);
        // The body is labelled as UTF-8 JSON so that the server decodes the text Gson produced
        // with the right charset.
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return requestBody;
    }

    /**
     * 签名
     *
     * @param method
     * @param obj
     * @return
     */
    public String sign(String method, String obj) {
        // The signature covers the exact text that will be sent, so callers must pass the same
        // string they send as the payload. For example, method "Login" and payload {"u":"a"} give
        // the MD5 input Login&{"u":"a"}&key= followed by key, encoded as UTF-8. Any difference in
        // spacing or key order yields a different digest.
        String sign = Md5Utils.MD5Encode(method + "&" + obj + "&key=" + key, "utf-8", true);
        // Logs the method, the raw payload and the resulting signature under separate tags so one
        // request can be traced from its inputs to its signature.
        LogUtils.d("api_method", method);
        LogUtils.d("api_json", obj);
        LogUtils.d("api_sign", sign);
        return sign;
    }
    /**
     * Passes the caller's build key straight through with the two fixed key fields; nothing is
     * signed or logged on this path.
     */
    public rx.Observable<PgyCheck> pgyCheck(String buildKey) {
        return mPGY.pgyCheck(_api_key, pgyAppKey, buildKey);
    }

    //用户登录
    public rx.Observable<HttpResult<User>> login(JSONObject obj) {
        // Every JSONObject wrapper follows this pattern: toString() is called once for the payload
        // and once for the signature, and both give the same text because nothing changes obj in
        // between. A null obj throws before any request is made.
        return mApi.login("Login", obj.toString(), sign("Login", obj.toString()));
    }

    //地区列表
    public rx.Observable<HttpResult<RepairType>> getRegionType(JSONObject obj) {
        // The method name passed first is also the name signed, so the two literals in each
        // wrapper must stay identical.
        return mApi.getRegionType("GetRegionType", obj.toString(), sign("GetRegionType", obj.toString()));
    }

    //获取 用户楼宇设置
    public rx.Observable<HttpResult<Build>> getUserBuild(JSONObject obj) {
        return mApi.getUserBuild("GetUserBuild", obj.toString(), sign("GetUserBuild", obj.toString()));
    }

    //保存用户楼宇设置
    public rx.Observable<BaseResponse> saveUserBuild(JSONObject obj) {
        return mApi.saveUserBuild("SaveUserBuild", obj.toString(), sign("SaveUserBuild", obj.toString()));
    }

    //楼宇列表
    public rx.Observable<HttpResult<Build>> getBuilds(JSONObject obj) {
        return mApi.getBuilds("GetBuilds", obj.toString(), sign("GetBuilds", obj.toString()));
    }

    //客户保修单保存
    public rx.Observable<BaseResponse> saveEventRepair(JSONObject obj) {
        return mApi.saveEventRepair("SaveEventRepair", obj.toString(), sign("SaveEventRepair", obj.toString()));
    }

    //获取 保修单 列表
    public rx.Observable<HttpResult<RepairList>> getEventRepairList2(JSONObject obj) {
        // The wrapper is suffixed 2, but the method name sent and signed is "GetEventRepairList",
        // the same text in both places.
        return mApi.getEventRepairList2("GetEventRepairList", obj.toString(), sign("GetEventRepairList", obj.toString()));
    }

    //获取 生命的维修单
    public rx.Observable<HttpResult<RepairDetail>> getEventRepair(JSONObject obj) {
        // Returns an Observable of the detail type for one repair order, selected by whatever
        // fields obj carries.
        return mApi.getEventRepair("GetEventRepair", obj.toString(), sign("GetEventRepair", obj.toString()));
    }

    //获取 人员信息
    public rx.Observable<HttpResult<Personnel>> getPersonnel(JSONObject obj) {
        return mApi.getPersonnel("GetPersonnel", obj.toString(), sign("GetPersonnel", obj.toString()));
    }

    //客户调度分配工程人员
    public rx.Observable<BaseResponse> dispatchEventRepair(JSONObject obj) {
        return mApi.dispatchEventRepair("DispatchEventRepair", obj.toString(), sign("DispatchEventRepair", obj.toString()));
    }

    //客户接单
    public rx.Observable<BaseResponse> acceptEventRepair(JSONObject obj) {
        return mApi.acceptEventRepair("AcceptEventRepair", obj.toString(), sign("AcceptEventRepair", obj.toString()));
    }

    //开始维修
    public rx.Observable<BaseResponse> startEventRepair(JSONObject obj) {
        return mApi.startEventRepair("StartEventRepair", obj.toString(), sign("StartEventRepair", obj.toString()));
    }

    //暂停服务
    public rx.Observable<BaseResponse> suspendEventRepair(JSONObject obj) {
        return mApi.suspendEventRepair("SuspendEventRepair", obj.toString(), sign("SuspendEventRepair", obj.toString()));
    }

    //维修完成
    public rx.Observable<BaseResponse> completeEventRepair(JSONObject obj) {
        // The status-change wrappers above return only BaseResponse, so callers learn the outcome
        // but receive no updated record.
        return mApi.completeEventRepair("CompleteEventRepair", obj.toString(), sign("CompleteEventRepair", obj.toString()));
    }

    //收文
    public rx.Observable<HttpResult<ReceiptList>> getOAList(JSONObject obj) {
        return mApi.getOAList("GetOAList", obj.toString(), sign("GetOAList", obj.toString()));
    }

    //申请费用申请
    public rx.Observable<BaseResponse> saveCostApply(JSONObject obj) {
        return mApi.saveCostApply("SaveCostApply", obj.toString(), sign("SaveCostApply", obj.toString()));
    }

    //获取申请费用申请
    public rx.Observable<HttpResult<Cost>> getCostApply(JSONObject obj) {
        return mApi.getCostApply("GetCostApply", obj.toString(), sign("GetCostApply", obj.toString()));
    }

    //审批单
    public rx.Observable<HttpResult<OAAuditing>> getOAAuditing(JSONObject obj) {
        return mApi.getOAAuditing("GetOAAuditing", obj.toString(), sign("GetOAAuditing", obj.toString()));
    }

    //获取签收记录
    public rx.Observable<HttpResult<OAPersonnel>> getOAPersonnel(JSONObject obj) {
        return mApi.getOAPersonnel("GetOAPersonnel", obj.toString(), sign("GetOAPersonnel", obj.toString()));
    }

    //应对来文
    public rx.Observable<BaseResponse> saveCopeWith(JSONObject obj) {
        return mApi.saveCopeWith("SaveCopeWith", obj.toString(), sign("SaveCopeWith", obj.toString()));
    }

    //获取应对来文
    public rx.Observable<HttpResult<CopeWith>> getCopeWith(JSONObject obj) {
        return mApi.getCopeWith("GetCopeWith", obj.toString(), sign("GetCopeWith", obj.toString()));
    }

    //变更转正申请
    public rx.Observable<BaseResponse> saveChangeFormal(JSONObject obj) {
        return mApi.saveChangeFormal("SaveChangeFormal", obj.toString(), sign("SaveChangeFormal", obj.toString()));
    }

    //获取变更转正申请
    public rx.Observable<HttpResult<ChangeFormal>> getChangeFormal(JSONObject obj) {
        return mApi.getChangeFormal("GetChangeFormal", obj.toString(), sign("GetChangeFormal", obj.toString()));
    }

    //审批签收
    public rx.Observable<BaseResponse> saveOAAuditing(JSONObject obj) {
        return mApi.saveOAAuditing("SaveOAAuditing", obj.toString(), sign("SaveOAAuditing", obj.toString()));
    }

    //获取品质验收
    public rx.Observable<HttpResult<Quality>> getQualityList(JSONObject obj) {
        // The quality wrappers share the signing pattern; only the method name and the result type
        // change.
        return mApi.getQualityList("GetQualityList", obj.toString(), sign("GetQualityList", obj.toString()));
    }

    //获取品质验收类别
    public rx.Observable<HttpResult<QualityClass>> getQualityClass(JSONObject obj) {
        return mApi.getQualityClass("GetQualityClass", obj.toString(), sign("GetQualityClass", obj.toString()));
    }

    //获取品质验收项
    public rx.Observable<HttpResult<QualityItem>> getQualityItem(JSONObject obj) {
        return mApi.getQualityItem("GetQualityItem", obj.toString(), sign("GetQualityItem", obj.toString()));
    }

    //工程提交品质验收评分
    public rx.Observable<BaseResponse> saveQualityScore(JSONObject obj) {
        return mApi.saveQualityScore("SaveQualityScore", obj.toString(), sign("SaveQualityScore", obj.toString()));
    }

    //工程 确认品质 验收状态为 关闭
    public rx.Observable<BaseResponse> saveQualityState(JSONObject obj) {
        return mApi.saveQualityState("SaveQualityState", obj.toString(), sign("SaveQualityState", obj.toString()));
    }


    //开发 获取工程验收 列表
    public rx.Observable<HttpResult<RectificationList>> getRectificationList(JSONObject obj) {
        // This list call and getRectification both declare RectificationList as their result type.
        return mApi.getRectificationList("GetRectificationList", obj.toString(), sign("GetRectificationList", obj.toString()));
    }

    //开发 获取 工程验收
    public rx.Observable<HttpResult<RectificationItem>> getRectificationItem(JSONObject obj) {
        return mApi.getRectificationItem("GetRectificationItem", obj.toString(), sign("GetRectificationItem", obj.toString()));
    }

    //开发 确认工程验收状态
    public rx.Observable<BaseResponse> saveRectificationState(JSONObject obj) {
        return mApi.saveRectificationState("SaveRectificationState", obj.toString(), sign("SaveRectificationState", obj.toString()));
    }

    //工程 保存 工程验收
    public rx.Observable<BaseResponse> saveRectification(JSONObject obj) {
        return mApi.saveRectification("SaveRectification", obj.toString(), sign("SaveRectification", obj.toString()));
    }

    //工程 获取 工程验收
    public rx.Observable<HttpResult<RectificationList>> getRectification(JSONObject obj) {
        // Sends the method name "GetRectification" but parses the result into the same type as the
        // list call above.
        return mApi.getRectification("GetRectification", obj.toString(), sign("GetRectification", obj.toString()));
    }

    //申请保修
    public rx.Observable<BaseResponse> saveTask(JSONObject obj) {
        return mApi.saveTask("SaveTask", obj.toString(), sign("SaveTask", obj.toString()));
    }

    //获取申请的保修服务
    public rx.Observable<HttpResult<Task>> getTaskList(JSONObject obj) {
        return mApi.getTaskList("GetTaskList", obj.toString(), sign("GetTaskList", obj.toString()));
    }

    //获取申请保修的详细服务
    public rx.Observable<HttpResult<Task>> getTask(JSONObject obj) {
        // Shares the Task result type with getTaskList; only the method name, and so the
        // signature, differs.
        return mApi.getTask("GetTask", obj.toString(), sign("GetTask", obj.toString()));
    }

    //获取客户投诉
    public rx.Observable<HttpResult<Complaint>> getComplaintList(JSONObject obj) {
        return mApi.getComplaintList("GetComplaintList", obj.toString(), sign("GetComplaintList", obj.toString()));
    }

    //接单
    public rx.Observable<BaseResponse> acceptTask(JSONObject obj) {
        return mApi.acceptTask("AcceptTask", obj.toString(), sign("AcceptTask", obj.toString()));
    }

    //添加任务的工程进展
    public rx.Observable<BaseResponse> addTaskProgress(JSONObject obj) {
        return mApi.addTaskProgress("AddTaskProgress", obj.toString(), sign("AddTaskProgress", obj.toString()));
    }

    //获取工程进展记录
    public rx.Observable<HttpResult<TaskProgress>> getTaskProgress(JSONObject obj) {
        return mApi.getTaskProgress("GetTaskProgress", obj.toString(), sign("GetTaskProgress", obj.toString()));
    }

    //保存投诉
    public rx.Observable<BaseResponse> saveComplaint(JSONObject obj) {
        return mApi.saveComplaint("SaveComplaint", obj.toString(), sign("SaveComplaint", obj.toString()));
    }

    //获取访客
    public rx.Observable<HttpResult<Visitor>> getVisitorList(JSONObject obj) {
        // Each visitor wrapper signs its own method name, so a signature is never valid for a
        // different wrapper.
        return mApi.getVisitorList("GetVisitorList", obj.toString(), sign("GetVisitorList", obj.toString()));
    }

    //保存访客
    public rx.Observable<BaseResponse> saveVisitor(JSONObject obj) {
        return mApi.saveVisitor("SaveVisitor", obj.toString(), sign("SaveVisitor", obj.toString()));
    }

    //访客证件类型
    public rx.Observable<HttpResult<CertificateType>> getCertificatetype(JSONObject obj) {
        return mApi.getCertificatetype("GetCertificatetype", obj.toString(), sign("GetCertificatetype", obj.toString()));
    }

    //访客 离开
    public rx.Observable<BaseResponse> saveVisitorLeave(JSONObject obj) {
        return mApi.saveVisitorLeave("SaveVisitorLeave", obj.toString(), sign("SaveVisitorLeave", obj.toString()));
    }

    //获取货品放行
    public rx.Observable<HttpResult<GoodsTraffic>> getGoodsReleaseList(JSONObject obj) {
        return mApi.getGoodsReleaseList("GetGoodsReleaseList", obj.toString(), sign("GetGoodsReleaseList", obj.toString()));
    }

    //保存货品放行
    public rx.Observable<BaseResponse> saveGoodsRelease(JSONObject obj) {
        return mApi.saveGoodsRelease("SaveGoodsRelease", obj.toString(), sign("SaveGoodsRelease", obj.toString()));
    }

    //保存货品离开
    public rx.Observable<BaseResponse> saveGoodsLeave(JSONObject obj) {
        return mApi.saveGoodsLeave("SaveGoodsLeave", obj.toString(), sign("SaveGoodsLeave", obj.toString()));
    }

    //获取放行货品
    public rx.Observable<HttpResult<GoodsTraffic>> getGoodsRelease(JSONObject obj) {
        return mApi.getGoodsRelease("GetGoodsRelease", obj.toString(), sign("GetGoodsRelease", obj.toString()));
    }

    //获取巡检记录
    public rx.Observable<HttpResult<Patrol>> getInspectionList(JSONObject obj) {
        return mApi.getInspectionList("GetInspectionList", obj.toString(), sign("GetInspectionList", obj.toString()));
    }

    //保存巡检记录
    public rx.Observable<BaseResponse> saveInspection(String obj) {
        // This overload signs and sends the string exactly as given, with no conversion. The
        // caller must therefore supply the final payload text, and a null string reaches sign() as
        // the text null.
        return mApi.saveInspection("SaveInspection", obj, sign("SaveInspection", obj));
    }

    //保存巡检记录
    public rx.Observable<BaseResponse> saveInspection(JSONArray obj) {
        // Same method name as the String overload, but it serialises a JSONArray, so a batch of
        // records is signed and sent as one array payload.
        return mApi.saveInspection("SaveInspection", obj.toString(), sign("SaveInspection", obj.toString()));
    }

    //获取设备类型
    public rx.Observable<HttpResult<EquipmentType>> getEquipmentType(JSONObject obj) {
        return mApi.getEquipmentType("GetEquipmentType", obj.toString(), sign("GetEquipmentType", obj.toString()));
    }

    //设备列表
    public rx.Observable<HttpResult<EquipmentListDetails>> getEquipmentListDetails(JSONObject obj) {
        // The equipment wrappers differ only in method name and result type.
        return mApi.getEquipmentListDetails("GetEquipmentListDetails", obj.toString(), sign("GetEquipmentListDetails", obj.toString()));
    }

    //设备巡点列表
    public rx.Observable<HttpResult<EquipmentInspection>> getEquipmentInspection(JSONObject obj) {
        return mApi.getEquipmentInspection("GetEquipmentInspection", obj.toString(), sign("GetEquipmentInspection", obj.toString()));
    }

    //设备保养列表
    public rx.Observable<HttpResult<EquipmentMaintain>> getEquipmentMaintain(JSONObject obj) {
        return mApi.getEquipmentMaintain("GetEquipmentMaintain", obj.toString(), sign("GetEquipmentMaintain", obj.toString()));
    }

    //设备维修列表
    public rx.Observable<HttpResult<EquipmentRepair>> getEquipmentRepair(JSONObject obj) {
        return mApi.getEquipmentRepair("GetEquipmentRepair", obj.toString(), sign("GetEquipmentRepair", obj.toString()));
    }


    //获取设备详细
    public rx.Observable<HttpResult<EquipmentListDetails>> getEquipmentDetails(JSONObject obj) {
        // Parses into the same EquipmentListDetails type that getEquipmentListDetails uses.
        return mApi.getEquipmentDetails("GetEquipmentDetails", obj.toString(), sign("GetEquipmentDetails", obj.toString()));
    }

    //消息首页数字
    public rx.Observable<HttpResult<MessageCount>> getMessageCount(JSONObject obj) {
        // The message wrappers return count or list types chosen per call.
        return mApi.getMessageCount("GetMessageCount", obj.toString(), sign("GetMessageCount", obj.toString()));
    }

    //获取设备保养、维修各项目的未看数量
    public rx.Observable<HttpResult<MessageListCount>> getMessageListCount(JSONObject obj) {
        return mApi.getMessageListCount("GetMessageListCount", obj.toString(), sign("GetMessageListCount", obj.toString()));
    }

    //获取消息列表
    public rx.Observable<HttpResult<MessageList>> getMessageList(JSONObject obj) {
        return mApi.getMessageList("GetMessageList", obj.toString(), sign("GetMessageList", obj.toString()));
    }

    //保存消息已阅读
    public rx.Observable<BaseResponse> saveMessageLookOver(JSONObject obj) {
        // Returns only BaseResponse, so the caller gets no refreshed counts and must fetch them
        // again.
        return mApi.saveMessageLookOver("SaveMessageLookOver", obj.toString(), sign("SaveMessageLookOver", obj.toString()));
    }

    //获取设备保养 或者 维修列表
    public rx.Observable<HttpResult<Maintain>> getEquipmentMaintainList(JSONObject obj) {
        // Uses the Maintain result type, unlike getEquipmentMaintain, which returns
        // EquipmentMaintain.
        return mApi.getEquipmentMaintainList("GetEquipmentMaintainList", obj.toString(), sign("GetEquipmentMaintainList", obj.toString()));
    }

    //保养设备
    public rx.Observable<BaseResponse> saveEquipmentMaintain(JSONObject obj) {
        return mApi.saveEquipmentMaintain("SaveEquipmentMaintain", obj.toString(), sign("SaveEquipmentMaintain", obj.toString()));
    }

    //获取表计类型
    public rx.Observable<HttpResult<Meter>> getMetersList(JSONObject obj) {
        return mApi.getMetersList("GetMetersList", obj.toString(), sign("GetMetersList", obj.toString()));
    }


    //保存表计度数
    public rx.Observable<BaseResponse> saveMeterDegrees(JSONObject obj) {
        // Saves a reading through the same signing path; it returns BaseResponse, so the saved
        // value is not echoed back.
        return mApi.saveMeterDegrees("SaveMeterDegrees", obj.toString(), sign("SaveMeterDegrees", obj.toString()));
    }

    //获取通讯录
    public rx.Observable<HttpResult<ContactDepartment>> getContactsList(JSONObject obj) {
        // Parses the result into ContactDepartment objects, following the same sign-and-send
        // pattern as every JSONObject wrapper.
        return mApi.getContactsList("GetContactsList", obj.toString(), sign("GetContactsList", obj.toString()));
    }

}
