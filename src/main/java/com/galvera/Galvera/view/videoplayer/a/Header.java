/*
 * Overlay shown while a video plays or is paused, with the uploader's avatar, the description, a
 * "by" line with the uploader's name, and an install-or-launch button for the video's game.
 * onVideo fills these in from the Video passed to setVideo. The click handlers read that stored
 * video, send an analytics event through Events, and start the store, the game or the uploader's
 * page.
 */
package com.galvera.Galvera.view.videoplayer.a;

import static android.view.ViewGroup.LayoutParams.*;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvera.Galvera.R;
import com.galvera.Galvera.c.Game;
import com.galvera.Galvera.c.Video;
import com.galvera.Galvera.communication.Events;
import com.galvera.Galvera.device.GalveraDevice;
import com.galvera.Galvera.view.GalveraImageButton;
import com.galvera.Galvera.view.GameLauncher;
import com.galvera.Galvera.view.PageOpener;
import com.galvera.Galvera.view.StoreOpener;
import com.galvera.Galvera.view.videoplayer.*;

import org.json.JSONException;
import org.json.JSONObject;

public final class Header extends HidableComponent
        implements GalveraVideoPlayerView.VideoListener {
    private View view;
    private Video video;
    private GalveraImageButton avatarButton;
    private TextView description;
    private TextView username;
    private Button installButton;

    public Header(Context context) {
        super(context);
        // Starting from all states and removing these three leaves PLAYING and PAUSED, so the
        // header is hidden before playback, after completion and on error.
        hideIn(GalveraGenericVideoPlayerView.State.ERROR);
        hideIn(GalveraGenericVideoPlayerView.State.IDLE);
        hideIn(GalveraGenericVideoPlayerView.State.COMPLETED);
        view = inflate(R.layout.galvera_video_header);
        avatarButton = view.findViewById(R.id.userAvatarButton);
        description = view.findViewById(R.id.videoDescription);
        username = view.findViewById(R.id.videoUploaderUsername);
        installButton = view.findViewById(R.id.installButton);
        installButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                // Clicks before onVideo(video) has set video do nothing.
                if (video != null) {
                    // game is non-null here because onVideo keeps the button hidden unless the
                    // game and its package name are present.
                    final Game game = video.game;
                    if (!GalveraDevice.isInstalled(game.packageName)) {
                        // Pausing first stops playback while the store opens. The store opener is
                        // posted, so it runs after this handler returns.
                        player.pause();
                        view.post(new StoreOpener(game));
                        Events.send((GalveraVideoPlayerView) player, "appstoreButton", null, "event/click");
                        return;
                    } else {
                        // The branch is decided again at click time, so it follows the install
                        // state at the moment of the click, even though the label was set earlier.
                        GameLauncher.launch(game.packageName);
                        Events.send((GalveraVideoPlayerView) player, "playgameButton", null, "event/click");
                        return;
                    }
                }
            }
        });
        avatarButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                if (video != null) {
                    if (player instanceof GalveraVideoPlayerView) {
                        JSONObject data = new JSONObject();
                        try {
                            // A JSONException is ignored, and the event is still sent with
                            // whatever the object holds.
                            data.put("user_id", video.userId);
                        }
                        catch (JSONException ignored) {
                        }
                        // The event's data key holds an object such as {"user_id":123}.
                        Events.send((GalveraVideoPlayerView) player, "playerUserProfile", data, "event/player");
                    }
                    // For a userId of 123, the path is "/users/123". This opens even when the
                    // player is not a GalveraVideoPlayerView, in which case no event is sent.
                    PageOpener.open("/users/" + video.userId, PageOpener.Mode.OLD_OR_NEW_ACTIVITY, new PausePlayer(Header.this));
                }
            }
        });
    }

    @Override
    public final void onVideo(Video video) {
        // video, video.user and the fields read below are dereferenced without checks, so video and
        // its user must be non-null.
        this.video = video;
        // A null imageUrl leaves the avatar's current image in place, because ImageLoader returns
        // early on a null URL.
        avatarButton.setNormalStateUrl(video.user.imageUrl);
        description.setText(video.description);
        // Label is the galvera_by_text string, a space, then the uploader's name.
        username.setText(getString(R.string.galvera_by_text) + " " + video.user.name);
        // The button is also hidden when context is null or when packageName contains context's package
        // name. The test is a substring match, so any packageName containing that name hides the button.
        if (installButton != null && video.game != null && video.game.packageName != null && video.game.packageName.length() > 0 && context != null && !video.game.packageName.contains(context.getPackageName())) {
            // The label uses the same isInstalled check as the click handler, so it names the
            // action a click will take.
            installButton.setVisibility(View.VISIBLE);
            if (GalveraDevice.isInstalled(video.game.packageName)) {
                installButton.setText(R.string.galvera_launch_game_text);
                return;
            } else {
                installButton.setText(R.string.galvera_install_game_text);
                return;
            }
        } else {
            if (installButton != null) {
                installButton.setVisibility(View.GONE);
                return;
            }
        }
    }

    @Override
    public final void layout(GalveraGenericVideoPlayerView player) {
        // Only components added before the header are found. GalveraVideoPlayerView adds the
        // header first, so there this rule is skipped.
        Component bottombar = player.getComponent("bottombar");
        // Full width and content height, placing the header under the bottombar when it exists.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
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
        return "header";
    }

    /**
     * Callback for PageOpener that pauses the player right after the profile page is started. This
     * sets PAUSED, in which the header stays shown.
     */
    static final class PausePlayer implements Runnable {
        final Header header;

        PausePlayer(Header header) {
            this.header = header;
        }

        public void run() {
            header.player.pause();
        }
    }
}
