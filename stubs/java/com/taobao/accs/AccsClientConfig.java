// Stand-in for ACCS in Umeng Push 6.0.1 (com.taobao.accs.AccsClientConfig); the served AAR fails bytecode verification under Robolectric.
package com.taobao.accs;

import android.content.Context;

public class AccsClientConfig {

    /** The application's context, taken from the running process. */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
