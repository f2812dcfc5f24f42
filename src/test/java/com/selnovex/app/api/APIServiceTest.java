/*
 * Sends requests through the service that APIService.getsSelnovexService builds, against the
 * server from StandIn. Each test then checks the effect in the server's session store or in the
 * saved token. Callbacks arrive asynchronously, so each result is written into a one-element array
 * and polled with StandIn.waitFor before asserting. The tests cover three things: the saved token
 * sent as Authorization on later calls, a false status routed to OnError with the server's
 * message, and an HTTP 202 reply logging the user out and storing a new token. A plain Application
 * is configured instead of the app's own.
 */
package com.selnovex.app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.selnovex.app.StandIn;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.PersonCenterData;
import com.selnovex.app.api.model.RegisterData;
import com.selnovex.app.api.model.SelnoVexLoginData;
import com.selnovex.app.global.SPApplication;
import com.selnovex.app.global.SPSaveData;
import com.selnovex.server.SelnovexServer;
import com.selnovex.server.Store;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/** api.APIService as the app builds it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class APIServiceTest {
    /** seed.json: a session of 13900000002 that has expired */
    private static final String EXPIRED_TOKEN = "4f1c0b7e9d2a4e6b8c3f5a1d7e9b2c40";

    /**
     * Kept so tests can inspect its store for sessions the client created or dropped.
     */
    private SelnovexServer server;
    private Context context;

    @Before
    public void setUp() throws IOException {
        server = StandIn.server();
        context = RuntimeEnvironment.getApplication();
    }

    /** the body ZLoginActivity posts */
    private static RequestBody loginBody(String phone, String password) {
        // The same two fields ZLoginActivity posts, serialised through a JSONObject.
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNo", phone);
        params.put("passWord", password);
        return RequestBody.create(MediaType.parse("Content-Type, application/json"), new JSONObject(params).toString());
    }

    /** a class in another sandbox started its own server and pointed the setting at it: each call points it back */
    @Test
    public void theSettingFollowsThisSandboxsServer() throws IOException {
        // Points the setting at another address to check that calling StandIn.server() again
        // restores this sandbox's URL.
        System.setProperty("selnovex.server", "http://127.0.0.1:9");
        assertEquals(server.url(), StandIn.server().url());
        assertEquals(server.url(), System.getProperty("selnovex.server"));
    }

    @Test
    public void savedTokenGoesOutAsAuthorization() {
        // A one-element array lets the anonymous callback hand its value back to the test thread.
        final String[] login = new String[1];
        APIService.getsSelnovexService(context).getSelnoVexLoginInfo(loginBody("13800000001", "niu123456"))
                .enqueue(new MyCallBack<BaseResponse<SelnoVexLoginData>>() {
                    @Override
                    public void onSucess(BaseResponse<SelnoVexLoginData> response) {
                        login[0] = response.data.getToken();
                    }
                });
        StandIn.waitFor(() -> login[0] != null);
        // Saved under "token", which is where the service reads the Authorization value for later
        // requests.
        SPSaveData.putValue(context, "token", login[0]);

        // the refresh answers only for the token in the Authorization header
        final String[] refreshed = new String[1];
        APIService.getsSelnovexService(context).getTokenInfo()
                .enqueue(new MyCallBack<BaseResponse<RegisterData>>() {
                    @Override
                    public void onSucess(BaseResponse<RegisterData> response) {
                        refreshed[0] = response.data.getToken();
                    }
                });
        StandIn.waitFor(() -> refreshed[0] != null);

        // Refreshing retires the old session and opens a new one for the same phone.
        assertNull(server.store().session(login[0]));
        Store.Session session = server.store().session(refreshed[0]);
        assertNotNull(session);
        assertEquals("13800000001", session.phone);
    }

    @Test
    public void statusFalseReachesOnErrorWithTheServersMessage() {
        final boolean[] succeeded = new boolean[1];
        final String[] message = new String[1];
        // A wrong password makes the server answer with a false status rather than an HTTP error.
        APIService.getsSelnovexService(context).getSelnoVexLoginInfo(loginBody("13800000001", "wrong-password"))
                .enqueue(new MyCallBack<BaseResponse<SelnoVexLoginData>>() {
                    @Override
                    public void onSucess(BaseResponse<SelnoVexLoginData> response) {
                        succeeded[0] = true;
                    }

                    @Override
                    public void OnError(Context c, ResponseBody errorBody) {
                        try {
                            // The error body is a BaseResponse, and its message is the text the
                            // server chose.
                            message[0] = new Gson().fromJson(errorBody.string(), BaseResponse.class).message;
                        } catch (IOException e) {
                            message[0] = e.toString();
                        }
                    }
                });
        StandIn.waitFor(() -> message[0] != null);

        // The callback took the error path only.
        assertFalse(succeeded[0]);
        assertEquals("密码错误", message[0]);
    }

    @Test
    public void http202MarksTheUserLoggedOutAndFetchesANewToken() {
        // Starts logged in with a session the seed marks as expired, so the server answers this
        // call with 202.
        SPApplication.setLogined(true);
        SPSaveData.putValue(context, "token", EXPIRED_TOKEN);

        APIService.getsSelnovexService(context).getPersonCenterInfo()
                .enqueue(new MyCallBack<BaseResponse<PersonCenterData>>() {
                    @Override
                    public void OnError(Context c, ResponseBody errorBody) {
                    }
                });
        // Polls until the client has replaced the saved token, which happens after it handles the
        // 202.
        StandIn.waitFor(() -> !EXPIRED_TOKEN.equals(SPSaveData.getString(context, "token")));

        assertFalse(SPApplication.isIsLogined());
        String token = SPSaveData.getString(context, "token");
        // The replacement is a real token, not an emptied value.
        assertNotEquals("", token);
        // The expired session is removed, and the new one belongs to the same phone and is live.
        assertNull(server.store().session(EXPIRED_TOKEN));
        Store.Session session = server.store().session(token);
        assertEquals("13900000002", session.phone);
        assertFalse(session.expired);
    }
}
