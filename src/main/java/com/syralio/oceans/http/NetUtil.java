/*
 * Sends form-encoded POST requests through one shared OkHttp client and hands the Gson-parsed
 * reply to a callback or a LiveData on the main thread. getInstance makes a new object on each
 * call, so url, params and cache mode belong to one request, while the client, Gson, the reply
 * cache and the main-thread Handler are shared. Every outcome of post goes through deliver or
 * fail, which post the callback to the main thread.
 */
package com.syralio.oceans.http;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 表单 POST 请求：NetUtil.getInstance().setUrl(url).setParams(params).post(X.class[, callback])，
 * 结果在主线程交给回调或 LiveData。
 */
public class NetUtil {
    /** 后端地址的设置：设了就把请求改发到这台服务器（路径不变） */
    public static final String SERVER_PROPERTY = "selnovex.server";

    private static final OkHttpClient sClient = new OkHttpClient();
    private static final Gson sGson = new Gson();
    /**
     * Keyed as in post by url and the Biz_Content value. It is filled from OkHttp threads, so
     * every access locks it, and a newer success replaces the older body.
     */
    private static final Map<String, String> sCache = new HashMap<>();
    private static Handler sMainHandler;

    private String mUrl;
    private HashMap<String, Object> mParams = new HashMap<>();
    private int mCacheType;

    public static NetUtil getInstance() {
        return new NetUtil();
    }

    /**
     * 设了 {@value #SERVER_PROPERTY} 时，把 url 的协议、主机和端口换成那台服务器的，路径与参数不变；没设时原样返回。
     */
    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        // HttpUrl.parse gives null for anything but an http or https URL, and then the url is
        // returned unchanged.
        HttpUrl target = HttpUrl.parse(url);
        HttpUrl base = HttpUrl.parse(server);
        if (target == null || base == null) {
            return url;
        }
        // port() gives the scheme's default when the server names none, so an http server without
        // a port sends to port 80 whatever port the url had.
        return target.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    public NetUtil setUrl(String url) {
        mUrl = url;
        return this;
    }

    public NetUtil setParams(HashMap<String, Object> params) {
        mParams = params;
        return this;
    }

    /**
     * 1：请求失败时用同一请求上次成功的结果
     */
    public NetUtil setCacheType(int cacheType) {
        mCacheType = cacheType;
        return this;
    }

    public <T> MutableLiveData<T> post(Class<T> clazz) {
        final MutableLiveData<T> liveData = new MutableLiveData<>();
        post(clazz, new ResponseCallback<T>() {
            @Override
            public void onSuccess(T t) {
                liveData.setValue(t);
            }

            @Override
            public void onFailed(int status, Throwable e) {
                // Observers get null both after a failure and when the reply parses to null, so
                // they cannot tell the two apart.
                liveData.setValue(null);
            }
        });
        return liveData;
    }

    public <T> void post(final Class<T> clazz, final ResponseCallback<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (mParams != null) {
            for (Map.Entry<String, Object> entry : mParams.entrySet()) {
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        // Only Biz_Content enters the key, so requests to one url that differ only in other params
        // share one entry.
        final String cacheKey = mUrl + "?" + (mParams == null ? "" : mParams.get("Biz_Content"));
        // Captured now so that a later setCacheType does not change this request.
        final int cacheType = mCacheType;
        Request request = new Request.Builder().url(serverUrl(mUrl)).post(form.build()).build();
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only a failure with no response falls back to the cache; an HTTP error status
                // goes to fail even when a body is cached.
                String cached = cacheType == 1 ? cached(cacheKey) : null;
                if (cached != null) {
                    deliver(clazz, cached, callback);
                } else {
                    fail(callback, 0, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                String content = body == null ? "" : body.string();
                if (!response.isSuccessful()) {
                    fail(callback, response.code(), new Throwable(response.code() + " " + response.message()));
                    return;
                }
                synchronized (sCache) {
                    // Stored before parsing, so a successful body that Gson rejects still serves
                    // later failures.
                    sCache.put(cacheKey, content);
                }
                deliver(clazz, content, callback);
            }
        });
    }

    private static String cached(String key) {
        synchronized (sCache) {
            return sCache.get(key);
        }
    }

    private static <T> void deliver(Class<T> clazz, String content, final ResponseCallback<T> callback) {
        final T result;
        try {
            // Runs on the OkHttp thread. Gson returns null for an empty body, which then reaches
            // onSuccess as null.
            result = sGson.fromJson(content, clazz);
        } catch (RuntimeException e) {
            fail(callback, 0, e);
            return;
        }
        main().post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    private static void fail(final ResponseCallback<?> callback, final int status, final Throwable e) {
        main().post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailed(status, e);
                }
            }
        });
    }

    /**
     * Synchronized since the first call can come from any OkHttp thread; a Handler on the main
     * Looper may be built on any thread.
     */
    private static synchronized Handler main() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }
}
