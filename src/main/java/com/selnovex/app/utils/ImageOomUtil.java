/*
 * Shrinks images in two ways. compressImage re-encodes a bitmap as JPEG at falling quality until
 * it fits about 500 KB, writes it to external storage and recycles the source. decodeFile reads a
 * file twice, first for its bounds and then at a power-of-two sample size near 600 px.
 */
package com.selnovex.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageOomUtil {

    public static File compressImage(Bitmap bitMap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitMap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bytes = baos.toByteArray();
        int options = 100;
        // Lower the JPEG quality until the output is at most 500 KB
        while (bytes.length / 1024 > 500) {
            // reset() drops the previous attempt so only the latest encoding is kept; the check
            // uses integer KB, so an 800 KB result at quality 100 is retried at 90, then 80, and
            // so on.
            baos.reset();
            options -= 10;
            bitMap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            bytes = baos.toByteArray();
        }
        SimpleDateFormat format = new SimpleDateFormat("MM-dd-mm-ss");
        String dateStr = format.format(new Date(System.currentTimeMillis()));
        File f = new File(Environment.getExternalStorageDirectory(), dateStr + ".png");
        try {
            FileOutputStream fos = new FileOutputStream(f);
            try {
                // Writes the last, smallest attempt; open or write failures are only logged, and
                // the File is returned either way, so it may be missing or incomplete.
                fos.write(baos.toByteArray());
                fos.flush();
                fos.close();
            } catch (IOException e) {
                Log.e("oom", e.getMessage());
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            Log.e("oom", e.getMessage());
            e.printStackTrace();

        }
        // The caller's bitmap is recycled here and must not be drawn or reused afterwards.
        recycleBitmap(bitMap);
        return f;
    }

    /**
     * A null array, null entries and already recycled bitmaps are skipped, so repeating a call on
     * the same bitmap is harmless.
     */
    public static void recycleBitmap(Bitmap... bitmaps) {
        if (bitmaps == null) {
            return;
        }
        for (Bitmap bm : bitmaps) {
            if (null != bm && !bm.isRecycled()) {
                bm.recycle();
            }
        }
    }

    public static Bitmap decodeFile(String filePath) throws IOException {
        final int REQUIRED_SIZE = 600;
        File f = new File(filePath);
        // Decode image size
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without pixels, which is why the
        // stream is reopened for the real decode.
        o.inJustDecodeBounds = true;
        FileInputStream fis = new FileInputStream(f);
        BitmapFactory.decodeStream(fis, null, o);
        fis.close();
        int scale = 1;
        // scale is 2 to the rounded log2 of (larger side / 600): 2400 px gives ratio 0.25,
        // exponent 2, scale 4; 1000 px gives 0.6, exponent 0.74 rounded to 1, scale 2.
        if ((o.outHeight > REQUIRED_SIZE) || (o.outWidth > REQUIRED_SIZE)) {
            scale = (int) Math.pow(2,
                    (int) Math.round(Math.log(REQUIRED_SIZE / (double) Math.max(o.outHeight, o.outWidth))
                            / Math.log(0.5)));
        }
        // Decode with inSampleSize
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = scale;
        fis = new FileInputStream(f);
        Bitmap b = BitmapFactory.decodeStream(fis, null, o2);
        fis.close();
        return b;
    }

}
