// Stand-in for Umeng Push 6.0.1 (com.umeng.message.UTrack); the served AAR fails bytecode verification under Robolectric.
package com.umeng.message;

public class UTrack {

    /** Told whether an alias operation succeeded. */
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
