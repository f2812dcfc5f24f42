/*
 * Robolectric test of SPImagePagerActivity, started with the extras image_urls and image_index.
 * The viewer opens on the given index, and its indicator shows the position plus one over the
 * number of urls. Arrow scrolls move the pager one page at a time. The main looper is idled after
 * each move so the page change reaches the indicator before it is read.
 */
package com.selnovex.app.market;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.selnovex.app.R;
import com.selnovex.app.home.SPImagePagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

/** Swipe through a product's images in the viewer, opened as KNDetailActivity opens it. */
@RunWith(RobolectricTestRunner.class)
public class ImagePagerTest {

    @Test
    public void opensAtTheTappedImageAndCountsWhileSwiping() {
        ArrayList<String> urls = new ArrayList<>(Arrays.asList("http://127.0.0.1/img/G1-1.png",
                "http://127.0.0.1/img/G1-2.png", "http://127.0.0.1/img/G1-3.png"));
        Intent intent = new Intent().setClassName("com.selnovex.app", SPImagePagerActivity.class.getName())
                .putExtra("image_urls", urls).putExtra("image_index", 1);
        SPImagePagerActivity viewer = Robolectric.buildActivity(SPImagePagerActivity.class, intent).setup().get();
        ViewPager pager = viewer.findViewById(R.id.pager);
        TextView indicator = viewer.findViewById(R.id.indicator);
        assertEquals(1, pager.getCurrentItem());
        // Index 1 of three urls reads 2/3, because the indicator counts from one.
        assertEquals("2/3", indicator.getText().toString());

        // One right scroll moves to the last page; idling the main looper delivers the queued page
        // change to the indicator.
        pager.arrowScroll(android.view.View.FOCUS_RIGHT);
        ShadowLooper.idleMainLooper();
        assertEquals("3/3", indicator.getText().toString());
        // Two left scrolls from the last page land on the first page, which reads 1/3.
        pager.arrowScroll(android.view.View.FOCUS_LEFT);
        pager.arrowScroll(android.view.View.FOCUS_LEFT);
        ShadowLooper.idleMainLooper();
        assertEquals("1/3", indicator.getText().toString());
    }
}
