/*
 * Launches the app from its manifest under Robolectric and checks three things: the start state,
 * the permission prompt, and the uncaught-exception handler that the application installs. The
 * start state covers the application class, the login chooser, EventBus registration, the bound
 * service and its screen receiver. The prompt is asked once more after a full denial and then no
 * more. Each test starts from AppTestBase's @Before, which grants every permission in PERMISSIONS;
 * the permission test withdraws that grant before launching.
 */
package com.velvono.tech.PopPark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.velvono.tech.PopPark.login.wxlogin.ChoseLoginActivity;
import com.velvono.tech.PopPark.user.UserSaveDate;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** App start and permissions. */
public class StartTest extends AppTestBase {

    @Test
    public void startShowsChooseLoginWithThePlayerBound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric builds the Application class named in the manifest, so this proves the
        // manifest names MyAppliction.
        assertTrue(app instanceof MyAppliction);
        Activity activity = launch().get();
        assertTrue(activity instanceof ChoseLoginActivity);
        // Permissions already granted are not asked again.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertNotNull(activity.findViewById(R.id.loginbtn));
        assertEquals("", UserSaveDate.getSaveDate().getServiceToken());
        // The application object itself, not an activity, is the subscriber on the default
        // EventBus.
        assertTrue(EventBus.getDefault().isRegistered(app));
        // Exactly one service connection is bound by the time the launcher activity is set up.
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        // The bound service's setup registers its screen receiver.
        await(() -> shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(r -> r.getIntentFilter().hasAction(Intent.ACTION_SCREEN_OFF)));
    }

    @Test
    public void missingPermissionsAreAskedAndReaskedOnceAfterDenial() throws Exception {
        // Runs after the @Before grant and undoes it, so every listed permission is missing at
        // launch.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
        Activity activity = launch().get();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // The activity asks with request code 1, which the two result calls below pass back.
        assertEquals(1, request.requestCode);
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.RECORD_AUDIO));

        // A result array of the same length with every entry denied stands for the user refusing
        // all of them.
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(1, request.requestedPermissions, denied);
        assertEquals("请同意允许权限允许避免程序运行出错", toastText());
        ShadowActivity.PermissionsRequest again = shadow.getLastRequestedPermission();
        // A new request object, not the first one, shows the permissions were asked a second time
        // after the denial.
        assertNotSame(request, again);

        activity.onRequestPermissionsResult(1, request.requestedPermissions, denied);
        // The second denial leaves the last request unchanged, so there is no third prompt.
        assertSame(again, shadow.getLastRequestedPermission());
    }

    /** The exit handler hands any other uncaught exception on to the handler that was there before. */
    @Test
    public void otherUncaughtExceptionsGoOnToTheEarlierHandler() {
        Throwable[] seen = new Throwable[1];
        // Set before onCreate runs so the app's handler finds this lambda as the earlier handler
        // to hand on to.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> seen[0] = e);
        // Calling onCreate again installs the app's handler over the test's lambda.
        RuntimeEnvironment.getApplication().onCreate();
        RuntimeException crash = new RuntimeException();
        // A plain RuntimeException is not the exit case, so it must reach the lambda unchanged.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        assertSame(crash, seen[0]);
    }
}
