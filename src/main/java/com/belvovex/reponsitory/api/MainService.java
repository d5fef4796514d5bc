package com.belvovex.reponsitory.api;

import com.belvovex.bean.AddSafetyParams;
import com.belvovex.bean.AdvertiseEntity;
import com.belvovex.bean.ConditionsParams;
import com.belvovex.bean.DataStatisticsEntity;
import com.belvovex.bean.DeviceManagerEntity;
import com.belvovex.bean.ElevatorCountEntity;
import com.belvovex.bean.ElevatorEnterInfo;
import com.belvovex.bean.ElevatorInfoEntity;
import com.belvovex.bean.ElevatorProjectDetailsEntity;
import com.belvovex.bean.ElevatorRepairEntity;
import com.belvovex.bean.FaultStatisticsEntity;
import com.belvovex.bean.GovernmentEntity;
import com.belvovex.bean.HomePageEntity;
import com.belvovex.bean.MaintainCompanyEntity;
import com.belvovex.bean.MaintainEntity;
import com.belvovex.bean.MaintainInfoEntity;
import com.belvovex.bean.MaintainStatisticsEntity;
import com.belvovex.bean.MaintenanceStatisticsEntity;
import com.belvovex.bean.MineAttentionEntity;
import com.belvovex.bean.MineElevatorEntity;
import com.belvovex.bean.MineHasDoneEntity;
import com.belvovex.bean.MineUoComeEntity;
import com.belvovex.bean.OperationEnterParams;
import com.belvovex.bean.OperationParams;
import com.belvovex.bean.OperationSearchEntity;
import com.belvovex.bean.OverdueMaintainEntity;
import com.belvovex.bean.OverdueUninsuredEntity;
import com.belvovex.bean.ProjectListEntity;
import com.belvovex.bean.QrCodeEntity;
import com.belvovex.bean.RepairDetailsEntity;
import com.belvovex.bean.RepairStatisticsEntity;
import com.belvovex.bean.SafetyOfficerEntity;
import com.belvovex.bean.TodayComplaintEntity;
import com.belvovex.bean.TodayFaultEntity;
import com.belvovex.bean.TodayRepairEntity;
import com.belvovex.bean.TodayTripEntity;
import com.belvovex.bean.TouristElevatorInfo;
import com.belvovex.bean.TrapPeopleStatisticsEntity;
import com.belvovex.bean.UserInfoEntity;
import com.belvovex.bean.VideoMonitorEntity;
import com.belvovex.reponsitory.BasicResult;
import com.belvovex.reponsitory.ContentPageResult;
import com.belvovex.reponsitory.DetailsPageResult;
import com.belvovex.reponsitory.NullDataResult;
import com.belvovex.reponsitory.RecordsPageResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 主要接口
 */
public interface MainService {

    /**
     * 版本更新检查
     */
    @GET("app/version/select")
    Observable<BasicResult<String>> checkVersion(@Query("type") String type);

    /**
     * 注册
     */
    @Multipart
    @POST("auth/reg")
    Observable<NullDataResult> register(@PartMap Map<String, RequestBody> params);

    /**
     * 登录
     */
    @Multipart
    @POST("auth")
    Observable<BasicResult<UserInfoEntity>> login(@PartMap Map<String, RequestBody> params);

    /**
     * 获取注册验证码
     */
    @Multipart
    @POST("auth/code")
    Observable<NullDataResult> getAuthCode(@PartMap Map<String, RequestBody> params);

    /**
     * 获取忘记密码验证码
     */
    @Multipart
    @POST("auth/debug/code")
    Observable<NullDataResult> getForgetCode(@PartMap Map<String, RequestBody> params);

    /**
     * 忘记密码
     */
    @Multipart
    @POST("auth/forget")
    Observable<NullDataResult> forgetPassword(@PartMap Map<String, RequestBody> params);

    /**
     * 多参数修改用户信息
     */
    @PUT("user")
    Observable<UserInfoEntity> changeUserInfo(@QueryMap Map<String, Object> params);

    /**
     * 获取用户信息
     */
    @GET("user")
    Observable<BasicResult<UserInfoEntity>> userInfo(@Query("id") String id);

    /**
     * 判断是否是维保单位
     */
    @GET("user/member")
    Observable<BasicResult<Boolean>> isMember();

    /**
     * 游客查询电梯
     *
     * @param num 电梯号
     */
    @GET("elevator/new")
    Observable<BasicResult<TouristElevatorInfo>> touristElevatorInfo(@Query("num") String num);

