package com.gd.androidshortvideo.service.welcome;

import com.gd.androidshortvideo.bean.welcome.WelComeBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * @Description: 欢迎页服务接口
 */
public interface WelComeService {
    /**获取配置信息接口*/
    @POST("/appConfig/config")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<WelComeBean> getConfig(@Body RequestBody requestBody);

}
