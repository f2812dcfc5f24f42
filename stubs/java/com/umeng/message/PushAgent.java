// Stand-in for Umeng Push 6.0.1 (com.umeng.message.PushAgent); the served AAR fails bytecode verification under Robolectric.
package com.umeng.message;

import android.content.Context;

/** No Umeng push service here: alias operations are answered as failed. */
public class PushAgent {

    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void addAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
        callBack.onMessage(false, "no push service: alias " + alias + " (" + aliasType + ") not added");
    }

    public void deleteAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
        callBack.onMessage(false, "no push service: alias " + alias + " (" + aliasType + ") not deleted");
    }
}