    /**
     * 获取二维码id
     *
     * @param qrCode 二维码内容
     */
    @GET("elevator/insreport")
    Observable<BasicResult<QrCodeEntity>> searchQrCode(@Query("report") String qrCode);

    /**
     * 维保单位扫描电梯查询基础信息
     *
     * @param params eid
     */
    @GET("maintain/scan")
    Observable<BasicResult<MaintainEntity>> elevatorMaintain(@QueryMap Map<String, Object> params);

    /**
     * 使用登记扫一扫查询
     *
     * @param elevatorNum 电梯id
     */
    @GET("new/elevator/number")
    Observable<BasicResult<OperationEnterParams>> elevatorOperation(@Query("number") String elevatorNum);

    /**
     * 扫一扫查询电梯基础信息
     *
     * @param elevatorNum 电梯id
     */
    @GET("elevator/number")
    Observable<BasicResult<ElevatorInfoEntity>> elevatorInfo(@Query("number") String elevatorNum);


    /**
     * 评价电梯维保单位或报修
     */
    @Multipart
    @POST("service")
    Observable<BasicResult<Object>> repairScanSubmit(@PartMap Map<String, RequestBody> params);

    /**
     * 维保单位扫一扫提交隐患（投诉，报修）要求填写投诉内容、图片、地址
     */
    @Multipart
    @POST("complaint/add")
    Observable<NullDataResult> complaintSubmit(@PartMap Map<String, RequestBody> params);

    /**
     * 获取首页数据
     */
    @GET("app/supervise/count")
    Observable<BasicResult<HomePageEntity>> homeData();

    /**
     * 添加电梯
     */
    @POST("elevator")
    Observable<BasicResult<Object>> addElevator(@Body RequestBody body);

    /**
     * 提交上传信息
     */
    @POST("maintain")
    Observable<BasicResult<String>> submitElevator(@Body RequestBody body);

    /**
     * 使用登记录入提交
     */
    @POST("new/elevator/submit")
    Observable<BasicResult<Object>> addOperationEnter(@Body OperationEnterParams params);

    /**
     * 维修统计
     */
    @GET("service/data")
    Observable<RecordsPageResult<RepairStatisticsEntity>> repairStatistics(@QueryMap Map<String, Object> params);

    /**
     * 维修详情
     */
    @GET("service")
    Observable<BasicResult<RepairDetailsEntity>> repairDetails(@Query("id") String id);

    /**
     * 提交维修信息
     */
    @POST("service/update")
    Observable<BasicResult<Object>> repairToBeSubmitted(@Body RepairDetailsEntity repairDetailsEntity);

    /**
     * 维修审核列表
     */
    @GET("service/review")
    Observable<DetailsPageResult<ElevatorRepairEntity>> elevatorRepair(@QueryMap Map<String, Object> params);

    /**
     * 被困人员统计
     */
    @GET("supervise/bill")
    Observable<BasicResult<TrapPeopleStatisticsEntity>> trapPeopleStatistics();

    /**
     * 政府-维保
     */
    @GET("elevator/data")
    Observable<BasicResult<List<MaintainInfoEntity>>> maintainInfo();

    /**
     * 政府-维修
     */
    @GET("supervise/fault/all")
    Observable<BasicResult<FaultStatisticsEntity>> faultStatistics();

    /**
     * 管辖范围-（动态）
     */
    @GET("supervise/app/count")
    Observable<BasicResult<DataStatisticsEntity>> dataStatistics();

    /**
     * 政府数据（饼图数据）
     */
    @GET("app/supervise/count")
    Observable<BasicResult<GovernmentEntity>> governmentInfo();

    /**
     * 电梯项目统计
     */
    @GET("app/supervise/project")
    Observable<BasicResult<ElevatorCountEntity>> elevatorCount();

    /**
     * 维修-电梯报修
     */
    @GET("repair/app/arch")
    Observable<RecordsPageResult<TodayRepairEntity>> todayRepair(@QueryMap Map<String, Object> params);

    /**
     * 电梯故障
     */
    @GET("fault/supervise")
    Observable<RecordsPageResult<TodayFaultEntity>> todayFault(@QueryMap Map<String, Object> params);

    /**
     * 被困人员
     */
    @GET("bill/supervise")
    Observable<RecordsPageResult<TodayTripEntity>> todayTrip(@QueryMap Map<String, Object> params);

    /**
     * 投诉建议
     */
    @GET("complaint/app/arch")
    Observable<RecordsPageResult<TodayComplaintEntity>> todayComplaint(@QueryMap Map<String, Object> params);

