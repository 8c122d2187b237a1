package com.velvono.tech.PopPark.net;

import android.os.Handler;
import android.os.Looper;

import okhttp3.HttpUrl;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The shared Retrofit client. Each request site calls resetRetrofit with its own base URL first.
 * The system property "poppark.server" (a URL such as http://127.0.0.1:8080/), when set, takes the
 * place of every base URL's scheme, host and port, keeping its path; unset, URLs go where the code
 * says. Answers are handed to the callbacks on the main thread.
 */
public class AppNetClient {

    public static final String SERVER_SETTING = "poppark.server";
    private static final String WECHAT_BASE_URL = "https://api.weixin.qq.com/sns/oauth2/";

    private static AppNetClient netClient;
    private Retrofit retrofit;

    public static synchronized AppNetClient getNetClient() {
        if (netClient == null) {
            netClient = new AppNetClient();
        }
        return netClient;
    }

    public void resetRetrofit(String baseUrl) {
        retrofit = build(baseUrl);
    }

    public ServiceUserApi serviceUserApi() {
        return retrofit.create(ServiceUserApi.class);
    }

    public WeChatApi weChatApi() {
        return build(WECHAT_BASE_URL).create(WeChatApi.class);
    }

    public boolean isNetSucessful(Response<?> response) {
        return response != null && response.isSuccessful() && response.body() != null;
    }

    private static Retrofit build(String baseUrl) {
        HttpUrl url = HttpUrl.get(baseUrl);
        String server = System.getProperty(SERVER_SETTING);
        if (server != null && !server.isEmpty()) {
            HttpUrl target = HttpUrl.get(server);
            url = url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        }
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder().baseUrl(url).callbackExecutor(mainThread::post)
                .addConverterFactory(GsonConverterFactory.create()).build();
    }
}
