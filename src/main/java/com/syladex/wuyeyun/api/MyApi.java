/*
 * Declares every remote call the app makes to its backend as a Retrofit interface. Each method is
 * a form-encoded POST to the same relative path, "Server", with exactly three string fields named
 * method, data and sign, and returns an RxJava 1 Observable. Methods typed HttpResult<T> name the
 * model T that the reply is parsed into, while the others are typed BaseResponse, so no model is
 * read from their reply. The constants at the top give the server roots: a default base URL, a
 * host-and-port string, and a list of alternative roots with labels. Callers build the data and
 * sign values; the interface only names the fields.
 */
package com.syladex.wuyeyun.api;

import com.syladex.wuyeyun.api.response.BaseResponse;
import com.syladex.wuyeyun.api.response.HttpResult;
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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit builds the implementation of this interface at runtime. Because all methods share the
 * path "Server", requests differ on the wire only in their form values, since the Java method name
 * is never sent. Adding an endpoint therefore means a new declaration with the same three fields,
 * plus the matching method value at the call site.
 */
public interface MyApi {
    /**
     * Host and port only, with no scheme or path. It equals the host and port inside BASE_URL and
     * inside the last IPs entry, so switching the default server means changing all three
     * together.
     */
    String IP = "192.168.66.66:9127";
    /**
     * Four complete base URLs, each with a scheme, a port and a site-specific prefix before
     * api/Interface/. Each one ends in a slash so that Retrofit appends "Server" after it instead
     * of replacing the last path segment. The last entry is the same string as BASE_URL.
     */
    String[] IPs = {"http://203.0.113.10:9126/wyy_site1/api/Interface/",
            "http://203.0.113.11:9126/wyy_site2/api/Interface/",
            "http://203.0.113.12:9000/site3/api/Interface/",
            "http://192.168.66.66:9127/api/Interface/"};
    /**
     * Four labels, the same count as IPs. If they are read by index alongside IPs, an entry added
     * to one array needs an entry at the same index in the other, or every later pairing shifts by
     * one.
     */
    String[] BMs = {"示例客户一","示例客户二","示例厂商","本地测试"};
    /**
     * When this is used as the Retrofit base URL it must keep its trailing "/", because Retrofit
     * rejects a base whose path lacks one. With it, the relative "Server" resolves to this URL
     * followed by Server.
     */
    String BASE_URL = "http://192.168.66.66:9127/api/Interface/";

    /**
     * The reply is parsed into HttpResult<User>, with User taken from the greedao.entity package
     * rather than the model package. As with every call here, the request is made when the
     * returned Observable is subscribed.
     */
    @POST("Server")//用户登录
    @FormUrlEncoded
    Observable<HttpResult<User>> login(@Field("method") String method,
                                       @Field("data") String data,
                                       @Field("sign") String sign);

    /**
     * Returns HttpResult<Build>, the same type as getUserBuild below, so one model serves both
     * replies; which one the server gives back depends only on the form values.
     */
    @POST("Server")//获取所有楼栋
    @FormUrlEncoded
    Observable<HttpResult<Build>> getBuilds(@Field("method") String method,
                                            @Field("data") String data,
                                            @Field("sign") String sign);

    /**
     * Read side of a pair with saveUserBuild. Data fetched here as Build can be posted back
     * through saveUserBuild, whose reply is typed BaseResponse rather than Build.
     */
    @POST("Server")//获取用户楼栋
    @FormUrlEncoded
    Observable<HttpResult<Build>> getUserBuild(@Field("method") String method,
                                               @Field("data") String data,
                                               @Field("sign") String sign);

    /**
     * A write call. Its result is BaseResponse, not HttpResult, and the same holds for every save,
     * dispatch, start, suspend, accept and complete call below.
     */
    @POST("Server")//保存用户楼栋
    @FormUrlEncoded
    Observable<BaseResponse> saveUserBuild(@Field("method") String method,
                                           @Field("data") String data,
                                           @Field("sign") String sign);


