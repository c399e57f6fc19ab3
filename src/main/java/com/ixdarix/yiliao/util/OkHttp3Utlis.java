package com.ixdarix.yiliao.util;

import java.io.IOException;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp 请求工具。Answers come to the callback on OkHttp's thread.
 * <p>
 * Every request of the app (these and Retrofit's, see RxUtils) goes through the one client here.
 * When the Java system property {@code yiliao.server} is set (e.g. http://127.0.0.1:8080), its
 * scheme, host and port replace those of each request URL; path and query are kept. Without it the
 * URLs go out as written.
 */
public class OkHttp3Utlis {
    public static final String SERVER_PROPERTY = "yiliao.server";
    private static volatile OkHttp3Utlis intance;
    private final OkHttpClient client;

    private OkHttp3Utlis() {
        client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        HttpUrl url = redirect(request.url());
                        if (url != request.url()) {
                            request = request.newBuilder().url(url).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
    }

    public static OkHttp3Utlis getIntance() {
        if (intance == null) {
            synchronized (OkHttp3Utlis.class) {
                if (intance == null) {
                    intance = new OkHttp3Utlis();
                }
            }
        }
        return intance;
    }

    /**
     * The client every request goes through.
     */
    public OkHttpClient getClient() {
        return client;
    }

    /**
     * url on the server named by yiliao.server (read on every request), or url itself when unset.
     */
    static HttpUrl redirect(HttpUrl url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.parse(server.trim());
        if (target == null) {
            throw new IllegalArgumentException(SERVER_PROPERTY + " is not a http(s) URL: " + server);
        }
        return url.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
    }

    /**
     * POST 表单。params may be null; entries with a null value are left out.
     */
    public void postOkhttp(String url, Map<String, String> params, Callback callback) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    body.add(entry.getKey(), entry.getValue());
                }
            }
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        client.newCall(request).enqueue(callback);
    }

    /**
     * GET，params 拼在 query 里。params may be null; entries with a null value are left out.
     */
    public void getOkHttp(String url, Map<String, String> params, Callback callback) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        Request request = new Request.Builder().url(builder.build()).get().build();
        client.newCall(request).enqueue(callback);
    }
}
