package com.gd.androidshortvideo.utils;

import android.content.Context;

import com.gd.androidshortvideo.module.login.VLoginA;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

// 中间拦截器 状态验证
public class AuthInterceptor implements Interceptor {

    private final Context context;
    public AuthInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        // A failed connection reaches the caller as its IOException.
        Response response = chain.proceed(request);
        try {
            System.out.println("Server Response: " + response);
            if (response.code() == HttpURLConnection.HTTP_OK){
                // 读取原始响应体
                ResponseBody originalBody = response.body();
                // 获取原始响应体的字符串: a copy, so that a body that is no JSON still reaches the caller unread
                String originalBodyString = response.peekBody(Long.MAX_VALUE).string();
                // 将字符串转换为 JSONObject
                JSONObject jsonObject = new JSONObject(originalBodyString);
                // 解析 code 字段
                String code = jsonObject.getString("code");
                if (!url.contains("/free/freeLogin") && !url.contains("/deal/setMediaRecord")) {
                    if (code.equals("1011")){
                        VLoginA.launchForResult(context , 0);
                    }
                }
                // 重新创建 ResponseBody
                ResponseBody newResponseBody = ResponseBody.create(originalBody.contentType(), originalBodyString);
                // 创建一个新的 Response 并替换 body
                return response.newBuilder()
                        .body(newResponseBody)
                        .build();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}
