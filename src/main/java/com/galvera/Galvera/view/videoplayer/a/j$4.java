package com.galvera.Galvera.view.videoplayer.a;

import android.view.View;

final class j$4 implements View.OnClickListener {
    final j a;
    final com.galvera.Galvera.c.Video b;

    j$4(j endscreen, com.galvera.Galvera.c.Video video) {
        a = endscreen;
        b = video;
    }

    public void onClick(View view) {
        j.access$3100(a, b);
    }
}
