/*
 * ImageView subclass with the XML-inflation constructor, used for endscreen thumbnails and the
 * install-button icon.
 */
package com.galvera.Galvera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GalveraImageView extends ImageView {
    public GalveraImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
