// Stand-in for Umeng Share (com.umeng.socialize.media.UMImage); outside service, plain stand-in.
package com.umeng.socialize.media;

import android.content.Context;

/** An image (by URL) attached to a share. */
public class UMImage {

    final String imageUrl;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