    /**
     * Reads ChangeFormal records. saveChangeFormal posts through the same path with the same three
     * fields, so the two calls differ only in their form values and their reply type.
     */
    @POST("Server")//获取转正信息
    @FormUrlEncoded
    Observable<HttpResult<ChangeFormal>> getChangeFormal(@Field("method") String method,
                                                         @Field("data") String data,
                                                         @Field("sign") String sign);

    /**
     * Write counterpart of getChangeFormal, with a bare BaseResponse as the reply.
     */
    @POST("Server")//保存转正
    @FormUrlEncoded
    Observable<BaseResponse> saveChangeFormal(@Field("method") String method,
                                              @Field("data") String data,
                                              @Field("sign") String sign);


    // 工单处理
    @POST("Server")//工单处理
    @FormUrlEncoded
    Observable<HttpResult<CopeWith>> getCopeWith(@Field("method") String method,
                                                 @Field("data") String data,
                                                 @Field("sign") String sign);

    // 工单处理
    @POST("Server")//工单处理
    @FormUrlEncoded
    Observable<BaseResponse> saveCopeWith(@Field("method") String method,
                                          @Field("data") String data,
                                          @Field("sign") String sign);


    // 抄表记录
    @POST("Server")//抄表记录
    @FormUrlEncoded
    Observable<HttpResult<Meter>> getMetersList(@Field("method") String method,
                                                  @Field("data") String data,
                                                  @Field("sign") String sign);

    // 保存抄表度数
    @POST("Server")//保存抄表度数
    @FormUrlEncoded
    Observable<BaseResponse> saveMeterDegrees(@Field("method") String method,
                                                  @Field("data") String data,
                                                  @Field("sign") String sign);

    /**
     * Lists Quality records. Saving a check is split across two separate calls below,
     * saveQualityState and saveQualityScore, each with its own BaseResponse. A caller that updates
     * both sends two requests and gets two independent results.
     */
    @POST("Server")//质量检查列表
    @FormUrlEncoded
    Observable<HttpResult<Quality>> getQualityList(@Field("method") String method,
                                                  @Field("data") String data,
                                                  @Field("sign") String sign);

    /**
     * Independent of saveQualityScore: success here does not show that the score was stored. The
     * two Observables also run in no set order unless the caller chains them.
     */
    @POST("Server")//保存质量检查状态
    @FormUrlEncoded
    Observable<BaseResponse> saveQualityState(@Field("method") String method,
                                              @Field("data") String data,
                                              @Field("sign") String sign);

    /**
     * A separate request from saveQualityState. Each of the two carries its whole payload in the
     * single data string.
     */
    @POST("Server")//保存质量检查评分
    @FormUrlEncoded
    Observable<BaseResponse> saveQualityScore(@Field("method") String method,
                                              @Field("data") String data,
                                              @Field("sign") String sign);

    /**
     * Reads Cost records; saveCostApply below is its write counterpart.
     */
    @POST("Server")//查询成本申请
    @FormUrlEncoded
    Observable<HttpResult<Cost>> getCostApply(@Field("method") String method,
                                              @Field("data") String data,
                                              @Field("sign") String sign);

    /**
     * Write counterpart of getCostApply; its reply is typed BaseResponse only.
     */
    @POST("Server")//保存成本申请
    @FormUrlEncoded
    Observable<BaseResponse> saveCostApply(@Field("method") String method,
                                           @Field("data") String data,
                                           @Field("sign") String sign);


    /**
     * Parses into Personnel. The OA flow uses its own OAPersonnel type through getOAPersonnel, so
     * the two results are different types.
     */
    @POST("Server")//获取人员
    @FormUrlEncoded
    Observable<HttpResult<Personnel>> getPersonnel(@Field("method") String method,
                                                   @Field("data") String data,
                                                   @Field("sign") String sign);


