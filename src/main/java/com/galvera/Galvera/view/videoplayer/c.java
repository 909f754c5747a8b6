package com.galvera.Galvera.view.videoplayer;

import android.content.Context;
import android.view.*;
import java.util.*;

public abstract class c {
    public Context a_3;
    public GalveraGenericVideoPlayerView e_3;
    public Set<GalveraGenericVideoPlayerView.a> g_2 = EnumSet.allOf(GalveraGenericVideoPlayerView.a.class);

    public c(Context context) {
        a_3 = context;
    }

    public void a(GalveraGenericVideoPlayerView.a state) {
        g_2.add(state);
    }

    public View a(int layout) {
        return LayoutInflater.from(a_3).inflate(layout, null);
    }

    public String getString(int id) {
        return a_3.getString(id);
    }

    public abstract void a(GalveraGenericVideoPlayerView player);

    public abstract View c();

    public abstract String d();
}
