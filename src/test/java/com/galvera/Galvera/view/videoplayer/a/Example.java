package com.galvera.Galvera.view.videoplayer.a;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
    @Test
    public void run() throws Exception {
        UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);
        WechatTest.installWechat();
        System.out.println("WeChat installed " + WechatUnityInterface.isWechatInstalled() + ", registered " + WechatUnityInterface.registerApp("wx42"));
        WechatUnityInterface.sendAuthRequest();
        System.out.println("WeChat asked " + shadowOf(UnityPlayer.currentActivity).getNextStartedActivity().getExtras());
        Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("code", "C0DE")).setup();
        ShadowLog.getLogsForTag("UnityPlayer").forEach(log -> System.out.println("Unity got " + log.msg));

        PlayerTest viewer = new PlayerTest();
        viewer.start();
        viewer.play(1);
        PlayerTest.until(viewer::thumbsLoaded);
        System.out.println("header: " + viewer.text(R.id.videoDescription) + ", " + viewer.text(R.id.videoUploaderUsername));
        viewer.complete();
        viewer.view(R.id.endscreenInstallButton).performClick();
        viewer.event(1);
        System.out.println("endscreen: " + viewer.thumbs().getChildCount() + " suggestions, install opened " + viewer.started().getData());
        viewer.stop();
    }
}
