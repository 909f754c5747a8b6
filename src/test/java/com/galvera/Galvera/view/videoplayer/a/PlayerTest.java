/*
 * Robolectric tests that drive a GalveraVideoPlayerView against a local ApiServer, covering the
 * header, the endscreen suggestions, replay, install, launch and the profile action. Each test
 * plays a video from the server's list, fires clicks or VideoView callbacks, and then checks
 * views, recorded events and started intents. Background work posts to the main looper, so the
 * tests use until to idle that looper while they wait.
 */
package com.galvera.Galvera.view.videoplayer.a;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import com.galvera.Galvera.R;
import com.galvera.Galvera.view.videoplayer.GalveraVideoPlayerView;
import galvera.stub.ApiServer;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    ApiServer api;
    GalveraVideoPlayerView player;

    @Before
    public void start() throws Exception {
        api = new ApiServer();
        // baseUrl is set before the player is created, because the player issues requests as soon
        // as a video is set.
        com.galvera.Galvera.communication.b.Api.baseUrl = api.url;
        Activity activity = Robolectric.setupActivity(Activity.class);
        activity.setContentView(player = new GalveraVideoPlayerView(activity));
    }

    @After
    public void stop() {
        api.stop();
    }

    static void until(BooleanSupplier done) throws InterruptedException {
        // Polls up to 3000 times with 10 ms sleeps, about 30 seconds in all. Each round idles the
        // main looper so callbacks posted by ImageLoader and Api can run.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static ComponentName installGame(String packageName) throws Exception {
        ComponentName game = new ComponentName(packageName, packageName + ".Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering an activity with a MAIN/LAUNCHER filter lets both isInstalled and
        // getLaunchIntentForPackage find the package.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(game);
        packages.addIntentFilterForActivity(game, launcher);
        return game;
    }

    void play(int id) throws Exception {
        // Ids are 1-based, so play(1) parses element 0 of the server's videos array.
        player.setVideo(new com.galvera.Galvera.c.Video(api.videos.getJSONObject(id - 1)));
    }

    View view(int id) {
        return player.findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    static boolean loaded(View image) {
        return ((ImageView) image).getDrawable() != null;
    }

    ViewGroup thumbs() {
        return (ViewGroup) view(R.id.endscreenVideoContainer);
    }

    boolean thumbsLoaded() {
        for (int i = 0; i < thumbs().getChildCount(); i++) if (!loaded(thumbs().getChildAt(i).findViewById(R.id.endscreenThumb))) return false;
        // Requires exactly two rows, each with a drawable; a partly filled list counts as not
        // loaded.
        return thumbs().getChildCount() == 2;
    }

    void complete() {
        // Calls the completion listener directly, which switches the player to COMPLETED without
        // real playback.
        shadowOf(player.videoView).getOnCompletionListener().onCompletion(null);
    }

    JSONObject event(int count) throws Exception {
        // Waits until count events are recorded and returns the newest one. The wait also idles
        // the looper, which runs any posted runnables.
        until(() -> api.events.size() == count);
        return api.events.get(count - 1);
    }

    Intent started() {
        // Returns the next intent started on the application, or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void endscreenShowsSuggestionsAndPlaysTheTappedOne() throws Exception {
        play(1);
        until(this::thumbsLoaded);
        // Completing only after the rows have loaded means the endscreen shows a full list.
        complete();
        assertTrue(thumbs().isShown());
        // Tapping the second row plays that suggestion, and the header description shows its text.
        // onVideo then clears and refetches the rows, so the wait repeats.
        thumbs().getChildAt(1).performClick();
        assertEquals("Menu music", text(R.id.videoDescription));
        until(this::thumbsLoaded);
    }

    @Test
    public void failedSuggestionsLeaveTheEndscreenEmpty() throws Exception {
        // With the server stopped, the suggestions request fails, onFailure clears loading, and no
        // rows are added.
        api.stop();
        play(1);
        until(() -> !((Endscreen) player.getComponent("endscreen")).loading);
        assertEquals(0, thumbs().getChildCount());
    }

    @Test
    public void replaySendsItsEventAndPlaysTheVideoAgain() throws Exception {
        play(2);
        complete();
        view(R.id.galveraControlReplayButton).performClick();
        assertEquals("replayButtonPressed", event(1).getString("name"));
        assertEquals(2, event(1).getInt("video_id"));
        // setVideo moves the player to PLAYING, so the endscreen and its rows are hidden again.
        assertFalse(thumbs().isShown());
    }

    @Test
    public void endscreenOpensTheStoreForAGameNotInstalled() throws Exception {
        play(3);
        // Video 3 has no game or an empty package name, so the button stays hidden. Video 1's game
        // is not installed, so its label reads install.
        assertEquals(View.GONE, view(R.id.endscreenInstallButton).getVisibility());
        play(1);
        assertEquals("Install game", text(R.id.endscreenInstallButtonText));
        until(() -> loaded(view(R.id.endscreenInstallButtonImage)));
        view(R.id.endscreenInstallButton).performClick();
        // Waiting for the event idles the looper, which runs the posted StoreOpener before
        // started() is read.
        assertEquals("appstoreButton", event(1).getString("name"));
        assertEquals("market://details?id=com.galvera.racer", started().getDataString());
        assertEquals(ShadowVideoView.PAUSE, shadowOf(player.videoView).getCurrentVideoState());
    }

    @Test
    public void headerShowsTheUploaderWhilePlaying() throws Exception {
        assertFalse(view(R.id.videoDescription).isShown());
        play(1);
        assertTrue(view(R.id.videoDescription).isShown());
        assertEquals("Three laps", text(R.id.videoDescription));
        assertEquals("by mira", text(R.id.videoUploaderUsername));
        until(() -> loaded(view(R.id.userAvatarButton)));
        // The error callback switches the player to ERROR, where the header is hidden.
        shadowOf(player.videoView).getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertFalse(view(R.id.videoDescription).isShown());
    }

    @Test
    public void headerLaunchesAnInstalledGameButNotThisApp() throws Exception {
        play(2);
        // onVideo hides the header button for a missing game, an empty package name, or a package
        // that contains this app's package name.
        assertEquals(View.GONE, view(R.id.installButton).getVisibility());
        // Installing the game's package makes the header offer to launch it for video 1.
        ComponentName game = installGame("com.galvera.racer");
        play(1);
        assertEquals("Play game", text(R.id.installButton));
        view(R.id.installButton).performClick();
        assertEquals(game, started().getComponent());
        assertEquals("playgameButton", event(1).getString("name"));
    }

    @Test
    public void avatarOpensTheUploadersProfile() throws Exception {
        play(1);
        // PageOpener starts the activity synchronously, so started() sees it right after the
        // click.
        view(R.id.userAvatarButton).performClick();
        assertEquals(api.url + "/users/7", started().getDataString());
        assertEquals(7, event(1).getJSONObject("data").getInt("user_id"));
    }
}
