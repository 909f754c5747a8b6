package com.galvera.Galvera.view.videoplayer;

import android.content.Context;
import android.widget.*;
import com.galvera.Galvera.device.GalveraDevice;
import java.util.*;

public class GalveraGenericVideoPlayerView extends RelativeLayout {
    public enum a { IDLE, PLAYING, PAUSED, COMPLETED, ERROR }

    public final VideoView f;
    final List<c> g = new ArrayList<>();
    a h = a.IDLE;

    public GalveraGenericVideoPlayerView(Context context) {
        super(context);
        GalveraDevice.context = context.getApplicationContext();
        f = new VideoView(context);
        addView(f, new LayoutParams(-1, -1));
        f.setOnCompletionListener(player -> a(a.COMPLETED));
        f.setOnErrorListener((player, what, extra) -> {
            a(a.ERROR);
            return true;
        });
    }

    public c a(String name) {
        for (c component : g) if (component.d().equals(name)) return component;
        return null;
    }

    public void a(c component) {
        g.add(component);
        addView(component.c());
        component.e_3 = this;
        component.a(this);
        a(h);
    }

    public void a(a state) {
        h = state;
        for (c component : g) component.c().setVisibility(component.g_2.contains(state) ? VISIBLE : GONE);
    }

    public void d() {
        f.pause();
        a(a.PAUSED);
    }
}
