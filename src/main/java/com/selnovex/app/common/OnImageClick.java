/*
 * Callback for a tap on an image, giving its item, position and view.
 */
package com.selnovex.app.common;

import android.view.View;

/**
* @Description ban图点击
 **/
public interface OnImageClick<T> {
    void onClick(T t, int position, View view);
}
