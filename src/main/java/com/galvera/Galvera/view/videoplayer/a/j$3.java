package com.galvera.Galvera.view.videoplayer.a;

import android.graphics.Bitmap;
import android.widget.ImageView;

class j$3 implements com.galvera.Galvera.b.a.b {
    final ImageView a;

    j$3(j endscreen, ImageView view) {
        a = view;
    }

    public void a(Bitmap bitmap) {
        a.setImageBitmap(bitmap);
    }
}
