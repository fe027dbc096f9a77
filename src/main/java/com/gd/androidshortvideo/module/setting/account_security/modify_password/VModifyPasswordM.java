/*
 * Builds the password-change request and returns the login service's Observable for it. The
 * thirteen string arguments go into a map under their own names. The map is serialized to JSON
 * with Gson and sent as a UTF-8 JSON body to the modifyPwd call of the service that ServiceBuild
 * returns for the context.
 */
package com.gd.androidshortvideo.module.setting.account_security.modify_password;

import android.content.Context;

import com.gd.androidshortvideo.bean.user.ModifyPwdBean;
import com.gd.androidshortvideo.service.ServiceBuild;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VModifyPasswordM implements VModifyPasswordC.M {
    @Override
    public Observable<ModifyPwdBean> modifyPwd(Context context, String oldPwd, String newPwd, String userName, String notifyToken, String comefrom, String machineid, String timestamp, String signature, String language, String openid, String token, String platform, String machineName) {
        // HashMap keeps no key order, so field order in the JSON may vary. Gson leaves out null
        // values by default, so a null userName or openid drops that key from the body.
        Map<String, Object> map = new HashMap<>();
        map.put("oldPwd", oldPwd);
        map.put("newPwd", newPwd);
        map.put("userName", userName);
        map.put("notifyToken", notifyToken);
        map.put("comefrom", comefrom);
        map.put("machineid", machineid);
        map.put("timestamp", timestamp);
        map.put("signature", signature);
        map.put("language", language);
        map.put("openid", openid);
        map.put("token", token);
        map.put("platform", platform);
        map.put("machineName", machineName);

        RequestBody body = RequestBody.create(new Gson().toJson(map), MediaType.parse("application/json; charset=utf-8"));
        return ServiceBuild.getLoginService(context).modifyPwd(body);
    }
}
