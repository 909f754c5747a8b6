/*
 * Image button whose bitmap can be set from a URL. setNormalStateUrl loads it in the background
 * and applies it on the main thread, and a null URL leaves the current image as it is.
 */
package com.galvera.Galvera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class GalveraImageButton extends ImageButton {
    public GalveraImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNormalStateUrl(String url) {
        com.galvera.Galvera.b.ImageLoader.load(url, null, this::setImageBitmap);
    }
}
