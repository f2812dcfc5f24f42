/*
 * Shows one image, given by URL, in a fragment, loaded with Glide into an ImageView wrapped by a
 * PhotoViewAttacher. The URL travels through the arguments bundle set in newInstance and is read
 * back in onCreate. It is loaded in onActivityCreated, after onCreateView has built the view and
 * attacher that the load and its listener use. Zooming stays off until the image has loaded, and
 * tapping the photo closes the host activity.
 */
package com.selnovex.app.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selnovex.app.R;
import com.selnovex.app.utils.ToastUtils;
import com.selnovex.app.views.photoview.PhotoViewAttacher;

public class SPIMImageDetailFragment extends Fragment {
    private String mImageUrl;
    private ImageView mImageView;
    private PhotoViewAttacher mAttacher;
    private ProgressBar progressBar;

    /**
     * Stores the URL under the "url" key that onCreate reads. Passing it as an argument lets the
     * URL come back when the system recreates the fragment.
     */
    public static SPIMImageDetailFragment newInstance(String imageUrl) {
        final SPIMImageDetailFragment f = new SPIMImageDetailFragment();

        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        f.setArguments(args);

        return f;
    }

    /**
     * Empty public constructor that the framework uses to recreate the fragment; the URL arrives
     * only through the arguments.
     */
    public SPIMImageDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mImageUrl stays null, and the later Glide load gets a null model.
        mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_image_detail_fragment, container, false);
        mImageView = v.findViewById(R.id.image);
        mAttacher = new PhotoViewAttacher(mImageView);
        // Zoom starts disabled and is switched on only in onResourceReady, so the view cannot be
        // zoomed before an image is shown.
        mAttacher.setZoomable(false);
        mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

            @Override
            public void onPhotoTap(View arg0, float arg1, float arg2) {
                // getActivity() returns null once the fragment is detached; the guard skips finish
                // in that case.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        mAttacher.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so no further long-click handling runs.
                return true;
            }
        });
        progressBar = v.findViewById(R.id.loading);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so mImageView and mAttacher are already set. Both callbacks
        // return false, which leaves Glide's normal handling in place: on failure a toast asks the
        // user to retry, and on success the drawable is set into mImageView.
        Glide.with(getActivity()).load(mImageUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                ToastUtils.normal("加载失败,请重试...");
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                mAttacher.setZoomable(true);
                return false;
            }
        }).into(this.mImageView);


    }
}
