/*
 * Builds the request for each server call used by the history/collect video screen. Each method
 * copies its arguments into a map under fixed JSON key names, serialises the map with Gson into a
 * UTF-8 JSON RequestBody, and returns the Observable from the matching ServiceBuild service (pay,
 * video or user). The class holds no state, and no method subscribes; the caller receives the
 * Observable as the service built it. Signatures, timestamps and identity values arrive already
 * computed, so this layer only packs them.
 */
package com.gd.androidshortvideo.module.video;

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

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements the contract's model role. The methods differ only in which keys they add to the
 * shared identity set and which service endpoint receives the body.
 */
public class HistoryOrCollectVideoM implements HistoryOrCollectVideoC.M {
    /**
     * Builds the pay-item query. It adds a channel key to the comefrom, machineid, timestamp,
     * signature, language, openid, token and platform keys that every method in this class sends.
     */
    @Override
    public Observable<PayListBean> getPayItemList(Context context, String channel, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language,String platform) {
        // A HashMap does not keep insertion order, so the key order in the JSON follows the map's
        // hashing rather than the order of these puts.
        HashMap<String,String> map = new HashMap<>();
        map.put("channel",channel);
        map.put("token",token);
        map.put("openid",openid);
        map.put("machineid",machineid);
        map.put("platform",platform);
        map.put("comefrom",comefrom);
        map.put("timestamp",timestamp);
        map.put("signature",signature);
        map.put("language",language);
        // With default settings Gson leaves out map entries whose value is null, so a null
        // argument drops that key from the body instead of sending a JSON null; for example, a
        // null language gives a body with no "language" key.
        RequestBody body = RequestBody.create(new Gson().toJson(map), MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getPayService(context).getPayItemList(body);
    }

    /**
     * Requests the video list for one film. filmId is the only key beyond the shared identity set,
     * and the body goes to the video service's getVideoList endpoint.
     */
    @Override
    public Observable<VideoListBean> getVideoList(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform, String filmId) {
        HashMap<String,String> map = new HashMap<>();
        map.put("comefrom",comefrom);
        map.put("machineid",machineid);
        map.put("timestamp",timestamp);
        map.put("signature",signature);
        map.put("language",language);
        map.put("openid",openid);
        map.put("token",token);
        map.put("platform",platform);
        map.put("filmId",filmId);

        RequestBody body = RequestBody.create(new Gson().toJson(map), MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getVideoService(context).getVideoList(body);
    }

    /**
     * Builds the record body from video and film details, type and collectType, plus the shared
     * keys, and sends it to the video service's mediaRecord endpoint.
     */
    @Override
    public Observable<MediaRecordBean> record(Context context, String openid, String token, String comefrom, String machineid, String timestamp,
                                              String signature, String language, String filmId, String videoId, String videoName,String filmName, double ratio,
                                              String videoUrl, String sequen, String type, String collectType, String platform, String coverUrl) {
        // The map is typed Object rather than String so that ratio can stay a double.
        HashMap<String,Object> map = new HashMap<>();
        map.put("openid",openid);
        map.put("token",token);
        map.put("comefrom",comefrom);
        map.put("machineid",machineid);
        map.put("timestamp",timestamp);
        map.put("signature",signature);
        map.put("language",language);
        map.put("filmId",filmId);
        map.put("videoId",videoId);
        map.put("videoName",videoName);
        map.put("filmName",filmName);
        // Because ratio is boxed as a Double, Gson writes it as a JSON number (0.5 becomes 0.5,
        // not "0.5"), while every other value here is written as a JSON string.
        map.put("ratio",ratio);
        map.put("videoUrl",videoUrl);
        // The key is spelled "sequens" although the parameter is sequen, and the body uses the key
        // exactly as written here.
        map.put("sequens",sequen);
        map.put("type",type);
        map.put("collectType",collectType);
        map.put("platform",platform);
        map.put("coverUrl",coverUrl);

        RequestBody body = RequestBody.create(new Gson().toJson(map), MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getVideoService(context).mediaRecord(body);
    }

    /**
     * Asks the video service for the next video. It adds videoid, filmName, type and filmId to the
     * shared keys.
     */
    @Override
    public Observable<NextVideoBean> getNextVideo(Context context, String openId, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform, String videoid, String filmName,String type, String filmId) {
        HashMap<String,String> map = new HashMap<>();
        map.put("comefrom",comefrom);
        map.put("machineid",machineid);
        map.put("timestamp",timestamp);
        map.put("signature",signature);
        map.put("language",language);
        map.put("openid",openId);
        map.put("token",token);
        map.put("platform",platform);
        // The key is the all-lowercase "videoid", while filmName and filmId are camel case, and
        // each spelling reaches the body unchanged.
        map.put("videoid",videoid);
        map.put("filmName",filmName);
        map.put("type",type);
        map.put("filmId",filmId);

        RequestBody body = RequestBody.create(new Gson().toJson(map), MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getVideoService(context).getNextVideo(body);
    }

    /**
     * Builds the same body as getNextVideo but without the type key, and sends it to the video
     * service's keyVideo endpoint.
     */
    @Override
    public Observable<KeyVideoBean> keyVideo(Context context, String openId, String token, String comefrom, String machineid, String timestamp, String signature,
                                             String language, String platform, String videoid, String filmName, String filmId) {
        HashMap<String,String> map = new HashMap<>();
        map.put("comefrom",comefrom);
        map.put("machineid",machineid);
        map.put("timestamp",timestamp);
        map.put("signature",signature);
        map.put("language",language);
        map.put("openid",openId);
        map.put("token",token);
        map.put("platform",platform);
        map.put("videoid",videoid);
        map.put("filmName",filmName);
        map.put("filmId",filmId);

        RequestBody body = RequestBody.create(new Gson().toJson(map), MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getVideoService(context).keyVideo(body);
    }

    /**
     * Sends only the shared identity keys, to the user service's getPoint endpoint.
     */
    @Override
    public Observable<PointBean> getPoint(Context context, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform) {
        HashMap<String,String> map = new HashMap<>();
        map.put("comefrom",comefrom);
        map.put("machineid",machineid);
        map.put("timestamp",timestamp);
        map.put("signature",signature);
        map.put("language",language);
        map.put("openid",openid);
        map.put("token",token);
        map.put("platform",platform);
        RequestBody body = RequestBody.create(new Gson().toJson(map), MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getUserService(context).getPoint(body);
    }

    /**
     * Adds pushStatus, nextStatus, userNickName and userPicUrl to the shared keys. Every value is
     * a String, so a numeric-looking status such as "1" is sent as the JSON string "1", not the
     * number 1.
     */
    @Override
    public Observable<UpdateStatusBean> updateStatus(Context context, String pushStatus, String nextStatus, String userNickName, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform, String userPicUrl) {
        HashMap<String,String> map = new HashMap<>();
        map.put("pushStatus",pushStatus);
        map.put("nextStatus",nextStatus);
        map.put("userNickName",userNickName);
        map.put("platform",platform);
        map.put("comefrom",comefrom);
        map.put("machineid",machineid);
        map.put("timestamp",timestamp);
        map.put("signature",signature);
        map.put("language",language);
        map.put("userPicUrl",userPicUrl);
        map.put("openid",openid);
        map.put("token",token);
        RequestBody body = RequestBody.create(new Gson().toJson(map), MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getUserService(context).updateStatus(body);
    }

    /**
     * Adds a single type key to the shared set and sends the body to the user service's getGift
     * endpoint.
     */
    @Override
    public Observable<GiftBean> getGift(Context context, String type, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform) {
        HashMap<String,String> map = new HashMap<>();
        map.put("type",type);
        map.put("platform",platform);
        map.put("comefrom",comefrom);
        map.put("machineid",machineid);
        map.put("timestamp",timestamp);
        map.put("signature",signature);
        map.put("language",language);
        map.put("openid",openid);
        map.put("token",token);
        RequestBody body = RequestBody.create(new Gson().toJson(map), MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getUserService(context).getGift(body);
    }

    /**
     * In this signature type comes after timestamp, whereas getGift takes it first. Callers pass
     * arguments by position, so the order must be matched exactly.
     */
    @Override
    public Observable<GiftExchangeBean> getPack(Context context, String filmId, String giftpackId, String giftpackName, String comefrom, String machineid,
                                                String timestamp, String type, String signature, String language, String openid, String token, String platform) {
        HashMap<String,String> map = new HashMap<>();
        map.put("filmId",filmId);
        map.put("giftpackId",giftpackId);
        map.put("giftpackName",giftpackName);
        map.put("type",type);
        map.put("platform",platform);
        map.put("comefrom",comefrom);
        map.put("machineid",machineid);
        map.put("timestamp",timestamp);
        map.put("signature",signature);
        map.put("language",language);
        map.put("openid",openid);
        map.put("token",token);

        RequestBody body = RequestBody.create(new Gson().toJson(map), MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getUserService(context).getPack(body);
    }
}
