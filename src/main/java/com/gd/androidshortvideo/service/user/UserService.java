/*
 * Retrofit declarations for account data: area codes, watch records, points, push status and gift
 * packs. Each is a POST of a JSON RequestBody that emits the decoded bean as an Observable.
 */
package com.gd.androidshortvideo.service.user;

import com.gd.androidshortvideo.bean.login.AreaBean;
import com.gd.androidshortvideo.bean.point.AddPointsBean;
import com.gd.androidshortvideo.bean.point.PointsBean;
import com.gd.androidshortvideo.bean.point.UpdateStatusBean;
import com.gd.androidshortvideo.bean.user.GiftBean;
import com.gd.androidshortvideo.bean.user.GiftExchangeBean;
import com.gd.androidshortvideo.bean.user.GiftHistoryBean;
import com.gd.androidshortvideo.bean.user.PointBean;
import com.gd.androidshortvideo.bean.user.RecordBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Area codes, points, records and gift packs. Built by ServiceBuild on the data server, not the
 * user server.
 */
public interface UserService {

    /**
     * getArea is served from /appConfig, even though it is declared here.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/appConfig/getArea")
    Observable<AreaBean> getArea(@Body RequestBody requestBody);

    /**
     * Reads watch records; writing them goes through VideoService.mediaRecord at
     * /deal/setMediaRecord.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/record/getMediaRecord")
    Observable<RecordBean> getMediaRecord(@Body RequestBody requestBody);

    /**
     * Emits PointBean, the same type that HistoryOrCollectVideoC.M.getPoint returns.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/user/getPoint")
    Observable<PointBean> getPoint(@Body RequestBody requestBody);

    /**
     * Emits UpdateStatusBean, the same type that HistoryOrCollectVideoC.M.updateStatus returns.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/user/updateStatus")
    Observable<UpdateStatusBean> updateStatus(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/record/getPointsDetail")
    Observable<PointsBean> getPointsDetail(@Body RequestBody requestBody);

    /**
     * getGift and getPack emit the types that HistoryOrCollectVideoC.M.getGift and getPack return:
     * a gift list bean and an exchange result.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/gift/getGift")
    Observable<GiftBean> getGift(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/gift/getPack")
    Observable<GiftExchangeBean> getPack(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/gift/getGiftHistory")
    Observable<GiftHistoryBean> getGiftHistory(@Body RequestBody requestBody);

    /**
     * addPoints answers with AddPointsBean from the point package, while getPoint uses PointBean
     * from the user package.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/gift/addPoints")
    Observable<AddPointsBean> addPoints(@Body RequestBody requestBody);

}
