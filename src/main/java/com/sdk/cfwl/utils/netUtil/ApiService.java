package com.sdk.cfwl.utils.netUtil;

import com.sdk.cfwl.utils.bean.AddressBean;
import com.sdk.cfwl.utils.bean.FieldListBean;
import com.sdk.cfwl.utils.bean.InitBean;
import com.sdk.cfwl.utils.bean.PrescribeBean;
import com.sdk.cfwl.utils.bean.PrescribeListBean;
import com.sdk.cfwl.utils.bean.QiNiuTokenBean;
import com.sdk.cfwl.utils.bean.RegisterBean;
import com.sdk.cfwl.utils.frameWork.BaseBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 接口
 */
public interface ApiService {



    /**
     * 报方（启动）
     */
    @POST("main/login/app_user_id")
    Observable<BaseBean<InitBean>> sdkInit(@Body Map<String, String> params);

    /**
     * 注册医生
     */
    @POST("main/login/save_doctor")
    Observable<BaseBean<String>> sdkRegister(@Body RegisterBean registerBean);

    /**
     * 七牛上传凭证
     */
    @GET("main/qiniu/token")
    Observable<BaseBean<QiNiuTokenBean>> getUpToken(@Query("token") String token);

    /**
     * 处方清单列表
     */
    @POST("main/order/list")
    Observable<BaseBean<PrescribeListBean>> getPreList(@Query("page") int page, @Query("limit") int limit, @Query("status") int status);

    /**
     * 处方明细
     */
    @GET("main/order/order-item-list")
    Observable<BaseBean<FieldListBean>> getPreListItem(@Query("ordId") String ordId,@Query("token") String token);

    /**
     * 上传获取材质
     */
    @POST("main/base64/decode")
    Observable<BaseBean<PrescribeBean>> upBase64( @Body Map<String, String> params);

    /**
     * 发货
     */
    @POST("main/order/hand-out")
    Observable<BaseBean<String>> handOut(@Query("ordId") String ordId,@Query("orderItemIds") String orderIds,@Query("orderPicUrl") String orderPicUrl);


    /**
     * 通知列表
     */
    @POST("main/order-bill/list")
    Observable<BaseBean<String>> getOrderList( @Body Map<String, String> params);
    /**
     * 通知详情
     */
    @GET("main/order-bill/item")
    Observable<BaseBean<String>> getOrderDetail(@Query("ordId") String ordId,@Query("token") String token);

    /**
     * 收货地址列表
     */
    @GET("main/address/list")
    Observable<BaseBean<List<AddressBean>>> getAddressList(@Query("userId") String userId, @Query("token") String token);

    /**
     * 新建收货地址
     */
    @POST("main/address/save")
    Observable<BaseBean<String>> saveAddress(@Body AddressBean bean, @Query("token") String token);

    /**
     * 设为默认地址
     */
    @POST("main/address/set-default")
    Observable<BaseBean<String>> setDefaultAddress(@Body AddressBean bean, @Query("token") String token);



}
