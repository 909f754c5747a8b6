package com.galvera.Galvera.view.videoplayer.a;

import android.widget.ImageView;

final class j$6 extends j$3 {
    j$6(j endscreen, ImageView view) {
        super(endscreen, view);
    }
}
