/*
 * Shows a swipeable full-screen gallery of the image URLs passed in the launching intent, opening
 * at the given index and showing a "current of total" indicator. The inner adapter builds one
 * detail fragment per URL on demand. pagerPosition is shared state: the page listener updates it,
 * and the save button reads it to pick which URL to download and add to the device's image gallery
 * through MediaStore.
 */
package com.selnovex.app.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selnovex.app.R;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.fragment.SPIMImageDetailFragment;
import com.selnovex.app.views.HackyViewPager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

/**
 * 照片墙
 */
public class SPImagePagerActivity extends SPBaseActivity {

    /**
     * 图片的URL地址
     */
    public static final String EXTRA_IMAGE_URLS = "image_urls";// 图片列表

    public static final String EXTRA_IMAGE_INDEX = "image_index";// 图片的索引值

    private static final String STATE_POSITION = "STATE_POSITION";

    private HackyViewPager mPager;
    private  int pagerPosition;

    private TextView indicator;

    private Button mSaveBt;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_detail_pager);
        super.init();
        mSaveBt = findViewById(R.id.save_bt);

        mPager = findViewById(R.id.pager);
        indicator = findViewById(R.id.indicator);
        // Falls back to the first image when the caller passes no index.
        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        final ArrayList<String> urls = getIntent()
                .getStringArrayListExtra(EXTRA_IMAGE_URLS);

        ImagePagerAdapter mAdapter = new ImagePagerAdapter(
                getSupportFragmentManager(), urls);
        mPager.setAdapter(mAdapter);

        // Starts at page 1 (e.g. 1 and 3 for three URLs); for a non-zero start index,
        // setCurrentItem below changes the page and fires onPageSelected, which rewrites this
        // text.
        String text = getString(R.string.viewpager_indicator, 1, mPager
                .getAdapter().getCount());
        indicator.setText(text);
        // 更新下标
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // Keeps the selected index so the save button downloads the image the user is
                // looking at.
                pagerPosition = arg0;
                String text = getString(R.string.viewpager_indicator, arg0 + 1,
                        mPager.getAdapter().getCount());
                indicator.setText(text);
            }

        });
        // A saved position wins over the intent index, so rotation keeps the user on the same
        // image.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }

        // Runs after the listener is registered so the jump updates both pagerPosition and the
        // indicator.
        mPager.setCurrentItem(pagerPosition);


        mSaveBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets up the shared loader with default settings if nothing has done so yet,
                // since loadImage needs an initialised instance.
                if (!ImageLoader.getInstance().isInited()) {
                    ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
                }
                ImageLoader.getInstance().loadImage(urls.get(pagerPosition), new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // insertImage returns the new image's URI string, or null if the insert
                        // failed, which picks the toast text.
                        String saved = MediaStore.Images.Media.insertImage(getContentResolver(), loadedImage, null, null);
                        showToast(saved != null ? "保存成功" : "保存失败");
                    }
                });
            }
        });

    }
    @Override
    public void initSubViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Reads the pager itself rather than pagerPosition, so the visible page is what gets
        // restored.
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Turns off the exit animation only when the activity is closing, not when it is just
        // paused by another screen.
        if (isFinishing()) {
            overridePendingTransition(0, 0);
        }
    }


    /**
     * The state adapter drops fragments far from the visible page and keeps only their saved
     * state.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ArrayList<String> fileList;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<String> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            // A missing URL list gives an empty pager instead of a crash.
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public Fragment getItem(int position) {
            String url = fileList.get(position);
            return SPIMImageDetailFragment.newInstance(url);
        }

    }
}
