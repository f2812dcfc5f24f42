/*
 * Clears Glide's disk cache and reports its size as a short readable string, found by summing the
 * files under Glide's photo cache directory.
 */
package com.selnovex.app.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class GlideCacheUtil {

    /**
     * 清除 Glide 的磁盘缓存(不能在主线程执行, 主线程调用时放到子线程)
     */
    public static void clearImageDiskCache(final Context context) {
        // Glide's clearDiskCache must run off the main thread. A main-thread caller therefore gets
        // a new background thread, and this method returns before the clear finishes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearDiskCache();
                }
            }).start();
        } else {
            Glide.get(context).clearDiskCache();
        }
    }

    /**
     * Glide 磁盘缓存大小, 如 "0KB"、"1.25MB"
     */
    public static String getCacheSize(Context context) {
        File dir = Glide.getPhotoCacheDir(context);
        return formatSize(dir == null ? 0 : getFolderSize(dir));
    }

    /**
     * Recurses through subdirectories. listFiles returns null for unreadable paths, and those
     * count as zero.
     */
    private static long getFolderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static String formatSize(double size) {
        double kb = size / 1024;
        // Example: 0 bytes gives "0KB"; 512 bytes is 0.5 KB, which rounds half-up at scale 0 to
        // "1KB"; 1310720 bytes is 1280 KB, which falls through to "1.25MB".
        if (kb < 1024) {
            return new BigDecimal(kb).setScale(kb < 1 ? 0 : 2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double gb = mb / 1024;
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
