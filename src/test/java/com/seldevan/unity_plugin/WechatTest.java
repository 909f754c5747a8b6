/*
 * Robolectric tests drive WechatUnityInterface and WXEntryActivity against the WeChat and Unity
 * stubs. Results are read from the shadow PackageManager, from the Intents recorded on the shadow
 * activity and from log lines under the UnityPlayer tag. Each test depends on host resetting the
 * static state first.
 */
package com.seldevan.unity_plugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import com.seldevan.dw.wealth_cn.wxapi.WXEntryActivity;
import com.unity3d.player.UnityPlayer;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WechatTest {
    @Before
    public void host() {
        // The API object is static and outlives a test, so it is cleared to stop one test's
        // registration leaking into the next.
        WechatUnityInterface._WechatApi = null;
        // The stub API starts its Intents on this context, so each test gets a fresh activity
        // whose shadow records only that test's requests.
        UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);
    }

    static void installWechat() {
        PackageInfo wechat = new PackageInfo();
        // isWechatInstalled finds WeChat under this package name, and the stub sends its requests
        // to the same package.
        wechat.packageName = "com.tencent.mm";
        shadowOf(UnityPlayer.currentActivity.getPackageManager()).installPackage(wechat);
    }

    @Test
    public void wechatIsInstalledOnceItsPackageIs() {
        assertFalse(WechatUnityInterface.isWechatInstalled());
        installWechat();
        assertTrue(WechatUnityInterface.isWechatInstalled());
    }

    @Test
    public void authRequestGoesToWechatOnlyAfterRegisterApp() {
        // With no registerApp call yet, no Intent is recorded.
        WechatUnityInterface.sendAuthRequest();
        assertNull(shadowOf(UnityPlayer.currentActivity).getNextStartedActivity());
        assertTrue(WechatUnityInterface.registerApp("wx42"));
        assertEquals("wx42", WechatUnityInterface.WechatAppID);
        WechatUnityInterface.sendAuthRequest();
        Intent request = shadowOf(UnityPlayer.currentActivity).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getPackage());
        assertEquals("snsapi_userinfo", request.getStringExtra("scope"));
    }

    @Test
    public void signInAnswerReachesUnityAndClosesTheActivity() {
        // setup() delivers the launch Intent, and its code becomes the first Unity message. The
        // activity is already finishing afterwards.
        ActivityController<WXEntryActivity> entry =
                Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("code", "C0DE")).setup();
        assertTrue(entry.get().isFinishing());
        // An errCode of -2 with an errStr is reported as "=error=" plus errStr, not as a code.
        entry.newIntent(new Intent().putExtra("errCode", -2).putExtra("errStr", "cancelled"));
        assertEquals("WechatUnity.AuthCallback(C0DE)", ShadowLog.getLogsForTag("UnityPlayer").get(0).msg);
        assertEquals("WechatUnity.AuthCallback(=error=cancelled)", ShadowLog.getLogsForTag("UnityPlayer").get(1).msg);
    }
}
