package com.galvera.Galvera.view.videoplayer.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvera.Galvera.R;
import com.galvera.Galvera.b.ImageLoader;
import com.galvera.Galvera.c.Game;
import com.galvera.Galvera.c.Video;
import com.galvera.Galvera.communication.Events;
import com.galvera.Galvera.communication.b.Api;
import com.galvera.Galvera.communication.b.ResponseHandler;
import com.galvera.Galvera.device.GalveraDevice;
import com.galvera.Galvera.view.GalveraImageView;
import com.galvera.Galvera.view.GameLauncher;
import com.galvera.Galvera.view.StoreOpener;
import com.galvera.Galvera.view.videoplayer.*;

import org.json.*;

public final class j extends Component
        implements GalveraVideoPlayerView.VideoListener {
    boolean l = false;
    int m = 0;
    View c;
    LinearLayout h_2;
    private View k;
    private Video j_3;
    private View i;

    public j(Context context) {
        super(context);
        states.clear();
        showIn(GalveraGenericVideoPlayerView.State.COMPLETED);
        c = inflate(R.layout.galvera_video_endscreen);
        h_2 = c.findViewById(R.id.endscreenVideoContainer);
        k = c.findViewById(R.id.endscreenInstallButton);
        i = c.findViewById(R.id.galveraControlReplayButton);
        View playButton = c.findViewById(R.id.galveraControlPlayButton);
        View pauseButton = c.findViewById(R.id.galveraControlPauseButton);
        // Only the replay control is wired on this screen. Play and pause stay hidden.
        playButton.setVisibility(View.GONE);
        pauseButton.setVisibility(View.GONE);
        i.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                Events.send((GalveraVideoPlayerView) player, "replayButtonPressed", null);
                ((GalveraVideoPlayerView) player).setVideo(j_3);
            }
        });
        k.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(final View v) {
                // Clicks before a(video) has set j_3 do nothing.
                if (j_3 != null) {
                    final Game game = j_3.game;
                    if (!GalveraDevice.isInstalled(game.packageName)) {
                        player.pause();
                        StoreOpener storeOpener = new StoreOpener(game);
                        // Posted to the view's queue, so the store opener runs after this click
                        // handler returns.
                        c.post(storeOpener);
                        Events.send((GalveraVideoPlayerView) player, "appstoreButton", null, "event/click");
                        return;
                    } else {
                        GameLauncher.launch(game.packageName);
                        Events.send((GalveraVideoPlayerView) player, "playgameButton", null, "event/click");
                        return;
                    }
                }
            }
        });
    }

    /**
     * Sets the video only when the player is a GalveraVideoPlayerView, so other players are left untouched.
     */
    static void access$3100(j endscreen, Video video) {
        if (endscreen.player instanceof GalveraVideoPlayerView) {
            ((GalveraVideoPlayerView) endscreen.player).setVideo(video);
        }
    }

    // Adds a suggested video thumbnail to the endscreen list
    static void access$3300(j endscreen, Video video) {
        RelativeLayout videoView = (RelativeLayout) endscreen.inflate(R.layout.galvera_video_endscreen_video);
        GalveraImageView thumbView = videoView.findViewById(R.id.endscreenThumb);
        Video.ThumbnailSize size = Video.ThumbnailSize.MEDIUM;
        // The thumbnail URL is video.baseUrl followed by the MEDIUM entry of thumbnails. If thumbnails is null or has no
        // MEDIUM key, null is passed as the URL.
        ImageLoader.load(video.thumbnails != null && video.thumbnails.containsKey(size) ? video.baseUrl + video.thumbnails.get(size) : null, null,
                new ImageSetter(endscreen, thumbView));
        videoView.setOnClickListener(new SuggestionClick(endscreen, video));
        endscreen.h_2.addView(videoView);
    }

    /**
     * Clears l and always returns false.
     */
    static boolean access$3900(j endscreen) {
        endscreen.l = false;
        return false;
    }

    @Override
    public final void onVideo(Video video) {
        j_3 = video;
        m = 0;
        l = false;
        // Removes the previous video's suggestion thumbnails and scrolls back to the start before
        // new ones are added.
        h_2.removeAllViews();
        h_2.scrollTo(0, 0);
        // l is cleared just above, so this branch runs on every call and always issues a new
        // suggestions request.
        if (!l) {
            l = true;
            // For a video whose id is 42, this gives
            // "/search?type=video&custom=suggested_videos&id=42&flatten=true&limit=8".
            String s = String.format("/search?type=video&custom=suggested_videos&id=%d&flatten=true&limit=8", j_3.id);
            Api.request(Api.Method.GET, s, null, new SuggestionsHandler(this));
        }
        // The install/launch button is shown only when the video's game has a non-empty packageName.
        // Otherwise it is hidden. This branch also reads j_3.game.icon.imageUrl, so game.icon must be non-null
        // here.
        if (k != null && j_3.game != null && j_3.game.packageName != null && j_3.game.packageName.length() > 0) {
            TextView textview = k.findViewById(R.id.endscreenInstallButtonText);
            GalveraImageView image = k.findViewById(R.id.endscreenInstallButtonImage);
            k.setVisibility(View.VISIBLE);
            // Uses the same GalveraDevice.isInstalled test as the click handler, so the label matches the
            // action: launch when it is true, store page when it is false.
            if (GalveraDevice.isInstalled(j_3.game.packageName)) {
                textview.setText(R.string.galvera_launch_game_text);
            } else {
                textview.setText(R.string.galvera_install_game_text);
            }
            ImageLoader.load(j_3.game.icon.imageUrl, null, new ImageSetter(this, image));
            return;
        } else {
            if (k != null) {
                k.setVisibility(View.GONE);
                return;
            }
        }
    }

    @Override
    public final void layout(GalveraGenericVideoPlayerView player) {
        Component timeline = player.getComponent("timeline");
        Component bottombar = player.getComponent("bottombar");
        // -1 by -1 is MATCH_PARENT both ways. Rule 2 is RelativeLayout.ABOVE and rule 3 is BELOW,
        // so the view fills the space between the bottombar and the timeline. Each rule is skipped
        // when that component or its view is absent.
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(-1, -1);
        if (timeline != null && timeline.getView() != null) {
            layoutparams.addRule(2, timeline.getView().getId());
        }
        if (bottombar != null && bottombar.getView() != null) {
            layoutparams.addRule(3, bottombar.getView().getId());
        }
        c.setLayoutParams(layoutparams);
    }

    @Override
    public final View getView() {
        return c;
    }

    @Override
    public final String getName() {
        return "endscreen";
    }

    static final class ImageSetter implements ImageLoader.Callback {
        final ImageView view;

        ImageSetter(j endscreen, ImageView view) {
            this.view = view;
        }

        public void onLoaded(Bitmap bitmap) {
            view.setImageBitmap(bitmap);
        }
    }

    static final class SuggestionClick implements View.OnClickListener {
        final j endscreen;
        final Video video;

        SuggestionClick(j endscreen, Video video) {
            this.endscreen = endscreen;
            this.video = video;
        }

        public void onClick(View view) {
            access$3100(endscreen, video);
        }
    }

    static final class SuggestionsHandler implements ResponseHandler {
        final j endscreen;

        SuggestionsHandler(j endscreen) {
            this.endscreen = endscreen;
        }

        public void onResponse(String answer) {
            try {
                JSONArray videos = new JSONArray(answer);
                for (int i = 0; i < videos.length(); i++) access$3300(endscreen, new Video(videos.getJSONObject(i)));
            } catch (JSONException ignored) {
            }
            access$3900(endscreen);
        }

        public void onFailure(Exception failure) {
            access$3900(endscreen);
        }
    }
}
