// Stand-in for Tencent Bugly crashreport 3.2.422 (com.tencent.bugly.crashreport.CrashReport): under Robolectric its start-up upload to Tencent fails (cipher error).
package com.tencent.bugly.crashreport;

import android.content.Context;

/** No crash-report host here: initCrashReport reports nothing anywhere. */
public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
    }

    public static class UserStrategy {

        private boolean uploadProcess = true;

        public UserStrategy(Context context) {
        }

        public void setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
        }
    }
}
