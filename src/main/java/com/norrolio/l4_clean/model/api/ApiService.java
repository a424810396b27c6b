/*
 * Retrofit interface for the app's HTTP endpoints. Each method names a path relative to the
 * Retrofit base URL and sends its arguments as form fields (@FormUrlEncoded POST) or as query
 * parameters (GET). Every method returns an RxJava Observable of HttpModel that wraps a bean, a
 * list, a PageModel or a bare Object. Retrofit's Rx adapter sends the request only when the
 * Observable is subscribed.
 */
package com.norrolio.l4_clean.model.api;

import com.norrolio.l4_clean.model.HttpModel;
import com.norrolio.l4_clean.model.PageModel;
import com.norrolio.l4_clean.model.bean.Bike;
import com.norrolio.l4_clean.model.bean.ClaimList;
import com.norrolio.l4_clean.model.bean.ConfigInfo;
import com.norrolio.l4_clean.model.bean.CreditFu;
import com.norrolio.l4_clean.model.bean.MobileCode;
import com.norrolio.l4_clean.model.bean.MoneyDetails;
import com.norrolio.l4_clean.model.bean.MyClaimList;
import com.norrolio.l4_clean.model.bean.OtherQuestion;
import com.norrolio.l4_clean.model.bean.OtherQuestionContent;
import com.norrolio.l4_clean.model.bean.Pay;
import com.norrolio.l4_clean.model.bean.PayDepositSet;
import com.norrolio.l4_clean.model.bean.PostTrip;
import com.norrolio.l4_clean.model.bean.ReserveBike;
import com.norrolio.l4_clean.model.bean.School;
import com.norrolio.l4_clean.model.bean.Share;
import com.norrolio.l4_clean.model.bean.TolClaim;
import com.norrolio.l4_clean.model.bean.UseBikeMoney;
import com.norrolio.l4_clean.model.bean.User;
import com.norrolio.l4_clean.model.bean.UserCredit;
import com.norrolio.l4_clean.model.bean.UserCreditHistory;
import com.norrolio.l4_clean.model.bean.UserDiscount;
import com.norrolio.l4_clean.model.bean.UserMessageList;
import com.norrolio.l4_clean.model.bean.UserNotLoginHelp;
import com.norrolio.l4_clean.model.bean.UserReserve;
import com.norrolio.l4_clean.model.bean.UserTrip;
import com.norrolio.l4_clean.model.bean.UserTripData;
import com.norrolio.l4_clean.model.bean.UserUse;
import com.norrolio.l4_clean.model.bean.UsuallyAddress;
import com.norrolio.l4_clean.model.bean.Version;
import com.norrolio.l4_clean.model.bean.Web;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * api service
 */
public interface ApiService {

    /**
     * Logs in with mobile, guid and code, and returns the User.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<HttpModel<User>> registerNLogin(@Field("mobile") String mobile, @Field("guid") String guid, @Field("code") String code);

    /**
     * Share data from misc/shareend; share() reads misc/share into the same Share type.
     */
    @GET("misc/shareend")
    Observable<HttpModel<Share>> getshare();

    @GET("misc/webpage")
    Observable<HttpModel<Web>> web();

    /**
     * 获取建议列表
     */
    @GET("misc/unlock_help")
    Observable<HttpModel<List<UserNotLoginHelp>>> notUserCenterList();

    /**
     * 获取建议列表
     */
    @GET("misc/help")
    Observable<HttpModel<List<UserNotLoginHelp>>> notUserMainHelp();

    /**
     * 获取其他问题类表
     */
    @GET("misc/helpOtherCategory")
    Observable<HttpModel<List<OtherQuestion>>> otherQuestionList();

    /**
     * 其他问题列表
     */
    @FormUrlEncoded
    @POST("misc/helpOtherList")
    Observable<HttpModel<List<OtherQuestionContent>>> otherQuestionContent(@Field("id") String id);


