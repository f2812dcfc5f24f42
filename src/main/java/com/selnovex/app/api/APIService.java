/*
 * Builds and caches two Retrofit services over the same service interface, each on its own OkHttp
 * client and base URL, and keeps the most recent Context in a static field for the interceptors
 * and token refresh to read. The first client's interceptor adds the stored token as the
 * Authorization header and reads the whole response body into a string. It then rebuilds the
 * response with a fresh body, clears the logged-in flag on non-success statuses, starts a token
 * request on 202, and changes the code to 506 when a 200 or 202 JSON body has a false status. The
 * second client only rebuffers the body. Each client is built on the first call of its getter and
 * reused after that.
 */
package com.selnovex.app.api;

import android.content.Context;

import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.RegisterData;
import com.selnovex.app.api.service.SelnoVexService;
import com.selnovex.app.global.SPApplication;
import com.selnovex.app.global.SPSaveData;
import com.selnovex.app.utils.SPLogUtils;
import com.syralio.oceans.http.NetUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIService {
    /**
     * Created on the first call of getsSelnovexService and returned unchanged by every later call.
     */
    private static SelnoVexService sSelnovexService;
    /**
     * Every call of either getter overwrites this field, and the interceptors and requestToken
     * read it when a request runs, so they use the Context passed most recently rather than the
     * one from client creation.
     */
    static Context mContext;

    /**
     * Builds the client only while the cached service is null, so the header logic, status
     * handling and base URL set here stay fixed for the life of the process; later calls only
     * replace mContext.
     */
    public static SelnoVexService getsSelnovexService(Context context) {
        mContext=context;
        if (null == sSelnovexService) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                }
            });
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            // This interceptor is added before the logging interceptor, so it runs outermost: it
            // sees the request before logging does and the response after it.
            OkHttpClient client = new OkHttpClient().newBuilder().addInterceptor(new ResponseBodyInterceptor() {

                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Request.Builder builder = chain.request().newBuilder();
                    // The token is read from saved data on every request, so a token stored later
                    // by requestToken is used on the next call without rebuilding the client.
                    String token = SPSaveData.getString(mContext, "token");
                    builder.addHeader("Authorization", token);
                    Response response = chain.proceed(builder.build());
                    //response的body可以使用两次以上
                    MediaType mediaType = response.body().contentType();
                    int responseCode = response.code();
                    //生成新的response对象用于返回
                    String content = response.body().string();
                    SPLogUtils.tLog("tian", mContext + " = " + content);
                    // responseCode is the HTTP status of the response, not a field of the JSON
                    // body; only the 202 branch also starts an asynchronous token request, whose
                    // result is saved for later requests, not for this one.
                    if (responseCode == -1) {//access_token 失效
                        SPApplication.setLogined(false);
                    }else if (responseCode == 202){//过期，重新获取token
                        SPApplication.setLogined(false);
                        requestToken();
                    }
                    // builder1 keeps the original status and gets a fresh body built from the
                    // buffered content.
                    Response.Builder builder1 = response.newBuilder().code(responseCode).body(ResponseBody.create(mediaType, content));
                    // Example: HTTP 200 with body {"status":false} gives false, so the returned
                    // code is 506; {"status":true} keeps 200; a JSON object with no status key
                    // also becomes 506, because optBoolean defaults to false here.
                    if (responseCode == 200 || responseCode == 202) {
                        try {
                            JSONObject jsonObject = new JSONObject(content);
                            Boolean status = jsonObject.optBoolean("status", false);
                            if (!status) {
                                responseCode = 506;//自定义506为后台给的错误
                                builder1 = builder1.code(responseCode);
                            }
                            return builder1.build();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else{
                        // Any status other than 200 or 202 clears the logged-in flag.
                        SPApplication.setLogined(false);
                    }
                        // Reached for statuses other than 200 and 202 and for 200 or 202 bodies
                        // that fail to parse; the original status code is kept.
                        return response.newBuilder().body(ResponseBody.create(mediaType, content)).build();
                }

                @Override
                Response intercept(Response response, String resCode, String content) {
                    return null;
                }
            }).addInterceptor(loggingInterceptor).build();
            // The base URL passes through NetUtil.serverUrl before Retrofit uses it, and Gson
            // converts the request and response bodies.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(NetUtil.serverUrl("https://appapi.shop-api.example/")).addConverterFactory(GsonConverterFactory.create()).client(client).build();
            sSelnovexService = retrofit.create(SelnoVexService.class);
        }
        return sSelnovexService;
    }
    /**
     * Goes through the same cached service, so the token request itself passes through the
     * interceptor above with the current stored token; on success the returned token replaces the
     * stored one for later requests.
     */
    private static void requestToken(){
        getsSelnovexService(mContext).getTokenInfo().enqueue(new MyCallBack<BaseResponse<RegisterData>>() {
            @Override
            public void onSucess(BaseResponse<RegisterData> data) {
               SPSaveData.putValue(mContext,"token",data.data.getToken());
            }

            @Override
            public void OnError(Context context, ResponseBody errorBody) {
                // Uses MyCallBack's default handling, which shows the server's message as a toast.
                super.OnError(mContext,errorBody);
            }
        });
    }

    /**
     * Second service over the same interface, built on first use with its own client and base URL.
     */
    private static SelnoVexService sSelnovexService2;

    /**
     * Same lazy build as getsSelnovexService, but its interceptor adds no Authorization header and
     * never changes the status code or the logged-in flag.
     */
    public static SelnoVexService getsSelnovex2Service(Context context) {
        mContext=context;
        if (null == sSelnovexService2) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                }
            });
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient client = new OkHttpClient().newBuilder().addInterceptor(new ResponseBodyInterceptor() {

                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Request.Builder builder = chain.request().newBuilder();
                    Response response = chain.proceed(builder.build());
                    //response的body可以使用两次以上
                    MediaType mediaType = response.body().contentType();
                    int responseCode = response.code();
                    //生成新的response对象用于返回
                    String content = response.body().string();
                    Response.Builder builder1 = response.newBuilder().code(responseCode).body(ResponseBody.create(mediaType, content));
                    if (responseCode == 200 || responseCode == 202) {
                        try {
                            new JSONObject(content);
                            builder1.build();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Every path returns the original status with a body rebuilt from the buffered
                    // content.
                    return response.newBuilder().body(ResponseBody.create(mediaType, content)).build();
                }

                @Override
                Response intercept(Response response, String resCode, String content) {
                    return null;
                }
            }).addInterceptor(loggingInterceptor).build();
            // Its base URL differs from the first service, but it exposes the same interface
            // methods.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(NetUtil.serverUrl("https://open.ys7.com/")).addConverterFactory(GsonConverterFactory.create()).client(client).build();
            sSelnovexService2 = retrofit.create(SelnoVexService.class);
        }
        return sSelnovexService2;
    }
}
