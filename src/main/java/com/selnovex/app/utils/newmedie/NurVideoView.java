/*
 * A VideoView whose setUp attaches a new MediaController and sets the source URI; playback begins
 * only when the caller then calls start().
 */
package com.selnovex.app.utils.newmedie;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * 播放网络或本地视频的 VideoView: setUp(context, 地址) 后 start()
 */
public class NurVideoView extends VideoView {

    public NurVideoView(Context context) {
        super(context);
    }

    public NurVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NurVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call attaches a new controller built from the given context and replaces the current
     * source; Uri.parse takes both network and local addresses.
     */
    public void setUp(Context context, String url) {
        setMediaController(new MediaController(context));
        setVideoURI(Uri.parse(url));
    }
}
