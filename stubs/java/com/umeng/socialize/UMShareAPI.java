// Stand-in for Umeng Share (com.umeng.socialize.UMShareAPI); outside service, plain stand-in.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/** Receives the activity results of share screens; none are opened by this stand-in. */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
