/*
 * Launches PictureSelectActivity for a result on behalf of an activity. create stores the activity
 * and request code, and selectPicture1 starts the picker with the crop flag, so the answer returns
 * to that activity's onActivityResult.
 */
package com.selnovex.app.utils.picture;

import android.app.Activity;
import android.content.Intent;

/**
 * 选一张图片: 结果以 PictureBean 放在 extra "picture_result" 里, 回到调用者的 onActivityResult(requestCode)
 */
public class PictureSelector {

    /**
     * Key the caller reads the result under in the returned Intent.
     */
    public static final String PICTURE_RESULT = "picture_result";

    private final Activity mActivity;
    private final int mRequestCode;

    private PictureSelector(Activity activity, int requestCode) {
        mActivity = activity;
        mRequestCode = requestCode;
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, requestCode);
    }

    /**
     * @param cut 是否把图片裁成正方形
     */
    public void selectPicture1(boolean cut) {
        Intent intent = new Intent(mActivity, PictureSelectActivity.class);
        intent.putExtra(PictureSelectActivity.EXTRA_CUT, cut);
        // Uses the request code given to create, so the caller must compare against that same code
        // in onActivityResult.
        mActivity.startActivityForResult(intent, mRequestCode);
    }
}