    /**
     * Returns EquipmentType entries, a separate type from the EquipmentListDetails used by the
     * equipment detail calls.
     */
    @POST("Server")//获取设备类型
    @FormUrlEncoded
    Observable<HttpResult<EquipmentType>> getEquipmentType(@Field("method") String method,
                                                             @Field("data") String data,
                                                             @Field("sign") String sign);

    /**
     * The reply is parsed into ContactDepartment from the contact package, not into Personnel.
     */
    @POST("Server")//获取通讯录
    @FormUrlEncoded
    Observable<HttpResult<ContactDepartment>> getContactsList(@Field("method") String method,
                                                              @Field("data") String data,
                                                              @Field("sign") String sign);

    /**
     * Shares the EquipmentListDetails type with getEquipmentDetails below. Both replies are parsed
     * the same way, so a change to that model affects both calls.
     */
    @POST("Server")//获取设备列表明细
    @FormUrlEncoded
    Observable<HttpResult<EquipmentListDetails>> getEquipmentListDetails(@Field("method") String method,
                                                                         @Field("data") String data,
                                                                         @Field("sign") String sign);
    /**
     * Parses into EquipmentRepair, which is kept apart from the RepairList and RepairDetail types
     * of the event repair calls.
     */
    @POST("Server")//获取设备维修
    @FormUrlEncoded
    Observable<HttpResult<EquipmentRepair>> getEquipmentRepair(@Field("method") String method,
                                                               @Field("data") String data,
                                                               @Field("sign") String sign);

    /**
     * Same result type as getEquipmentListDetails; only the form values decide which data the
     * server returns.
     */
    @POST("Server")//获取设备明细
    @FormUrlEncoded
    Observable<HttpResult<EquipmentListDetails>> getEquipmentDetails(@Field("method") String method,
                                                               @Field("data") String data,
                                                               @Field("sign") String sign);

    /**
     * Write side of equipment maintenance. The read calls use two different types,
     * EquipmentMaintain and Maintain.
     */
    @POST("Server")//保存设备保养
    @FormUrlEncoded
    Observable<BaseResponse> saveEquipmentMaintain(@Field("method") String method,
                                                   @Field("data") String data,
                                                   @Field("sign") String sign);

    /**
     * Parses into EquipmentMaintain, while getEquipmentMaintainList below parses into Maintain
     * from another package, so the two replies map to different models.
     */
    @POST("Server")//获取设备保养
    @FormUrlEncoded
    Observable<HttpResult<EquipmentMaintain>> getEquipmentMaintain(@Field("method") String method,
                                                                   @Field("data") String data,
                                                                   @Field("sign") String sign);
    /**
     * Returns Maintain, not EquipmentMaintain, so code that handles both replies must convert
     * between the two types.
     */
    @POST("Server")//获取设备保养列表
    @FormUrlEncoded
    Observable<HttpResult<Maintain>> getEquipmentMaintainList(@Field("method") String method,
                                                                   @Field("data") String data,
                                                                   @Field("sign") String sign);

    // 用户报修
    @POST("Server")//获取报修列表
    @FormUrlEncoded
    Observable<HttpResult<RepairList>> getEventRepairList2(@Field("method") String method,
                                                           @Field("data") String data,
                                                           @Field("sign") String sign);

    /**
     * Returns RepairDetail, a different type from the RepairList returned by getEventRepairList2,
     * so the list and the single record parse into separate models.
     */
    @POST("Server")//获取报修详情
    @FormUrlEncoded
    Observable<HttpResult<RepairDetail>> getEventRepair(@Field("method") String method,
                                                        @Field("data") String data,
                                                        @Field("sign") String sign);

    //报修登记
    @POST("Server")//保存用户报修
    @FormUrlEncoded
    Observable<BaseResponse> saveEventRepair(@Field("method") String method,
                                             @Field("data") String data,
                                             @Field("sign") String sign);

