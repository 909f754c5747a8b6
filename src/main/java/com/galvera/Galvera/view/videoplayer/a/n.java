package com.galvera.Galvera.view.videoplayer.a;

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

public final class n extends HidableComponent
        implements GalveraVideoPlayerView.VideoListener {
    private View c_3;
    private Video l;
    private GalveraImageButton j;
    private TextView h_2;
    private TextView i;
    private Button k;

    public n(Context context) {
        super(context);
        hideIn(GalveraGenericVideoPlayerView.State.ERROR);
        hideIn(GalveraGenericVideoPlayerView.State.IDLE);
        hideIn(GalveraGenericVideoPlayerView.State.COMPLETED);
        c_3 = inflate(R.layout.galvera_video_header);
        j = c_3.findViewById(R.id.userAvatarButton);
        h_2 = c_3.findViewById(R.id.videoDescription);
        i = c_3.findViewById(R.id.videoUploaderUsername);
        k = c_3.findViewById(R.id.installButton);
        k.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // Clicks before a(video) has set l do nothing.
                if (l != null) {
                    final Game game = l.game;
                    if (!GalveraDevice.isInstalled(game.packageName)) {
                        player.pause();
                        StoreOpener storeOpener = new StoreOpener(game);
                        c_3.post(storeOpener);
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
        j.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                if (l != null) {
                    if (player instanceof GalveraVideoPlayerView) {
                        JSONObject jsonobject = new JSONObject();
                        try {
                            // A JSONException is ignored, and the event is still sent with
                            // whatever the object holds.
                            jsonobject.put("user_id", l.userId);
                        }
                        catch (JSONException ignored) {
                        }
                        Events.send((GalveraVideoPlayerView) player, "playerUserProfile", jsonobject, "event/player");
                    }
                    // For an uploader userId of 123, the path is "/users/123". This opens even when the
                    // player is not a GalveraVideoPlayerView, in which case no event is sent.
                    PageOpener.open("/users/" + l.userId, PageOpener.Mode.OLD_OR_NEW_ACTIVITY, new PausePlayer(n.this));
                }
            }
        });
    }

    @Override
    public final void onVideo(Video video) {
        // video, video.user and the fields read below are dereferenced without checks, so video and
        // its user must be non-null.
        l = video;
        j.setNormalStateUrl(l.user.imageUrl);
        h_2.setText(l.description);
        // Label is the galvera_by_text string, a space, then the uploader's user.name.
        i.setText(getString(R.string.galvera_by_text) + " " + l.user.name);
        // The button is also hidden when context is null or when packageName contains context's package name. The
        // test is a substring match, so any packageName containing that name hides the button.
        if (k != null && l.game != null && l.game.packageName != null && l.game.packageName.length() > 0 && context != null && !l.game.packageName.contains(context.getPackageName())) {
            k.setVisibility(View.VISIBLE);
            if (GalveraDevice.isInstalled(l.game.packageName)) {
                k.setText(R.string.galvera_launch_game_text);
                return;
            } else {
                k.setText(R.string.galvera_install_game_text);
                return;
            }
        } else {
            if (k != null) {
                k.setVisibility(View.GONE);
                return;
            }
        }
    }

    @Override
    public final void layout(GalveraGenericVideoPlayerView player) {
        Component bottombar = player.getComponent("bottombar");
        // Full width (-1, MATCH_PARENT) and content height (-2, WRAP_CONTENT). Rule 3 is
        // RelativeLayout.BELOW, placing the header under the bottombar when it exists.
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(-1, -2);
        if (bottombar != null && bottombar.getView() != null) {
            layoutparams.addRule(3, bottombar.getView().getId());
        }
        c_3.setLayoutParams(layoutparams);
    }

    @Override
    public final View getView() {
        return c_3;
    }

    @Override
    public final String getName() {
        return "header";
    }

    static final class PausePlayer implements Runnable {
        final n header;

        PausePlayer(n header) {
            this.header = header;
        }

        public void run() {
            header.player.pause();
        }
    }
}
