/*
 * Sends a contact form through NetUtil's builder chain to the in-process SelnovexServer, then
 * checks that the reply reaches the BaseObser and that the Store recorded the form. The
 * LifecycleOwner is held in RESUMED, so observe(owner, ...) sees an active owner.
 */
package com.syralio.oceans.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.gson.Gson;
import com.selnovex.app.StandIn;
import com.selnovex.app.base.BaseDataEntity;
import com.selnovex.app.base.BaseObser;
import com.selnovex.server.SelnovexServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetUtilTest {
    private SelnovexServer server;
    private LifecycleOwner owner;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        owner = new LifecycleOwner() {
            // The initializer block runs after this field is set, so the registry already exists
            // when its state is raised to RESUMED.
            private final LifecycleRegistry registry = new LifecycleRegistry(this);

            {
                registry.setCurrentState(Lifecycle.State.RESUMED);
            }

            @NonNull
            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
    }

    /** the form utils.ParamsUtil signs a NetUtil post with */
    private static HashMap<String, Object> signed(String token, Map<String, Object> biz) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("Token", token);
        // The timestamp and V values are fixed. Biz_Content carries the business fields as one
        // JSON string.
        params.put("TimeStamp", "2026-12-10 12:00:00");
        params.put("V", "1.5");
        params.put("Biz_Content", new Gson().toJson(biz));
        return params;
    }

    @Test
    public void postIsAnsweredIntoItsBaseObser() {
        String token = server.store().login("13800000001");
        Map<String, Object> biz = new HashMap<>();
        biz.put("describe", "想买20头西门塔尔");
        biz.put("contact", "王五");
        biz.put("phoneNo", "13700000003");
        biz.put("id", 7);
        biz.put("tType", 1);
        // Slot 0 receives the success message and slot 1 the failure status and message. The wait
        // ends as soon as either slot is filled.
        final String[] answer = new String[2];
        NetUtil.getInstance()
                .setUrl("http://api.cattle-trade.example/api/transaction/contact")
                .setParams(signed(token, biz))
                .post(BaseDataEntity.class)
                .observe(owner, new BaseObser<BaseDataEntity>() {
                    @Override
                    public void onSuccess(BaseDataEntity entity) {
                        answer[0] = entity.getMessage();
                    }

                    @Override
                    public void onFailed(int status, Throwable e) {
                        answer[1] = status + " " + e.getMessage();
                    }
                });
        StandIn.waitFor(() -> answer[0] != null || answer[1] != null);

        assertNull(answer[1]);
        assertEquals("提交成功，管理员会尽快与您联系", answer[0]);
        List<Map<String, Object>> contacts = server.store().contacts();
        Map<String, Object> saved = contacts.get(contacts.size() - 1);
        assertEquals("13700000003", saved.get("phoneNo"));
        assertEquals("想买20头西门塔尔", saved.get("describe"));
        // The stored user is the phone that logged in for the token, not the phoneNo in the form,
        // so the server ties the contact to the token's account.
        assertEquals("13800000001", saved.get("user"));
    }
}
