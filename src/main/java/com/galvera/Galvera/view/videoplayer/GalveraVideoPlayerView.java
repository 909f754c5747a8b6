/*
 * Player that owns a parsed Video, with a header and then an endscreen added in that order.
 * setVideo hands the video to every VideoListener component, then starts streaming and switches to
 * PLAYING. In PLAYING the header shows and the endscreen is hidden.
 */
package com.galvera.Galvera.view.videoplayer;

import android.content.Context;
import android.net.Uri;
import com.galvera.Galvera.c.Video;
import com.galvera.Galvera.view.videoplayer.a.*;

public class GalveraVideoPlayerView extends GalveraGenericVideoPlayerView {
    public interface VideoListener { void onVideo(Video video); }

    public Video video;

    public GalveraVideoPlayerView(Context context) {
        super(context);
        addComponent(new Header(context));
        addComponent(new Endscreen(context));
    }

    public void setVideo(Video video) {
        this.video = video;
        for (Component component : components) if (component instanceof VideoListener) ((VideoListener) component).onVideo(video);
        videoView.setVideoURI(Uri.parse(video.streamUrl));
        videoView.start();
        setState(State.PLAYING);
    }
}
