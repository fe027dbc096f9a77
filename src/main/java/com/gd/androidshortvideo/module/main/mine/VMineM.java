/*
 * Builds the point lookup request. The eight string parameters are put into a map under their own
 * names and serialized by Gson as one JSON object. That object is sent as the body of the user
 * service's getPoint call, and the resulting Observable is returned to the presenter.
 */
package com.gd.androidshortvideo.module.main.mine;

import android.content.Context;

import com.gd.androidshortvideo.bean.user.PointBean;
import com.gd.androidshortvideo.service.ServiceBuild;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @Describe $我的$
 */
public class VMineM implements VMineC.M{

    @Override
    public Observable<PointBean> getPoint(Context context, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform) {
        Map<String,String> map = new HashMap<>();
        map.put("comefrom",comefrom);
        map.put("machineid",machineid);
        map.put("timestamp",timestamp);
        map.put("signature",signature);
        map.put("language",language);
        map.put("openid",openid);
        map.put("token",token);
        map.put("platform",platform);
        // The body is declared as UTF-8 JSON, so the service receives the keys above as one flat
        // object.
        RequestBody body = RequestBody.create(new Gson().toJson(map), MediaType.parse("application/json;" +
                " charset=utf-8"));
        // The context is used only to obtain the user service; it is not part of the request body.
        return ServiceBuild.getUserService(context).getPoint(body);
    }
}
