/*
 * Measures this app's download rate from the system's received-byte counter for its UID, and
 * checks whether any network is connected. One shared instance keeps the last byte count and time,
 * so each getNetSpeed call measures the interval since the previous call.
 */
package com.selnovex.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;

public class NetSpeed {

    private static NetSpeed instance;
    private final int uid;
    private long lastBytes;
    private long lastTime;

    private NetSpeed(Context context) {
        // Only the app's UID is read from the context, so no context is kept by the singleton.
        uid = context.getApplicationInfo().uid;
        lastBytes = getNetworkRxBytes();
        lastTime = System.currentTimeMillis();
    }

    public static synchronized NetSpeed getInstant(Context context) {
        if (instance == null) {
            instance = new NetSpeed(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 本应用累计接收的字节数
     */
    public long getNetworkRxBytes() {
        long bytes = TrafficStats.getUidRxBytes(uid);
        // Devices without per-UID stats return UNSUPPORTED; it is mapped to 0, so speeds then read
        // as 0.
        return bytes == TrafficStats.UNSUPPORTED ? 0 : bytes;
    }

    /**
     * 距上次调用以来的下载速度, KB/s
     */
    public long getNetSpeed() {
        long nowBytes = getNetworkRxBytes();
        long nowTime = System.currentTimeMillis();
        // The interval is floored at 1 ms so back-to-back calls never divide by zero.
        long interval = Math.max(nowTime - lastTime, 1);
        // Bytes per millisecond times 1000 gives bytes per second, then dividing by 1024 gives
        // KB/s, truncated. Example: 512000 bytes over 2000 ms gives 512000 * 1000 / 2000 / 1024 =
        // 250.
        long speed = (nowBytes - lastBytes) * 1000 / interval / 1024;
        lastBytes = nowBytes;
        lastTime = nowTime;
        // If the counter goes down, the difference is negative and is reported as 0.
        return Math.max(speed, 0);
    }

    /**
     * 当前是否有可用网络
     */
    public static boolean checkNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
