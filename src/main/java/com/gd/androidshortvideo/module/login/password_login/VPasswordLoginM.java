/*
 * Builds a JSON request body for a username-and-password login and passes it to the login service,
 * returning that service's Observable of LoginBindBean unchanged.
 */
package com.gd.androidshortvideo.module.login.password_login;

import android.content.Context;

import com.gd.androidshortvideo.bean.login.LoginBindBean;
import com.gd.androidshortvideo.service.ServiceBuild;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VPasswordLoginM implements VPasswordLoginC.M {
    @Override
    public Observable<LoginBindBean> passwordLogin(Context context, String userName, String password, String machineid, String machineName, String comefrom, String platform, String language, String timestamp, String signature, String version) {
        // Each argument is stored as a string under a fixed key, so the server's field names exist
        // only in these literals; a HashMap keeps no key order, so the order of keys in the JSON
        // is not fixed.
        Map<String, String> map = new HashMap<>();
        map.put("userName", userName);
        map.put("password", password);
        map.put("machineid", machineid);
        map.put("machineName", machineName);
        map.put("comefrom", comefrom);
        map.put("platform", platform);
        map.put("language", language);
        map.put("timestamp", timestamp);
        map.put("signature", signature);
        map.put("version", version);
        // Gson turns the map into a flat JSON object, which is sent with an application/json UTF-8
        // content type.
        RequestBody body = RequestBody.create(new Gson().toJson(map), MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getLoginService(context).passwordLogin(body);
    }
}
