package com.velvono.tech.PopPark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.velvono.tech.PopPark.home.HomeActivity;
import com.velvono.tech.PopPark.net.AppNetClient;
import com.velvono.tech.PopPark.stubserver.StubServer;
import com.velvono.tech.PopPark.user.UserSaveDate;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the app in Robolectric against the stub server: the setting points every request at it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {

    protected static final StubServer server = StubServer.start();

    static {
        System.setProperty(AppNetClient.SERVER_SETTING, server.url());
    }

    private static final List<ActivityController<?>> followed = new ArrayList<>();

    static final String[] PERMISSIONS = {Manifest.permission.BLUETOOTH,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO};

    /** The user has allowed what the app asks for at its start. */
    @Before
    public void allowPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    /** Runs the main looper until the condition holds, as answers arrive from the stub server. */
    protected static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** Signs a phone user in at the stub server, as the login screen would, and gives the token. */
    protected static String tokenFor(String phone) {
        try {
            call("GET", "captcha?phone=" + phone);
            String answer = call("POST", "login?platform=1&phone=" + phone + "&captcha=" + server.captchaFor(phone));
            return new com.google.gson.JsonParser().parse(answer).getAsJsonObject()
                    .getAsJsonObject("data").get("api_token").getAsString();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String call(String method, String path) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return in.next();
        }
    }

    /** WeChat installed as the served SDK checks it: its signing certificate, SDK level and pay entry. */
    protected static void installWeChat() throws ReflectiveOperationException {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) ReflectionHelpers.getStaticField(
                Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE"))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", com.tencent.mm.opensdk.constants.Build.SDK_INT);
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** The text of the last toast, a plain one or one whose view is a text (RxToast). */
    protected static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        return toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString() : null;
    }

    /** The launcher activity, started as the launcher would. */
    protected static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    /** A signed-in user starts the app from the launcher; auto-login opens Home. */
    protected static ActivityController<HomeActivity> startHome(String phone) throws Exception {
        UserSaveDate.getSaveDate().setServiceToken(tokenFor(phone));
        Activity chooser = launch().get();
        await(() -> shadowOf(chooser).peekNextStartedActivity() != null);
        Intent home = shadowOf(chooser).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, home).setup();
    }

    /** Starts the activity that the given one started last, as the system would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, next).setup();
        followed.add(controller);
        return controller.get();
    }

    /**
     * Activities started by follow are destroyed after each test, so none of them stays on the
     * shared EventBus and answers the next test's events.
     */
    @After
    public void destroyFollowedActivities() {
        for (ActivityController<?> controller : followed) controller.destroy();
        followed.clear();
    }
}