    /**
     * 设备管理
     */
    @GET("device/select")
    Observable<ContentPageResult<DeviceManagerEntity>> deviceManager(@QueryMap Map<String, Object> params);

    /**
     * 视频监控
     */
    @GET("video/select")
    Observable<ContentPageResult<VideoMonitorEntity>> videoMonitor(@QueryMap Map<String, Object> params);

    /**
     * 广告
     */
    @GET("ad/arch")
    Observable<BasicResult<AdvertiseEntity>> advertise(@Query("page") int page,@Query("size") int size,@Query("type") String type);

    /**
     * 维保单位列表首页
     */
    @GET("app/supervise/maintain/list")
    Observable<RecordsPageResult<MaintainCompanyEntity>> maintainCompany(@QueryMap Map<String, Object> params);

    /**
     * 维保单位逾期未检电梯通知
     */
    @GET("app/supervise/maintain/notice")
    Observable<BasicResult<Object>> maintainNotice(@Query("elevatorId") String elevatorId, @Query("maintainId") String maintainId);

    /**
     * 我的-管理的电梯
     */
    @GET("elevator/my")
    Observable<DetailsPageResult<MineElevatorEntity>> mineElevator(@QueryMap Map<String, Object> params);

    /**
     * 维保-行程列表与状态
     */
    @GET("maintain/schedule")
    Observable<BasicResult<List<String>>> mineSchedule();

    /**
     * 我的-待接行程
     */
    @GET("maintain/uoCome")
    Observable<DetailsPageResult<MineUoComeEntity>> mineUoComeList(@QueryMap Map<String, Object> params);

    /**
     * 我的-已接行程
     */
    @GET("maintain/hasDone")
    Observable<DetailsPageResult<MineHasDoneEntity>> mineHasDone(@QueryMap Map<String, Object> params);

    /**
     * 我的-维保管理-关键工序/使用登记查询-添加数据
     */
    @POST("overhaul/new/add")
    Observable<NullDataResult> submitMaintainConditions(@Body ConditionsParams params);

    /**
     * 政府-维保-维保计划
     */
    @GET("maintain/scheduleCount")
    Observable<DetailsPageResult<MaintainStatisticsEntity>> maintainStatistics(@QueryMap Map<String, Object> params);

    /**
     * 维保单位-维修保养统计-待安排
     */
    @GET("maintain/uoCome")
    Observable<BasicResult<MaintenanceStatisticsEntity>> mineUoCome(@Query("page") int page, @Query("size") long size);

    /**
     * 政府-逾期未保人员配置
     */
    @GET("app/supervise/maintain/overdue")
    Observable<RecordsPageResult<OverdueMaintainEntity>> overdueMaintain(@QueryMap Map<String, Object> params);

    /**
     * 逾期未保险电梯
     */
    @GET("elevator/arch")
    Observable<RecordsPageResult<OverdueUninsuredEntity>> overdueUninsured(@QueryMap Map<String, Object> params);

    /**
     * 政府-逾期未检
     */
    @GET("app/supervise/project/details")
    Observable<RecordsPageResult<ElevatorProjectDetailsEntity>> elevatorProjectDetails(@QueryMap Map<String, Object> params);

    /**
     * 政府-项目列表
     */
    @GET("project/company")
    Observable<RecordsPageResult<ProjectListEntity>> projectList(@QueryMap Map<String, Object> params);

    /**
     * 政府-我的关注
     */
    @GET("app/supervise/attention/list")
    Observable<RecordsPageResult<MineAttentionEntity>> mineAttention(@QueryMap Map<String, Object> params);

    /**
     * 电梯录入信息查询
     */
    @GET("elevator/app/select")
    Observable<BasicResult<ElevatorEnterInfo>> elevatorEnterInfo(@QueryMap Map<String, Object> params);

    /**
     *保养单位 使用登记编辑页面
     */
    @GET("new/elevator/overhaul/select/user")
    Observable<RecordsPageResult<OperationSearchEntity>> operationSearch(@QueryMap Map<String, Object> params);

    /**
     * 使用登记提交
     */
    @POST("new/elevator/overhaul/submit")
    Observable<BasicResult<Object>> addElevatorOperation(@Body OperationParams params);

    /**
     * 使用单位-安全总监分管账号查询
     */
    @GET("company/user")
    Observable<BasicResult<List<SafetyOfficerEntity>>> safetyOfficer(@Query("companyId") String companyId,@Query("type") String type);

    /**
     * 使用单位-添加开通
     */
    @POST("use/company/new/registered/use")
    Observable<BasicResult<Object>> addSafety(@Body AddSafetyParams addSafetyParams);

}