    /**
     * 验证码
     */
    @FormUrlEncoded
    @POST("verify/mobileCode")
    Observable<HttpModel<MobileCode>> sendSMSCode(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("user/logout")
    Observable<HttpModel<Object>> logout(@Field("a") String a);

    /**
     * Returns the current trip as a UserUse.
     */
    @FormUrlEncoded
    @POST("user/currentTrip")
    Observable<HttpModel<UserUse>> userUse(@Field("a") String a);

    /**
     * Paged messages; unlike userTrip, the result is a UserMessageList rather than a PageModel.
     */
    @FormUrlEncoded
    @POST("user/message")
    Observable<HttpModel<UserMessageList>> userMessage(@Field("page") String page, @Field("pagesize") String pagesize);

    /**
     * Returns the price of the trip with the given id.
     */
    @FormUrlEncoded
    @POST("user/getTripPrice")
    Observable<HttpModel<UseBikeMoney>> userUseMoney(@Field("id") String id );

    /**
     * Page and pagesize go as strings, and the result comes back wrapped in PageModel.
     */
    @FormUrlEncoded
    @POST("user/trip")
    Observable<HttpModel<PageModel<UserTrip>>> userTrip(@Field("page") String page, @Field("pagesize") String pagesize);

    /**
     * Saves the route and riding figures for the trip with the given id.
     */
    @FormUrlEncoded
    @POST("user/saveDetailTripData")
    Observable<HttpModel<Object>> postTripData(@Field("id") String id, @Field("route_info") String route_info, @Field("juli") String juli, @Field("paitan") String paitan, @Field("haoneng") String haoneng);

    /**
     * Reads back the detail data saved by postTripData for that trip id.
     */
    @FormUrlEncoded
    @POST("user/getDetailTripData")
    Observable<HttpModel<UserTripData>>  getTripData(@Field("id") String id);

    /**
     * Reserves the bike with the given IMEI; reserveCancle clears a reservation by its id.
     */
    @FormUrlEncoded
    @POST("reserve/add")
    Observable<HttpModel<ReserveBike>> reserveBike(@Field("imei") String imei);

    @FormUrlEncoded
    @POST("reserve/clear")
    Observable<HttpModel<Object>> reserveCancle(@Field("id") String id );
    
    
    /**
     * GET with query keys "Lon" and "Lat", in that argument order, and returns the bikes as a
     * list.
     */
    @GET("device/carlist2")
    Observable<HttpModel<List<Bike>>> bikeList(@Query("Lon") String lon, @Query("Lat") String lat);

    /**
     * Paged account charge log, returned as a PageModel of MoneyDetails.
     */
    @FormUrlEncoded
    @POST("charge/logs")
    Observable<HttpModel<PageModel<MoneyDetails>>> moneyDetail(@Field("page") String page,@Field("pagesize") String pagesize);


    /**
     * 反馈问题
     */
    @FormUrlEncoded
    @POST("misc/feedback")
    Observable<HttpModel<Object>> reportError(@Field("imei") String imei,@Field("type") int type,@Field("pic") String pic,@Field("checkbox_val") String checkboxVal,@Field("content") String content);

    /**
     * Paged negative records, returned as a PageModel of CreditFu.
     */
    @FormUrlEncoded
    @POST("user/negativeRecord")
    Observable<HttpModel<PageModel<CreditFu>>>userCreditFu(@Field("page") String page, @Field("pageszie") String pageszie);

    @GET("misc/share")
    Observable<HttpModel<Share>> share();


    //修改头像
    @FormUrlEncoded
    @POST("user/avatar")
    Observable<HttpModel<Map<String,String>>> userHead(@Field("pic") String pic);

    /*自动登录接*/
    @FormUrlEncoded
    @POST("user/info")
    Observable<HttpModel<User>> userInfo(@Field("accessToken") String accessToken, @Field("accessSecret") String accessSecret);
    /*用户修改接口*/
    @FormUrlEncoded
    @POST("user/edit")
    Observable<HttpModel<User>> userNickname(@Field("unickname") String unickname);

    /**
     * The chosen IMEIs travel in one "imeis" string field.
     */
    @FormUrlEncoded
    @POST("Agent/buyDevice")
    Observable<HttpModel<Object>> postClaimList(@Field("imeis") String imeis);

    /**
     * List of devices that can be claimed, as ClaimList entries.
     */
    @GET("Agent/buyDevicelist")
    Observable<HttpModel<List<ClaimList>>> getClaimList();

    /**
     * Returns totals as a list, while MyClaimListAdapter.setHead takes a single TolClaim.
     */
    @FormUrlEncoded
    @POST("Agent/totalAmount")
    Observable<HttpModel<List<TolClaim>>> myTolClaim(@Field("a") String a);

    /**
     * Supplies the MyClaimList rows shown by MyClaimListAdapter.
     */
    @FormUrlEncoded
    @POST("Agent/deviceList")
    Observable<HttpModel<List<MyClaimList>>> myClaimList(@Field("a") String a);

    /**
     * Sends the join form: names, ID card number, three ID card pictures and the istrust flag,
     * which Retrofit turns into a string form value.
     */
    @FormUrlEncoded
    @POST("Agent/vtrue")
    Observable<HttpModel<Object>> postJoin(@Field("carnum") String carnum, @Field("truename") String truename, @Field("idcard") String idcard, @Field("idcardpic1") String idcardpic1, @Field("idcardpic2") String idcardpic2, @Field("idcardpic3") String idcardpic3, @Field("istrust") boolean istrust);

    /**
     * Saves one address with its coordinates, extra address text and state.
     */
    @FormUrlEncoded
    @POST("user/address")
    Observable<HttpModel<Object>> updateAddress(@Field("id") String id,@Field("lat") String lat,@Field("lng") String lng,@Field("address") String address,@Field("address_ext") String address_ext,@Field("state") String state);
  /*实名认证*/
    @FormUrlEncoded
    @POST("user/vtruename")
    Observable<HttpModel<Object>> realName(@Field("truename") String truename, @Field("idcard") String idcard);
  /*学校认证*/
    @FormUrlEncoded
    @POST("user/vschool")
    Observable<HttpModel<Object>> realSchool(@Field("school_id") String truename, @Field("school_idcard") String idcard);


    /**
     * 用户常用地址获取
     */
    @FormUrlEncoded
    @POST("user/addressList")
    Observable<HttpModel<List<UsuallyAddress>>> usuallyAddress(@Field("a") String a);


    /**
     * 开锁
     */
    @FormUrlEncoded
    @POST("device/unlock")
    Observable<HttpModel<Object>> scanUnlock(@Field("imei") String imei);


    /**
     * Returns the school list, as School entries.
     */
    @GET("misc/school_list")
    Observable<HttpModel<List<School>>> schoolList();


    /**
     * Returns a Pay object for topping up the given amount with the chosen payment method.
     */
    @FormUrlEncoded
    @POST("charge/pay")
    Observable<HttpModel<Pay>> chargeMoney(@Field("amount") String amount ,@Field("payment") String payment);
    /**
     * 版本检测
     */
    @GET("config/version")
    Observable<HttpModel<Version>> checkVersion();

    /**
     * 可用位置
     */
    @GET("config/info")
    Observable<HttpModel<ConfigInfo>> configInfo();

    /**
     * 支付押金设置
     */
    @FormUrlEncoded
    @POST("deposit/info")
    Observable<HttpModel<PayDepositSet>> payDepositSet(@Field("a") String a);

    /**
     * 支付押金
     */
    @FormUrlEncoded
    @POST("deposit/order")
    Observable<HttpModel<Pay>> payDeposit( @Field("payment") String payment);

    /**
     * 申请退款
     */
    @FormUrlEncoded
    @POST("deposit/refund")
    Observable<HttpModel<Object>> applyRefund(@Field("a") String openid);

    /**
     * 行程上传
     */
    @FormUrlEncoded
    @POST("user/settrip")
    Observable<HttpModel<PostTrip>> postTrip(@Field("id") String id, @Field("unlock_addre") String unlock_addre, @Field("locked_addre") String locked_addre);

    /**
     * 行程上传骑行数据
     */
    @FormUrlEncoded
    @POST("user/consume")
    Observable<HttpModel<Object>> userConsume(@Field("id") String id, @Field("juli") String juli, @Field("paitan") String paitan, @Field("haoneng") String haoneng);

    /**
     * 用户优惠券
     */
    @FormUrlEncoded
    @POST("promo/lists")
    Observable<HttpModel<List<UserDiscount>>> userDiscount(@Field("a") String a);

    /**
     * 获取优惠券
     */
    @FormUrlEncoded
    @POST("promo/bind")
    Observable<HttpModel<UserDiscount>> getDiscount(@Field("number_id") String number_id);

    /**
     * 用户积分
     */
    @FormUrlEncoded
    @POST("user/lastMonthScore")
    Observable<HttpModel<UserCredit>> userCredit(@Field("a") String a);

    /**
     * 用户预约详情
     */
    @FormUrlEncoded
    @POST("reserve/my")
    Observable<HttpModel<UserReserve>> userReserve(@Field("a") String a);
    
    /**
     * Returns the score history as a list of UserCreditHistory.
     */
    @FormUrlEncoded
    @POST("user/scoreLog")
    Observable<HttpModel<List<UserCreditHistory>> >userCreditHistory(@Field("a") String a);
}