    /**
     * The reply is parsed into RepairType, the name of the method notwithstanding, and it is
     * declared among the event repair calls.
     */
    @POST("Server")//获取报修分类
    @FormUrlEncoded
    Observable<HttpResult<RepairType>> getRegionType(@Field("method") String method,
                                                     @Field("data") String data,
                                                     @Field("sign") String sign);
    // 报修登记 指派工程师
    @POST("Server")//报修登记指派工程师
    @FormUrlEncoded
    Observable<BaseResponse> dispatchEventRepair(@Field("method") String method,
                                                     @Field("data") String data,
                                                     @Field("sign") String sign);
    // 报修登记 开始维修
    @POST("Server")//报修登记开始维修
    @FormUrlEncoded
    Observable<BaseResponse> startEventRepair(@Field("method") String method,
                                                 @Field("data") String data,
                                                 @Field("sign") String sign);
    // 报修登记 挂起维修
    @POST("Server")//报修登记挂起维修
    @FormUrlEncoded
    Observable<BaseResponse> suspendEventRepair(@Field("method") String method,
                                                 @Field("data") String data,
                                                 @Field("sign") String sign);

    /**
     * Parses into Patrol from the greedao.entity package, the same package as User. Records go
     * back to the server through saveInspection below.
     */
    @POST("Server")//获取巡检列表
    @FormUrlEncoded
    Observable<HttpResult<Patrol>> getInspectionList(@Field("method") String method,
                                                @Field("data") String data,
                                                @Field("sign") String sign);

    /**
     * Parses into MessageCount, while getMessageListCount below uses MessageListCount, so the two
     * count replies are different types.
     */
    @POST("Server")//获取消息数量
    @FormUrlEncoded
    Observable<HttpResult<MessageCount>> getMessageCount(@Field("method") String method,
                                                     @Field("data") String data,
                                                     @Field("sign") String sign);

    /**
     * Parses into MessageList. Read state is written separately through saveMessageLookOver.
     */
    @POST("Server")//获取消息列表
    @FormUrlEncoded
    Observable<HttpResult<MessageList>> getMessageList(@Field("method") String method,
                                                       @Field("data") String data,
                                                       @Field("sign") String sign);

    /**
     * Uses its own MessageListCount type rather than MessageCount.
     */
    @POST("Server")//获取消息列表数量
    @FormUrlEncoded
    Observable<HttpResult<MessageListCount>> getMessageListCount(@Field("method") String method,
                                                                 @Field("data") String data,
                                                                 @Field("sign") String sign);

    // 保存消息查阅状态
    @POST("Server")
    @FormUrlEncoded
    Observable<BaseResponse> saveMessageLookOver(@Field("method") String method,
                                                     @Field("data") String data,
                                                     @Field("sign") String sign);

    // 保存巡更巡检
    @POST("Server")
    @FormUrlEncoded
    Observable<BaseResponse> saveInspection(@Field("method") String method,
                                            @Field("data") String data,
                                            @Field("sign") String sign);

    /**
     * Writes a rectification. The reads below use RectificationList for three different calls and
     * RectificationItem only for items.
     */
    @POST("Server")//保存整改
    @FormUrlEncoded
    Observable<BaseResponse> saveRectification(@Field("method") String method,
                                               @Field("data") String data,
                                               @Field("sign") String sign);

    /**
     * One of three calls that return HttpResult<RectificationList>, along with getRectification
     * and getRectificationList2. The same model parses all three replies, so changing it affects
     * each of them.
     */
    @POST("Server")//查看检查记录列表
    @FormUrlEncoded
    Observable<HttpResult<RectificationList>> getRectificationList(@Field("method") String method,
                                                                   @Field("data") String data,
                                                                   @Field("sign") String sign);

