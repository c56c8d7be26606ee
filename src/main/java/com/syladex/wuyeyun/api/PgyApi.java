/*
 * Asks an app-distribution web service for an app's build information: one form-encoded POST sends
 * the API key, app key and build key, and the reply is parsed into PgyCheck.
 */
package com.syladex.wuyeyun.api;

import com.syladex.wuyeyun.api.response.PgyCheck;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface PgyApi {
    String IP = "www.pgyer.com";
    String BASE_URL = "https://www.pgyer.com/";
    @POST("apiv2/app/view")//蒲公英应用信息查询
    @FormUrlEncoded
    Observable<PgyCheck> pgyCheck(@Field("_api_key") String _api_key,
                                  @Field("appKey") String appKey,//app key
                                  @Field("buildKey") String buildKey);


}
