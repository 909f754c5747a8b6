package com.galvera.Galvera.view.videoplayer;

import android.content.Context;
import android.net.Uri;
import com.galvera.Galvera.c.Video;
import com.galvera.Galvera.view.videoplayer.a.*;

public class e extends GalveraGenericVideoPlayerView {
    public interface a { void a(Video video); }

    public Video b;

    public e(Context context) {
        super(context);
        a(new n(context));
        a(new j(context));
    }

    public void setVideo(Video video) {
        b = video;
        for (c component : g) if (component instanceof a) ((a) component).a(video);
        f.setVideoURI(Uri.parse(video.streamUrl));
        f.start();
        a(GalveraGenericVideoPlayerView.a.PLAYING);
    }
}
