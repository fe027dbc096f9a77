/*
 * Builds the JSON request bodies for the home screen's network calls and returns each service's
 * Observable without subscribing to it. Each method copies its arguments into a HashMap under
 * fixed key names, serializes the map with a new Gson into an "application/json; charset=utf-8"
 * RequestBody, and passes the body to the pay, video or user service that ServiceBuild returns for
 * the given Context. Nothing is computed here: signature and timestamp are sent exactly as the
 * caller supplies them, so a caller must hash the same strings it passes in. No state survives
 * between calls.
 */
package com.gd.androidshortvideo.module.main.home;

import android.content.Context;

import com.gd.androidshortvideo.bean.pay.PayListBean;
import com.gd.androidshortvideo.bean.point.UpdateStatusBean;
import com.gd.androidshortvideo.bean.user.GiftBean;
import com.gd.androidshortvideo.bean.user.GiftExchangeBean;
import com.gd.androidshortvideo.bean.user.PointBean;
import com.gd.androidshortvideo.bean.video.KeyVideoBean;
import com.gd.androidshortvideo.bean.video.MediaRecordBean;
import com.gd.androidshortvideo.bean.video.NextVideoBean;
import com.gd.androidshortvideo.bean.video.VideoListBean;
import com.gd.androidshortvideo.service.ServiceBuild;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Has no fields, so a single instance can serve any number of calls in any order; VHomeP creates
 * one in start().
 */
