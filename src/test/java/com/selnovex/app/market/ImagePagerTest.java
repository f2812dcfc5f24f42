/*
 * Robolectric tests for SPImagePagerActivity opened with image_urls and image_index extras. The
 * first checks that the pager starts at the given index and that the indicator reads position plus
 * one over the count while paging. The second writes a real PNG, opens the viewer on its file Uri
 * and checks that save inserts into the external images table.
 */
package com.selnovex.app.market;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.selnovex.app.R;
import com.selnovex.app.StandIn;
import com.selnovex.app.home.SPImagePagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** Swipe through a product's images in the viewer, opened as KNDetailActivity opens it, and save one. */
@RunWith(RobolectricTestRunner.class)
public class ImagePagerTest {

    @Test
    public void opensAtTheTappedImageAndCountsWhileSwiping() {
        ArrayList<String> urls = new ArrayList<>(Arrays.asList("http://127.0.0.1/img/G1-1.png",
                "http://127.0.0.1/img/G1-2.png", "http://127.0.0.1/img/G1-3.png"));
        // image_index 1 is the second of three urls, so the indicator starts at 2/3.
        Intent intent = new Intent().setClassName("com.selnovex.app", SPImagePagerActivity.class.getName())
                .putExtra("image_urls", urls).putExtra("image_index", 1);
        SPImagePagerActivity viewer = Robolectric.buildActivity(SPImagePagerActivity.class, intent).setup().get();
        ViewPager pager = viewer.findViewById(R.id.pager);
        TextView indicator = viewer.findViewById(R.id.indicator);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", indicator.getText().toString());

        // arrowScroll moves one page, and idling the main looper lets the page-change handling
        // update the indicator.
        pager.arrowScroll(android.view.View.FOCUS_RIGHT);
        ShadowLooper.idleMainLooper();
        assertEquals("3/3", indicator.getText().toString());
        // Two steps left from the third page land on the first, 1/3.
        pager.arrowScroll(android.view.View.FOCUS_LEFT);
        pager.arrowScroll(android.view.View.FOCUS_LEFT);
        ShadowLooper.idleMainLooper();
        assertEquals("1/3", indicator.getText().toString());
    }

    @Test
    public void saveStoresTheShownImageInTheGallery() throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cow.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // An 8x8 bitmap compressed as PNG gives the viewer a valid image file to show and
            // save.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent().setClassName("com.selnovex.app", SPImagePagerActivity.class.getName())
                .putExtra("image_urls", new ArrayList<>(Arrays.asList(Uri.fromFile(png).toString())));
        SPImagePagerActivity viewer = Robolectric.buildActivity(SPImagePagerActivity.class, intent).setup().get();
        viewer.findViewById(R.id.save_bt).performClick();
        // Saving reports through a toast, so the test polls for 保存成功.
        StandIn.waitFor(() -> "保存成功".equals(StandIn.toast()));
        // The first insert the content resolver recorded went to the external images table.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(viewer.getContentResolver()).getInsertStatements().get(0).getUri());
    }
}
