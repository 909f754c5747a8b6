/*
 * Overlay shown only in COMPLETED that lists suggested videos and offers replay plus an
 * install-or-launch button for the current video's game. onVideo, called from setVideo, clears the
 * old rows, requests up to eight suggestions and sets up the game button. SuggestionsHandler
 * receives the response on the main thread, adds one clickable thumbnail row per video and then
 * clears loading. Tapping a row or replay calls setVideo again, which restarts this cycle.
 */
package com.galvera.Galvera.view.videoplayer.a;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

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

public final class Endscreen extends Component
        implements GalveraVideoPlayerView.VideoListener {
    /**
     * True from the moment a suggestions request is issued until its handler finishes, on success
     * or failure; the test polls it to know the request is done.
     */
    boolean loading = false;
    int m = 0;
    View view;
    LinearLayout videoContainer;
    private View installButton;
    private Video video;
    private View replayButton;

    public Endscreen(Context context) {
        super(context);
        // Clearing the default all-states set first makes COMPLETED the only state in which the
        // endscreen shows.
        states.clear();
        showIn(GalveraGenericVideoPlayerView.State.COMPLETED);
        view = inflate(R.layout.galvera_video_endscreen);
        videoContainer = view.findViewById(R.id.endscreenVideoContainer);
        installButton = view.findViewById(R.id.endscreenInstallButton);
        replayButton = view.findViewById(R.id.galveraControlReplayButton);
        View playButton = view.findViewById(R.id.galveraControlPlayButton);
        View pauseButton = view.findViewById(R.id.galveraControlPauseButton);
        // Only the replay control is wired on this screen. Play and pause stay hidden.
        playButton.setVisibility(View.GONE);
        pauseButton.setVisibility(View.GONE);
        replayButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // The event is sent before setVideo, so it carries the replayed video's id.
                // setVideo then switches to PLAYING, which hides this screen, and fetches fresh
                // suggestions.
                Events.send((GalveraVideoPlayerView) player, "replayButtonPressed", null);
                ((GalveraVideoPlayerView) player).setVideo(video);
            }
        });
        installButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(final View v) {
                // Clicks before onVideo(video) has set video do nothing.
                if (video != null) {
                    // game is non-null here because onVideo hides the button when the video has no
                    // game or an empty package name.
                    final Game game = video.game;
                    if (!GalveraDevice.isInstalled(game.packageName)) {
                        // pause sets PAUSED, which also hides the endscreen, since it shows only
                        // in COMPLETED.
                        player.pause();
                        // Posted to the view's queue, so the store opener runs after this click
                        // handler returns.
                        view.post(new StoreOpener(game));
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
     * Sets the video only when the player is a GalveraVideoPlayerView, so other players are left
     * untouched.
     */
    static void play(Endscreen endscreen, Video video) {
        if (endscreen.player instanceof GalveraVideoPlayerView) {
            ((GalveraVideoPlayerView) endscreen.player).setVideo(video);
        }
    }

    // Adds a suggested video thumbnail to the endscreen list
    static void addSuggestion(Endscreen endscreen, Video video) {
        // Each row is a fresh inflation of the row layout, so ids such as endscreenThumb repeat
        // across rows and are looked up within this row.
        RelativeLayout videoView = (RelativeLayout) endscreen.inflate(R.layout.galvera_video_endscreen_video);
        GalveraImageView thumbView = videoView.findViewById(R.id.endscreenThumb);
        Video.ThumbnailSize size = Video.ThumbnailSize.MEDIUM;
        // The thumbnail URL is video.baseUrl followed by the MEDIUM entry of thumbnails. If thumbnails
        // is null or has no MEDIUM key, null is passed as the URL.
        ImageLoader.load(video.thumbnails != null && video.thumbnails.containsKey(size) ? video.baseUrl + video.thumbnails.get(size) : null, null,
                new ImageSetter(endscreen, thumbView));
        // The listener captures this row's video, so a tap plays that suggestion rather than the
        // current video.
        videoView.setOnClickListener(new SuggestionClick(endscreen, video));
        // Rows are appended in response order. This runs on the main thread because Api posts the
        // handler there.
        endscreen.videoContainer.addView(videoView);
    }

    /**
     * Clears loading and always returns false.
     */
    static boolean stopLoading(Endscreen endscreen) {
        endscreen.loading = false;
        return false;
    }

    @Override
    public final void onVideo(Video video) {
        this.video = video;
        m = 0;
        loading = false;
        // Removes the previous video's suggestion thumbnails and scrolls back to the start before
        // new ones are added.
        videoContainer.removeAllViews();
        videoContainer.scrollTo(0, 0);
        // loading is cleared just above, so this branch runs on every call and always issues a new
        // suggestions request.
        if (!loading) {
            loading = true;
            // For a video whose id is 42, this gives
            // "/search?type=video&custom=suggested_videos&id=42&flatten=true&limit=8".
            String path = String.format("/search?type=video&custom=suggested_videos&id=%d&flatten=true&limit=8", video.id);
            // The answer reaches SuggestionsHandler on the main thread, and its rows go into the
            // container that was emptied above.
            Api.request(Api.Method.GET, path, null, new SuggestionsHandler(this));
        }
        // The install/launch button is shown only when the video's game has a non-empty packageName.
        // Otherwise it is hidden. This branch also reads video.game.icon.imageUrl, so game.icon must
        // be non-null here.
        if (installButton != null && video.game != null && video.game.packageName != null && video.game.packageName.length() > 0) {
            TextView label = installButton.findViewById(R.id.endscreenInstallButtonText);
            GalveraImageView image = installButton.findViewById(R.id.endscreenInstallButtonImage);
            installButton.setVisibility(View.VISIBLE);
            // Uses the same GalveraDevice.isInstalled test as the click handler, so the label matches
            // the action: launch when it is true, store page when it is false.
            if (GalveraDevice.isInstalled(video.game.packageName)) {
                label.setText(R.string.galvera_launch_game_text);
            } else {
                label.setText(R.string.galvera_install_game_text);
            }
            // A null imageUrl leaves the icon unchanged, because ImageLoader returns early for a
            // null URL.
            ImageLoader.load(video.game.icon.imageUrl, null, new ImageSetter(this, image));
            return;
        } else {
            if (installButton != null) {
                installButton.setVisibility(View.GONE);
                return;
            }
        }
    }

    @Override
    public final void layout(GalveraGenericVideoPlayerView player) {
        // Lookups see only components added before this one. The GalveraVideoPlayerView
        // constructor adds neither of these names, so both rules are skipped there.
        Component timeline = player.getComponent("timeline");
        Component bottombar = player.getComponent("bottombar");
        // The view fills the space between the bottombar and the timeline. Each rule is skipped
        // when that component or its view is absent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        if (timeline != null && timeline.getView() != null) {
            params.addRule(RelativeLayout.ABOVE, timeline.getView().getId());
        }
        if (bottombar != null && bottombar.getView() != null) {
            params.addRule(RelativeLayout.BELOW, bottombar.getView().getId());
        }
        view.setLayoutParams(params);
    }

    @Override
    public final View getView() {
        return view;
    }

    @Override
    public final String getName() {
        return "endscreen";
    }

    /**
     * Applies a loaded bitmap to one image view. The call arrives on the main thread and passes
     * whatever decodeStream returned, which may be null.
     */
    static final class ImageSetter implements ImageLoader.Callback {
        final ImageView view;

        ImageSetter(Endscreen endscreen, ImageView view) {
            this.view = view;
        }

        public void onLoaded(Bitmap bitmap) {
            view.setImageBitmap(bitmap);
        }
    }

    /**
     * Click listener bound to one suggested video. The click goes through play, which acts only
     * when the player is a GalveraVideoPlayerView.
     */
    static final class SuggestionClick implements View.OnClickListener {
        final Endscreen endscreen;
        final Video video;

        SuggestionClick(Endscreen endscreen, Video video) {
            this.endscreen = endscreen;
            this.video = video;
        }

        public void onClick(View view) {
            play(endscreen, video);
        }
    }

    /**
     * Parses the suggestions array and adds a row for each entry. Both outcomes end in
     * stopLoading, so loading always returns to false.
     */
    static final class SuggestionsHandler implements ResponseHandler {
        final Endscreen endscreen;

        SuggestionsHandler(Endscreen endscreen) {
            this.endscreen = endscreen;
        }

        public void onResponse(String answer) {
            try {
                JSONArray videos = new JSONArray(answer);
                // Each element goes through the same Video constructor as the main video. An
                // element missing a required field throws and ends the loop, and the rows already
                // added are kept.
                for (int i = 0; i < videos.length(); i++) addSuggestion(endscreen, new Video(videos.getJSONObject(i)));
            } catch (JSONException ignored) {
            }
            stopLoading(endscreen);
        }

        public void onFailure(Exception failure) {
            // No rows are added on failure, leaving the container empty after onVideo cleared it.
            stopLoading(endscreen);
        }
    }
}
