/*
 * Builds the JSON request bodies for the theater screen's network calls and hands each one to a
 * service from ServiceBuild, returning that service's Observable without subscribing to it. Every
 * method follows the same steps: put the arguments into a HashMap under fixed key names, serialize
 * the map with Gson, wrap the JSON in an OkHttp RequestBody, and call the matching endpoint on the
 * pay, video or user service. Each method builds its own objects, and the class keeps no fields,
 * so it holds no state between calls. TheaterVideoP calls these methods and subscribes to the
 * Observables they return.
 */
package com.gd.androidshortvideo.module.theater;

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
 * Implements the model side of the TheaterVideoC contract. Callers supply every value, including
 * the timestamp and signature, and this class only chooses the JSON key names and the endpoint.
 */
public class TheaterVideoM implements TheaterVideoC.M{

    /**
     * Sends the pay-item list request to the pay service. It sends the common identity fields plus
     * channel, under the key names the map uses.
     */
    @Override
    public Observable<PayListBean> getPayItemList(Context context, String channel, String openid, String token, String comeFrom, String machineID, String timestamp, String signature, String language, String platform) {
        // All values are Strings, so each one is written as a JSON string. The put order does not
        // set the key order in the JSON, because HashMap iteration order does not follow insertion
        // order.
        Map<String, String> map = new HashMap<>();
        map.put("channel", channel);
        map.put("token", token);
        map.put("openid", openid);
        map.put("machineid", machineID);
        map.put("platform", platform);
        map.put("comefrom", comeFrom);
        map.put("timestamp", timestamp);
        map.put("signature", signature);
        map.put("language", language);
        // A new Gson instance is created on every call. The resulting text is a flat JSON object
        // with one member per map key.
        String jsonStr = new  Gson().toJson(map);
        // OkHttp's create(String, MediaType) encodes the string with the charset from the media
        // type, here UTF-8, and labels the body as JSON.
        RequestBody requestBody = RequestBody.create(jsonStr,
                MediaType.parse("application/json; charset=utf-8"));
        // The Context is passed only to ServiceBuild to get the pay service. This class never uses
        // it for anything else.
        return ServiceBuild.getPayService(context).getPayItemList(requestBody);
    }

    @Override
    public Observable<VideoListBean> getVideoList(Context context, String openid,String token,String comefrom,String machineid,String timestamp,String signature,String language,String platform,String filmId) {
        Map<String, String> map = new HashMap<>();
        map.put("comefrom", comefrom);
        map.put("machineid", machineid);
        map.put("timestamp", timestamp);
        map.put("signature", signature);
        map.put("language", language);
        map.put("openid", openid);
        map.put("token", token);
        map.put("platform", platform);
        map.put("filmId", filmId);

        // This step is the same as in getPayItemList. Only the key set and the target endpoint
        // differ.
        String jsonStr = new  Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(jsonStr,
                MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getVideoService(context).getVideoList(requestBody);
    }

    @Override
    public Observable<MediaRecordBean> record(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String filmId, String videoId, String videoName, String filmName, double ratio, String videoUrl, String sequens, String type, String collection, String platform, String coverUrl) {
        // The map is typed Object so that ratio keeps its double type. Gson then writes it as a
        // JSON number, for example 0.75, and not as the string "0.75".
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
        map.put("ratio", ratio);
        map.put("videoUrl", videoUrl);
        // The key is spelled "sequens" exactly. The presenter later parses the same string as an
        // int, so it must hold digits only.
        map.put("sequens", sequens);
        map.put("type", type);
        // The collection argument is sent under the key "collectType", so the parameter name and
        // the JSON key differ.
        map.put("collectType", collection);
        map.put("platform", platform);
        map.put("coverUrl", coverUrl);
        String jsonStr = new  Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(jsonStr,
                MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getVideoService(context).mediaRecord(requestBody);
    }

    @Override
    public Observable<NextVideoBean> getNextVideo(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform, String videoid, String filmName, String type, String filmId) {
        Map<String, String> map = new HashMap<>();
        map.put("comefrom", comefrom);
        map.put("machineid", machineid);
        map.put("timestamp", timestamp);
        map.put("signature", signature);
        map.put("language", language);
        map.put("openid", openid);
        map.put("token", token);
        map.put("platform", platform);
        // The key names must match the endpoint exactly. Here videoid is lower case, while
        // filmName and filmId are camelCase.
        map.put("videoid", videoid);
        map.put("filmName", filmName);
        map.put("type", type);
        map.put("filmId", filmId);

        String jsonStr = new  Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(jsonStr,
                MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getVideoService(context).getNextVideo(requestBody);
    }

    @Override
    public Observable<KeyVideoBean> keyVideo(Context context, String openid, String token, String comefrom, String machineid, String timestamp, String signature, String language, String platform, String videoid, String filmName, String filmId) {
        Map<String, String> map = new HashMap<>();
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
        String jsonStr = new  Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(jsonStr,
                MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getVideoService(context).keyVideo(requestBody);
    }

    @Override
    public Observable<PointBean> getPoint(Context context, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform) {
        Map<String, String> map = new HashMap<>();
        map.put("comefrom", comefrom);
        map.put("machineid", machineid);
        map.put("timestamp", timestamp);
        map.put("signature", signature);
        map.put("language", language);
        map.put("openid", openid);
        map.put("token", token);
        map.put("platform", platform);
        String jsonStr = new  Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(jsonStr,
                MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getUserService(context).getPoint(requestBody);
    }

    @Override
    public Observable<UpdateStatusBean> updateStatus(Context context, String pushstatus, String nextstatus, String nickname, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform, String userPicUrl) {
        // The map is typed Object, but every value put into it is a String, so the JSON matches
        // what a String map would produce.
        Map<String, Object> map = new HashMap<>();
        map.put("pushStatus", pushstatus);
        map.put("nextStatus", nextstatus);
        map.put("userNickName", nickname);
        map.put("platform", platform);
        map.put("comefrom", comefrom);
        map.put("machineid", machineid);
        map.put("timestamp", timestamp);
        map.put("signature", signature);
        map.put("language", language);
        map.put("userPicUrl", userPicUrl);
        map.put("openid", openid);
        map.put("token", token);
        String jsonStr = new  Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(jsonStr,
                MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getUserService(context).updateStatus(requestBody);
    }

    @Override
    public Observable<GiftBean> getGift(Context context, String type, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("platform", platform);
        map.put("comefrom", comefrom);
        map.put("machineid", machineid);
        map.put("timestamp", timestamp);
        map.put("signature", signature);
        map.put("language", language);
        map.put("openid", openid);
        map.put("token", token);
        String jsonStr = new  Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(jsonStr,
                MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getUserService(context).getGift(requestBody);
    }

    @Override
    public Observable<GiftExchangeBean> getPack(Context context, String filmId, String giftpackId, String giftpackName, String comefrom, String machineid, String timestamp, String type, String signature, String language, String openid, String token, String platform) {
        Map<String, String> map = new HashMap<>();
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
        String jsonStr = new  Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(jsonStr,
                MediaType.parse("application/json; charset=utf-8"));
        // The exchange goes to the user service's getPack endpoint, and its response is parsed as
        // a GiftExchangeBean.
        return ServiceBuild.getUserService(context).getPack(requestBody);
    }
}
