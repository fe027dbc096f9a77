/*
 * Retrofit declaration of two JSON POST endpoints for film data, answered with CategoryBean and
 * FilmListBean.
 */
package com.gd.androidshortvideo.service.theater;

import com.gd.androidshortvideo.bean.theater.CategoryBean;
import com.gd.androidshortvideo.bean.theater.FilmListBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface TheaterService {

    /**
     * The two paths sit under different prefixes, /record and /video, on the host that
     * ServiceBuild's data-server factory supplies.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/record/getFilmCategory")
    Observable<CategoryBean> getFilmCategory(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/video/getFilmList")
    Observable<FilmListBean> getFilmList(@Body RequestBody requestBody);

}