    /**
     * A separate call from saveRectification; the name points to a state update, and both calls
     * return only BaseResponse.
     */
    @POST("Server")//检查结果整改
    @FormUrlEncoded
    Observable<BaseResponse> saveRectificationState(@Field("method") String method,
                                                    @Field("data") String data,
                                                    @Field("sign") String sign);

    /**
     * Parses into RectificationItem, the only rectification read not typed RectificationList.
     */
    @POST("Server")//获取整改项目
    @FormUrlEncoded
    Observable<HttpResult<RectificationItem>> getRectificationItem(@Field("method") String method,
                                                                   @Field("data") String data,
                                                                   @Field("sign") String sign);

    // 获取设备巡检
    @POST("Server")//获取设备巡检
    @FormUrlEncoded
    Observable<HttpResult<EquipmentInspection>> getEquipmentInspection(@Field("method") String method,
                                                                       @Field("data") String data,
                                                                       @Field("sign") String sign);

    // 查看检查记录明细表
    @POST("Server")//查看检查记录明细表
    @FormUrlEncoded
    Observable<HttpResult<RectificationList>> getRectification(@Field("method") String method,
                                                               @Field("data") String data,
                                                               @Field("sign") String sign);
    // 查看待审核整改列表
    @POST("Server")//查看待审核整改列表
    @FormUrlEncoded
    Observable<HttpResult<RectificationList>> getRectificationList2(@Field("method") String method,
                                                                    @Field("data") String data,
                                                                    @Field("sign") String sign);

    // 质量检查分类
    @POST("Server")//质量检查分类
    @FormUrlEncoded
    Observable<HttpResult<QualityClass>> getQualityClass(@Field("method") String method,
                                                         @Field("data") String data,
                                                         @Field("sign") String sign);
    // 质量检查项目
    @POST("Server")//质量检查项目
    @FormUrlEncoded
    Observable<HttpResult<QualityItem>> getQualityItem(@Field("method") String method,
                                                       @Field("data") String data,
                                                       @Field("sign") String sign);

    // 保存包裹出入
    @POST("Server")//保存包裹出入
    @FormUrlEncoded
    Observable<BaseResponse> saveGoodsLeave(@Field("method") String method,
                                            @Field("data") String data,
                                            @Field("sign") String sign);

    // 保存包裹出入
    @POST("Server")//保存包裹出入
    @FormUrlEncoded
    Observable<BaseResponse> saveGoodsRelease(@Field("method") String method,
                                              @Field("data") String data,
                                              @Field("sign") String sign);

    // 物品处理
    @POST("Server")//物品处理
    @FormUrlEncoded
    Observable<HttpResult<GoodsTraffic>> getGoodsRelease(@Field("method") String method,
                                                         @Field("data") String data,
                                                         @Field("sign") String sign);

    // 查找物品处理列表
    @POST("Server")//查找物品处理列表
    @FormUrlEncoded
    Observable<HttpResult<GoodsTraffic>> getGoodsReleaseList(@Field("method") String method,
                                                             @Field("data") String data,
                                                             @Field("sign") String sign);

    // 查看来访登记
    @POST("Server")//查看来访登记
    @FormUrlEncoded
    Observable<HttpResult<Visitor>> getVisitorList(@Field("method") String method,
                                                   @Field("data") String data,
                                                   @Field("sign") String sign);

    // 保存来访登记
    @POST("Server")//保存来访登记
    @FormUrlEncoded
    Observable<BaseResponse> saveVisitor(@Field("method") String method,
                                         @Field("data") String data,
                                         @Field("sign") String sign);

    // 保存访客离开
    @POST("Server")//保存访客离开
    @FormUrlEncoded
    Observable<BaseResponse> saveVisitorLeave(@Field("method") String method,
                                              @Field("data") String data,
                                              @Field("sign") String sign);

    // 获取证件类型
    @POST("Server")//获取证件类型
    @FormUrlEncoded
    Observable<HttpResult<CertificateType>> getCertificatetype(@Field("method") String method,
                                                               @Field("data") String data,
                                                               @Field("sign") String sign);

