/*
 * Retrofit declarations for episode data; each method POSTs a JSON RequestBody and emits the
 * decoded bean as an Observable.
 */
package com.gd.androidshortvideo.service.video;

import com.gd.androidshortvideo.bean.video.KeyVideoBean;
import com.gd.androidshortvideo.bean.video.MediaRecordBean;
import com.gd.androidshortvideo.bean.video.NextVideoBean;
import com.gd.androidshortvideo.bean.video.VideoListBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Episode lists, unlocking and watch records on the data server. /deal/setMediaRecord is the path
 * AuthInterceptor exempts from the 1011 re-login rule.
 */
public interface VideoService {

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/video/getVideoList")
    Observable<VideoListBean> getVideoList(@Body RequestBody requestBody);

    /**
     * getRecommendVideo decodes into the same VideoListBean as getVideoList.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/video/getRecommendVideo")
    Observable<VideoListBean> getRecommendVideo(@Body RequestBody requestBody);

    /**
     * Unlocking sits under /deal together with the record call, not under /video.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/deal/keyVideo")
    Observable<KeyVideoBean> keyVideo(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/video/getNextVideo")
    Observable<NextVideoBean> getNextVideo(@Body RequestBody requestBody);

    /**
     * Emits the MediaRecordBean that HistoryOrCollectVideoC.M.record returns; the screen learns
     * the outcome through recordResult.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/deal/setMediaRecord")
    Observable<MediaRecordBean> mediaRecord(@Body RequestBody requestBody);

}
