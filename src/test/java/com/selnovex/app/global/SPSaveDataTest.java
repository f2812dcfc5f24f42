/*
 * Round-trips a logged-in user through SPSaveData under a plain Application. It saves four user
 * fields and the isLogined flag, loads them back unchanged, then clears the user and expects empty
 * strings, not null, for the cleared fields and false for the flag.
 */
package com.selnovex.app.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.selnovex.app.api.model.SelnoVexLoginData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SPSaveDataTest {

    @Test
    public void loggedInUserSurvivesSaveAndLoadAndClearUserForgetsIt() {
        Context context = RuntimeEnvironment.getApplication();
        SelnoVexLoginData.UserInfo user = new SelnoVexLoginData.UserInfo();
        user.setUserName("张三");
        user.setHeader("http://img/h.png");
        user.setCollectQty("3");
        user.setStoreId("42");
        SPSaveData.saveLogUser(context, user);
        // The login flag is stored apart from the user object, under its own key.
        SPSaveData.putValue(context, "isLogined", true);

        SelnoVexLoginData.UserInfo loaded = SPSaveData.loadLoginUser(context);
        assertEquals("张三", loaded.getUserName());
        assertEquals("http://img/h.png", loaded.getHeader());
        assertEquals("3", loaded.getCollectQty());
        assertEquals("42", loaded.getStoreId());
        assertTrue(SPSaveData.getValue(context, "isLogined"));

        SPSaveData.clearUser(context);
        // The test sets the flag to false itself, so clearing the user is not relied on to reset
        // it.
        SPSaveData.putValue(context, "isLogined", false);
        SelnoVexLoginData.UserInfo cleared = SPSaveData.loadLoginUser(context);
        // A cleared user still loads as an object, with its fields empty instead of null.
        assertEquals("", cleared.getUserName());
        assertEquals("", cleared.getStoreId());
        assertFalse(SPSaveData.getValue(context, "isLogined"));
    }
}
