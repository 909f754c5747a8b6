package com.galvera.Galvera.view.videoplayer.a;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvera.Galvera.R;
import com.galvera.Galvera.device.GalveraDevice;
import com.galvera.Galvera.view.GalveraImageButton;
import com.galvera.Galvera.view.videoplayer.GalveraGenericVideoPlayerView;

import org.json.JSONException;
import org.json.JSONObject;

public final class n extends com.galvera.Galvera.view.videoplayer.d
        implements com.galvera.Galvera.view.videoplayer.e.a {
    private View c_3;
    private com.galvera.Galvera.c.q l;
    private GalveraImageButton j;
    private TextView h_2;
    private TextView i;
    private Button k;

    public n(Context context) {
        super(context);
        b(GalveraGenericVideoPlayerView.a.ERROR);
        b(GalveraGenericVideoPlayerView.a.IDLE);
        b(GalveraGenericVideoPlayerView.a.COMPLETED);
        c_3 = a(R.layout.galvera_video_header);
        j = c_3.findViewById(R.id.userAvatarButton);
        h_2 = c_3.findViewById(R.id.videoDescription);
        i = c_3.findViewById(R.id.videoUploaderUsername);
        k = c_3.findViewById(R.id.installButton);
        k.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // Clicks before a(video) has set l do nothing.
                if (l != null) {
                    final com.galvera.Galvera.c.h game = l.p;
                    if (!GalveraDevice.a(game.k)) {
                        e_3.d();
                        com.galvera.Galvera.view.g storeOpener = new com.galvera.Galvera.view.g(game);
                        c_3.post(storeOpener);
                        com.galvera.Galvera.communication.h.a((com.galvera.Galvera.view.videoplayer.e) e_3, "appstoreButton", null, "event/click");
                        return;
                    } else {
                        com.galvera.Galvera.view.d.a(game.k);
                        com.galvera.Galvera.communication.h.a((com.galvera.Galvera.view.videoplayer.e) e_3, "playgameButton", null, "event/click");
                        return;
                    }
                }
            }
        });
        j.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                if (l != null) {
                    if (e_3 instanceof com.galvera.Galvera.view.videoplayer.e) {
                        JSONObject jsonobject = new JSONObject();
                        try {
                            // A JSONException is ignored, and the event is still sent with
                            // whatever the object holds.
                            jsonobject.put("user_id", l.h);
                        }
                        catch (JSONException ignored) {
                        }
                        com.galvera.Galvera.communication.h.a((com.galvera.Galvera.view.videoplayer.e) e_3, "playerUserProfile", jsonobject, "event/player");
                    }
                    // For an uploader h of 123, the path is "/users/123". This opens even when e_3
                    // is not an e, in which case no event is sent.
                    com.galvera.Galvera.view.f.b("/users/" + l.h, com.galvera.Galvera.view.f.c.OLD_OR_NEW_ACTIVITY, new n$3(n.this));
                }
            }
        });
    }

    @Override
    public final void a(com.galvera.Galvera.c.q video) {
        // video, video.q_2 and the fields read below are dereferenced without checks, so video and
        // its q_2 must be non-null.
        l = video;
        j.setNormalStateUrl(l.q_2.b_3);
        h_2.setText(l.l);
        // Label is the galvera_by_text string, a space, then the uploader's q_2.a.
        i.setText(getString(R.string.galvera_by_text) + " " + l.q_2.a);
        // The button is also hidden when a_3 is null or when k contains a_3's package name. The
        // test is a substring match, so any k containing that name hides the button.
        if (k != null && l.p != null && l.p.k != null && l.p.k.length() > 0 && a_3 != null && !l.p.k.contains(a_3.getPackageName())) {
            k.setVisibility(View.VISIBLE);
            if (GalveraDevice.a(l.p.k)) {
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
    public final void a(GalveraGenericVideoPlayerView player) {
        com.galvera.Galvera.view.videoplayer.c bottombar = player.a("bottombar");
        // Full width (-1, MATCH_PARENT) and content height (-2, WRAP_CONTENT). Rule 3 is
        // RelativeLayout.BELOW, placing the header under the bottombar when it exists.
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(-1, -2);
        if (bottombar != null && bottombar.c() != null) {
            layoutparams.addRule(3, bottombar.c().getId());
        }
        c_3.setLayoutParams(layoutparams);
    }

    @Override
    public final View c() {
        return c_3;
    }

    @Override
    public final String d() {
        return "header";
    }
}
