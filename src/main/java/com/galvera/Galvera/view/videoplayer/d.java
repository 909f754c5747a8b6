package com.galvera.Galvera.view.videoplayer;

import android.content.Context;

public abstract class d extends c {
    public d(Context context) {
        super(context);
    }

    public void b(GalveraGenericVideoPlayerView.a state) {
        g_2.remove(state);
    }
}
