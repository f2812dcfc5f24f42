// Stand-in for the OpenInstall SDK (com.fm.openinstall.listener.AppWakeUpAdapter); outside service, plain stand-in.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppWakeUpAdapter {

    public AppWakeUpAdapter() {
    }

    public abstract void onWakeUp(AppData appData);
}
