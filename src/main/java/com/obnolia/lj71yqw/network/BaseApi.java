package com.obnolia.lj71yqw.network;

import com.obnolia.lj71yqw.model.NetWordResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 服务器接口，参数都带签名（phone、time、randStr、sign）
 */
public interface BaseApi {

    //用户列表：sex（0全部 1男 2女）、page（从1开始）、size
    @FormUrlEncoded
    @POST("api/user/list")
    Observable<NetWordResult> getUserVo(@FieldMap Map<String, String> map);

    //动态列表
    @FormUrlEncoded
    @POST("api/circle/list")
    Observable<NetWordResult> getCircleList(@FieldMap Map<String, String> map);

    //获取验证码
    @FormUrlEncoded
    @POST("api/code/get")
    Observable<NetWordResult> getCode(@FieldMap Map<String, String> map);

    //校验验证码：code
    @FormUrlEncoded
    @POST("api/code/check")
    Observable<NetWordResult> checkCode(@FieldMap Map<String, String> map);
}