public class VHomeM implements VHomeC.M {
    /**
     * The only request here that carries channel, and the only one sent through the pay service.
     */
    @Override
    public Observable<PayListBean> getPayItemList(Context context, String channel, String openid, String token, String comefrom, String machineid, String timestamp, String signature,
                                                  String language, String platform) {
        // Keys are fixed wire names. The order of these put calls has no effect on the output,
        // because Gson writes a HashMap in its iteration order, not in insertion order.
        Map<String, Object> map = new HashMap<>();
        map.put("channel", channel);
        map.put("token", token);
        map.put("openid", openid);
        map.put("machineid", machineid);
        map.put("platform", platform);
        map.put("comefrom", comefrom);
        map.put("timestamp", timestamp);
        map.put("signature", signature);
        map.put("language", language);

        // By default Gson omits map entries whose value is null, so a null argument drops its key
        // from the body instead of sending a JSON null. Context is only used to reach the service
        // and never enters the body.
        RequestBody body = RequestBody.create(new Gson().toJson(map),
                MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getPayService(context).getPayItemList(body);
    }

    /**
     * Sends the common identity fields plus filmId. VHomeP.resume signs this request with the film
     * signature, which is built from filmId, not with the one built from token and machineid.
     */
    @Override
    public Observable<VideoListBean> getVideoList(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature,
                                                  String language, String platform, String filmId) {
        Map<String, Object> map = new HashMap<>();
        map.put("comefrom", comefrom);
        map.put("machineid", machineid);
        map.put("timestamp", timestamp);
        map.put("signature", signature);
        map.put("language", language);
        map.put("openid", openid);
        map.put("token", token);
        map.put("platform", platform);
        map.put("filmId", filmId);
        RequestBody body = RequestBody.create(new Gson().toJson(map),
                MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getVideoService(context).getVideoList(body);
    }

    /**
     * Has the same fields as getVideoList except filmId, plus a constant queryType; the reply type
     * is also VideoListBean.
     */
    @Override
    public Observable<VideoListBean> getRecommendVideo(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature,
                                                       String language, String platform) {
        Map<String, Object> map = new HashMap<>();
        map.put("comefrom", comefrom);
        map.put("machineid", machineid);
        map.put("timestamp", timestamp);
        map.put("signature", signature);
        map.put("language", language);
        map.put("openid", openid);
        map.put("token", token);
        map.put("platform", platform);
        // Not taken from the caller, so every recommend request asks for query type "1".
        map.put("queryType", "1");
        RequestBody body = RequestBody.create(new Gson().toJson(map),
                MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getVideoService(context).getRecommendVideo(body);
    }

    /**
     * Builds the largest body here, with 18 keys, all taken from the parameters; it is sent to the
     * video service's mediaRecord call.
     */
    @Override
    public Observable<MediaRecordBean> record(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String filmId, String videoId,
                                              String videoName, String filmName, double ratio, String videoUrl, String sequens, String type, String collectType, String platform, String coverUrl) {

        Map<String, Object> map = new HashMap<>();
        map.put("openid", openid);
        map.put("token", token);
        map.put("comefrom", comefrom);
        map.put("machineid", machineid);
        map.put("timestamp", timestamp);
        map.put("signature", signature);
        map.put("language", language);
        map.put("filmId", filmId);
        map.put("videoId", videoId);
        map.put("videoName", videoName);
        map.put("filmName", filmName);
        // The only non-string value in any body in this class. Gson writes it as a JSON number, so
        // 0.5 becomes "ratio":0.5 and a whole value such as 1 becomes 1.0.
        map.put("ratio", ratio);
        map.put("videoUrl", videoUrl);
        // Sent as a string. VHomeP parses the same argument with Integer.parseInt when the reply
        // arrives, so it must hold a decimal integer.
        map.put("sequens", sequens);
        map.put("type", type);
        map.put("collectType", collectType);
        map.put("platform", platform);
        map.put("coverUrl", coverUrl);

        RequestBody body = RequestBody.create(new Gson().toJson(map),
                MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getVideoService(context).mediaRecord(body);
    }

    /**
     * Sends the identity fields plus videoid, filmName, type and filmId.
     */
    @Override
    public Observable<NextVideoBean> getNextVideo(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform, String videoid, String filmName, String type, String filmId) {
        Map<String, Object> map = new HashMap<>();
        map.put("comefrom", comefrom);
        map.put("machineid", machineid);
        map.put("timestamp", timestamp);
        map.put("signature", signature);
        map.put("language", language);
        map.put("openid", openid);
        map.put("token", token);
        map.put("platform", platform);
        // The key is "videoid" in lowercase here and in keyVideo, while record sends "videoId".
        // Changing either spelling changes the JSON field name the service receives.
        map.put("videoid", videoid);
        map.put("filmName", filmName);
        map.put("type", type);
        map.put("filmId", filmId);
        RequestBody body = RequestBody.create(new Gson().toJson(map),
                MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getVideoService(context).getNextVideo(body);
    }

    /**
     * Same body as getNextVideo without type.
     */
    @Override
    public Observable<KeyVideoBean> keyVideo(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform,
                                             String videoid, String filmName, String filmId) {
        Map<String, Object> map = new HashMap<>();
        map.put("comefrom", comefrom);
        map.put("machineid", machineid);
        map.put("timestamp", timestamp);
        map.put("signature", signature);
        map.put("language", language);
        map.put("openid", openid);
        map.put("token", token);
        map.put("platform", platform);
        map.put("videoid", videoid);
        map.put("filmName", filmName);
        map.put("filmId", filmId);

        RequestBody body = RequestBody.create(new Gson().toJson(map),
                MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getVideoService(context).keyVideo(body);
    }

    /**
     * Carries only the eight shared identity fields; VHomeP.resume calls it on every resume.
     */
    @Override
    public Observable<PointBean> getPoint(Context context, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform) {

        Map<String, Object> map = new HashMap<>();
        map.put("comefrom", comefrom);
        map.put("machineid", machineid);
        map.put("timestamp", timestamp);
        map.put("signature", signature);
        map.put("language", language);
        map.put("openid", openid);
        map.put("token", token);
        map.put("platform", platform);

        RequestBody body = RequestBody.create(new Gson().toJson(map),
                MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getUserService(context).getPoint(body);
    }

    /**
     * Sends push and next status together with the nickname and picture URL; the reply is routed
     * to the user service's updateStatus.
     */
    @Override
    public Observable<UpdateStatusBean> updateStatus(Context context, String pushStatus, String nextStatus, String userNickName, String comefrom, String machineid, String timestamp, String signature,
                                                     String language, String openid, String token, String platform, String userPicUrl) {
        Map<String, Object> map = new HashMap<>();
        map.put("pushStatus", pushStatus);
        map.put("nextStatus", nextStatus);
        map.put("userNickName", userNickName);
        map.put("platform", platform);
        map.put("comefrom", comefrom);
        map.put("machineid", machineid);
        map.put("timestamp", timestamp);
        map.put("signature", signature);
        map.put("language", language);
        map.put("userPicUrl", userPicUrl);
        map.put("openid", openid);
        map.put("token", token);
        RequestBody body = RequestBody.create(new Gson().toJson(map),
                MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getUserService(context).updateStatus(body);
    }

    /**
     * The identity fields plus a caller-chosen type.
     */
    @Override
    public Observable<GiftBean> getGift(Context context,String type, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("platform", platform);
        map.put("comefrom", comefrom);
        map.put("machineid", machineid);
        map.put("timestamp", timestamp);
        map.put("signature", signature);
        map.put("language", language);
        map.put("openid", openid);
        map.put("token", token);
        RequestBody body = RequestBody.create(new Gson().toJson(map),
                MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getUserService(context).getGift(body);
    }

    /**
     * In this parameter list, type sits between timestamp and signature, unlike the other methods.
     * Arguments are passed by position, so a caller that swaps them still compiles but sends the
     * values under the wrong keys.
     */
    @Override
    public Observable<GiftExchangeBean> getPack(Context context,String filmId, String giftpackId, String giftpackName, String comefrom, String machineid, String timestamp, String type, String signature, String language, String openid, String token, String platform) {
        Map<String, Object> map = new HashMap<>();
        map.put("filmId", filmId);
        map.put("giftpackId", giftpackId);
        map.put("giftpackName", giftpackName);
        map.put("type", type);
        map.put("platform", platform);
        map.put("comefrom", comefrom);
        map.put("machineid", machineid);
        map.put("timestamp", timestamp);
        map.put("signature", signature);
        map.put("language", language);
        map.put("openid", openid);
        map.put("token", token);
        RequestBody body = RequestBody.create(new Gson().toJson(map),
                MediaType.parse("application/json; charset=utf-8"));
        // Reaches the same user service as getPoint, updateStatus and getGift.
        return ServiceBuild.getUserService(context).getPack(body);
    }
}
