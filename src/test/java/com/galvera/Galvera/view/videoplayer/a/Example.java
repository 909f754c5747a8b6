package com.galvera.Galvera.view.videoplayer.a;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import com.galvera.Galvera.R;
import com.seldevan.dw.wealth_cn.wxapi.WXEntryActivity;
import com.seldevan.unity_plugin.*;
import com.unity3d.player.UnityPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

// Plays Unity's, WeChat's and a viewer's part.
@RunWith(RobolectricTestRunner.class)
public class Example {
    static void print(Object... words) {
        System.out.println(java.util.Arrays.toString(words));
    }

    @Test
    public void run() throws Exception {
        UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);
        boolean before = WechatUnityInterface.isWechatInstalled();
        WechatTest.installWechat();
        print("WeChat installed", before, WechatUnityInterface.isWechatInstalled(), "registerApp", WechatUnityInterface.registerApp("wx42"));
        WechatUnityInterface.sendAuthRequest();
        print("WeChat asked", shadowOf(UnityPlayer.currentActivity).getNextStartedActivity().getExtras());
        Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("code", "C0DE")).setup();
        Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("errCode", -4).putExtra("errStr", "denied")).setup();
        ShadowLog.getLogsForTag("UnityPlayer").forEach(log -> print("Unity got", log.msg));

        PlayerTest viewer = new PlayerTest();
        viewer.start();
        viewer.play(1);
        PlayerTest.until(viewer::thumbsLoaded);
        print("header", viewer.text(R.id.videoDescription), viewer.text(R.id.videoUploaderUsername), viewer.text(R.id.installButton));
        viewer.view(R.id.userAvatarButton).performClick();
        viewer.event(1);
        print("avatar tapped, opened", viewer.started().getData());
        viewer.complete();
        print("endscreen", viewer.thumbs().getChildCount(), "suggestions", viewer.text(R.id.endscreenInstallButtonText));
        viewer.view(R.id.endscreenInstallButton).performClick();
        viewer.event(2);
        print("install tapped, opened", viewer.started().getData());
        PlayerTest.installGame("com.galvera.racer");
        viewer.view(R.id.galveraControlReplayButton).performClick();
        viewer.event(3);
        print("replay tapped, playing", viewer.text(R.id.videoDescription), viewer.text(R.id.installButton));
        viewer.view(R.id.installButton).performClick();
        print("launch tapped, started", viewer.started().getComponent());
        viewer.event(4);
        PlayerTest.until(viewer::thumbsLoaded);
        viewer.complete();
        viewer.thumbs().getChildAt(0).performClick();
        print("suggestion tapped, playing", viewer.text(R.id.videoDescription), "install shown", viewer.view(R.id.installButton).isShown());
        viewer.stop();
    }
}
