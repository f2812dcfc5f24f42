// Stand-in for the OpenInstall SDK (com.fm.openinstall.OpenInstall); outside service, plain stand-in.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

/**
 * No OpenInstall service here: init and reportRegister do nothing, and a wake-up is reported only for
 * an Intent that carries a link, with the link's "channelCode" parameter as channel and its query as data.
 */
public class OpenInstall {

    public static void init(Context context) {
    }

    public static void reportRegister() {
    }

    public static void getWakeUp(Intent intent, AppWakeUpAdapter listener) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null || listener == null) {
            return;
        }
        String channel = uri.isHierarchical() ? uri.getQueryParameter("channelCode") : null;
        listener.onWakeUp(new AppData(channel == null ? "" : channel, uri.getQuery() == null ? "" : uri.getQuery()));
    }
}