    /**
     * Write counterpart of getTask and getTaskList, which both parse into Task.
     */
    @POST("Server")//保存任务
    @FormUrlEncoded
    Observable<BaseResponse> saveTask(@Field("method") String method,
                                      @Field("data") String data,
                                      @Field("sign") String sign);
    /**
     * Same Task type as getTaskList; the two lookups differ only in their form values.
     */
    @POST("Server")//查找任务
    @FormUrlEncoded
    Observable<HttpResult<Task>> getTask(@Field("method") String method,
                                         @Field("data") String data,
                                         @Field("sign") String sign);

    // 查看OA列表
    @POST("Server")//查看OA列表
    @FormUrlEncoded
    Observable<HttpResult<ReceiptList>> getOAList(@Field("method") String method,
                                                  @Field("data") String data,
                                                  @Field("sign") String sign);

    // 保存OA审批意见
    @POST("Server")//保存OA审批意见
    @FormUrlEncoded
    Observable<BaseResponse> saveOAAuditing(@Field("method") String method,
                                            @Field("data") String data,
                                            @Field("sign") String sign);

    // 获取OA审批意见
    @POST("Server")//获取OA审批意见
    @FormUrlEncoded
    Observable<HttpResult<OAAuditing>> getOAAuditing(@Field("method") String method,
                                                     @Field("data") String data,
                                                     @Field("sign") String sign);

    // 获取OA流程任务
    @POST("Server")//获取OA流程任务
    @FormUrlEncoded
    Observable<HttpResult<OAPersonnel>> getOAPersonnel(@Field("method") String method,
                                                       @Field("data") String data,
                                                       @Field("sign") String sign);

    // 查找事件任务
    @POST("Server")//查找事件任务
    @FormUrlEncoded
    Observable<HttpResult<Task>> getTaskList(@Field("method") String method,
                                             @Field("data") String data,
                                             @Field("sign") String sign);

    // 查看事件任务进程记录
    @POST("Server")//查看事件任务进程记录
    @FormUrlEncoded
    Observable<HttpResult<TaskProgress>> getTaskProgress(@Field("method") String method,
                                                         @Field("data") String data,
                                                         @Field("sign") String sign);

    /**
     * Adds a progress entry that getTaskProgress reads back as TaskProgress. The reply here is
     * typed BaseResponse, so the new entry is not parsed from it and has to be read through
     * getTaskProgress.
     */
    @POST("Server")//保存事件任务进程记录
    @FormUrlEncoded
    Observable<BaseResponse> addTaskProgress(@Field("method") String method,
                                               @Field("data") String data,
                                               @Field("sign") String sign);

    // 事件任务签收
    @POST("Server")//事件任务签收
    @FormUrlEncoded
    Observable<BaseResponse> acceptTask(@Field("method") String method,
                                             @Field("data") String data,
                                             @Field("sign") String sign);


    // 保存我的投诉
    @POST("Server") //投诉建议
    @FormUrlEncoded
    Observable<BaseResponse> saveComplaint(@Field("method") String method,
                                           @Field("data") String data,
                                           @Field("sign") String sign);

    // 查看我的投诉
    @POST("Server") //投诉建议
    @FormUrlEncoded
    Observable<HttpResult<Complaint>> getComplaintList(@Field("method") String method,
                                                       @Field("data") String data,
                                                       @Field("sign") String sign);

    // 维修任务开始接收
    @POST("Server")//维修任务开始接收
    @FormUrlEncoded
    Observable<BaseResponse> acceptEventRepair(@Field("method") String method,
                                            @Field("data") String data,
                                            @Field("sign") String sign);

    // 维修任务完成接收
    @POST("Server")//维修任务完成接收
    @FormUrlEncoded
    Observable<BaseResponse> completeEventRepair(@Field("method") String method,
                                               @Field("data") String data,
                                               @Field("sign") String sign);
}
