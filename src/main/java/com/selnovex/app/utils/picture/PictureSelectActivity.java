/*
 * Picks an image from the system gallery with no screen of its own and hands it back as a
 * PictureBean result. onCreate launches the picker only on a fresh start. onActivityResult then
 * crops a centered square into the cache directory when the caller's intent sets EXTRA_CUT, or
 * else keeps the original Uri, and finishes either way.
 */
package com.selnovex.app.utils.picture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 无界面的中转页: 打开系统相册, 选中后(按需裁成正方形)把 PictureBean 交回调用者
 */
public class PictureSelectActivity extends Activity {

    static final String EXTRA_CUT = "cut";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity is still waiting for the first pick's result, so launching the
        // picker again here would open a second one.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_PICK);
            pick.setType("image/*");
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = data == null ? null : data.getData();
        // A wrong request code, a cancel or a result without a Uri all end as RESULT_CANCELED with
        // no extra.
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || uri == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        PictureBean bean = null;
        if (getIntent().getBooleanExtra(EXTRA_CUT, false)) {
            String path = cropSquare(uri);
            if (path != null) {
                bean = new PictureBean(path, Uri.fromFile(new File(path)), true);
            }
        }
        // This is reached when cropping was not asked for or cropSquare returned null. The bean
        // then keeps the original Uri and cut=false.
        if (bean == null) {
            bean = new PictureBean(uri.getPath(), uri, false);
        }
        setResult(RESULT_OK, new Intent().putExtra(PictureSelector.PICTURE_RESULT, bean));
        finish();
    }

    /**
     * 从中间裁出正方形, 存到缓存目录, 返回文件路径; 读不了图片时返回 null
     */
    private String cropSquare(Uri uri) {
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            Bitmap source = BitmapFactory.decodeStream(in);
            if (in != null) {
                in.close();
            }
            if (source == null) {
                return null;
            }
            // For an 800x600 image, size is 600 and the offsets are (100, 0), so the middle square
            // is kept.
            int size = Math.min(source.getWidth(), source.getHeight());
            Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                    (source.getHeight() - size) / 2, size, size);
            File file = new File(getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
            OutputStream out = new FileOutputStream(file);
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return file.getAbsolutePath();
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
    }
}
