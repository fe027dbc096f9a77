/*
 * Turns the device-list and device-removal calls into JSON POST bodies for the devices service and
 * returns its responses as observables. Both methods put the same eight fields into a string map
 * under lowercase keys. Only the key that carries the id differs between them.
 */
package com.gd.androidshortvideo.module.setting.account_security.devices_manager;

import android.content.Context;

import com.gd.androidshortvideo.bean.devices.DevicesBean;
import com.gd.androidshortvideo.bean.devices.UpdateDevicesBean;
import com.gd.androidshortvideo.service.ServiceBuild;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VDevicesManagerM implements VDevicesManagerC.M {

    @Override
    public Observable<DevicesBean> getDevicesList(Context context, String Comefrom, String Machineid, String Timestamp, String Signature, String Language, String id, String openid, String token, String Platform) {
        Map<String, String> map = new HashMap<>();
        map.put("comefrom", Comefrom);
        map.put("machineid", Machineid);
        map.put("timestamp", Timestamp);
        map.put("signature", Signature);
        map.put("language", Language);
        map.put("openid", openid);
        map.put("token", token);
        map.put("platform", Platform);
        // For the list call the id parameter goes under notifyToken; the screen passes an empty
        // string here.
        map.put("notifyToken", id);
        // Gson writes the map as one JSON object, with keys in the HashMap's iteration order
        // rather than insertion order.
        RequestBody requestBody = RequestBody.create(new Gson().toJson(map), MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getDevicesService(context).devicesList(requestBody);
    }

    @Override
    public Observable<UpdateDevicesBean> updateDevices(Context context, String Comefrom, String Machineid, String Timestamp, String Signature, String Language, String id, String openid, String token, String Platform) {
        Map<String, String> map = new HashMap<>();
        map.put("comefrom", Comefrom);
        map.put("machineid", Machineid);
        map.put("timestamp", Timestamp);
        map.put("signature", Signature);
        map.put("language", Language);
        map.put("openid", openid);
        map.put("token", token);
        map.put("platform", Platform);

        // For removal, the single row id is sent under ids.
        map.put("ids", id);
        RequestBody requestBody = RequestBody.create(new Gson().toJson(map), MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getDevicesService(context).updateDevices(requestBody);
    }

}
