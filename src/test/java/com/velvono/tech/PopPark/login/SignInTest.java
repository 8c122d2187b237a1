/*
 * Drives the sign-in flows end to end against the `server` object from AppTestBase. Each test
 * launches the chooser activity with `launch()` and acts through its views or an injected auth
 * answer. It then polls with `await` until Home is the next started activity. Results are checked
 * in the shared UserSaveDate singleton, whose phone and service token each flow either fills or
 * leaves empty. The auto-login test clears the application's started-activity queue before its
 * stale-token case, because `homeStarted` only peeks and an earlier Home start would otherwise
 * still be seen.
 */
package com.velvono.tech.PopPark.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.velvono.tech.PopPark.AppTestBase;
import com.velvono.tech.PopPark.R;
import com.velvono.tech.PopPark.home.HomeActivity;
import com.velvono.tech.PopPark.login.phone.LoginActivity;
import com.velvono.tech.PopPark.user.UserSaveDate;
import com.velvono.tech.PopPark.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Phone login, WeChat login, auto-login. */
public class SignInTest extends AppTestBase {

    /**
     * True only when the next activity the application started targets HomeActivity. Peeking
     * leaves that intent queued, so later checks in the same test still see it.
     */
    private static boolean homeStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next != null && HomeActivity.class.getName().equals(next.getComponent().getClassName());
    }

    /**
     * Starts the chooser, taps its phone option and returns the LoginActivity that `follow`
     * obtains from the chooser's started intent.
     */
    private LoginActivity openPhoneLogin() throws Exception {
        Activity chooser = launch().get();
        chooser.findViewById(R.id.phone).performClick();
        return follow(chooser, LoginActivity.class);
    }

    @Test
    public void phoneLoginWithTheSentCodeReachesHome() throws Exception {
        LoginActivity login = openPhoneLogin();
        TextView sendCode = login.findViewById(R.id.sendcode_tv);
        ((EditText) login.findViewById(R.id.phone)).setText("13800138001");
        // Before any code is sent, a valid number leaves the send-code label white.
        assertEquals(Color.WHITE, sendCode.getCurrentTextColor());
        sendCode.performClick();
        // Sending happens asynchronously, so the test waits until the server holds a code for this
        // number before checking the countdown text.
        await(() -> server.captchaFor("13800138001") != null);
        assertEquals("60秒", sendCode.getText().toString());
        // Editing the number during the countdown does not offer a second code.
        ((EditText) login.findViewById(R.id.phone)).setText("13800138001");
        assertEquals(Color.parseColor("#9D897D"), sendCode.getCurrentTextColor());
        ((EditText) login.findViewById(R.id.code)).setText(server.captchaFor("13800138001"));
        // The button is polled because it only becomes enabled after the code field is filled.
        await(() -> login.findViewById(R.id.loginbtn).isEnabled());
        login.findViewById(R.id.loginbtn).performClick();
        await(SignInTest::homeStarted);
        // A successful login stores the typed phone and a non-empty token, and the login screen
        // finishes itself.
        assertEquals("13800138001", UserSaveDate.getSaveDate().getUserPhone());
        assertFalse(UserSaveDate.getSaveDate().getServiceToken().isEmpty());
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPhoneAndWrongCodeAreRefused() throws Exception {
        LoginActivity login = openPhoneLogin();
        ((EditText) login.findViewById(R.id.phone)).setText("12345678901");
        // An invalid number is rejected with a toast as soon as it is typed, and the send-code
        // control stays disabled.
        assertEquals("检测不到正确手机格式", toastText());
        assertFalse(login.findViewById(R.id.sendcode_tv).isEnabled());

        ((EditText) login.findViewById(R.id.phone)).setText("13800138002");
        login.findViewById(R.id.sendcode_tv).performClick();
        await(() -> server.captchaFor("13800138002") != null);
        // Picks a code that surely differs from the issued one: if the server issued 000000,
        // 111111 is used, otherwise 000000.
        String wrong = server.captchaFor("13800138002").equals("000000") ? "111111" : "000000";
        ((EditText) login.findViewById(R.id.code)).setText(wrong);
        await(() -> login.findViewById(R.id.loginbtn).isEnabled());
        login.findViewById(R.id.loginbtn).performClick();
        // The rejection shows up only as a "Bad Request" toast; Home is not started and the token
        // stays empty.
        await(() -> "Bad Request".equals(toastText()));
        assertFalse(homeStarted());
        assertEquals("", UserSaveDate.getSaveDate().getServiceToken());
    }

    @Test
    public void weChatAnswerWithACodeSignsInAndReachesHome() throws Exception {
        Activity chooser = launch().get();
        // Builds the answer the WeChat client would send: the code and state are written into a
        // bundle together with a wx_token_key entry, then delivered to this app's package.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        resp.state = "login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = chooser.getPackageName();
        args.bundle = bundle;
        MMessageActV2.send(chooser, args);
        // Delivery starts WXEntryActivity. Building it from that intent makes it exchange the
        // code, which fills both the token and the nickname.
        Intent fromWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), fromWeChat.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup();
        await(SignInTest::homeStarted);
        assertFalse(UserSaveDate.getSaveDate().getServiceToken().isEmpty());
        assertNotNull(UserSaveDate.getSaveDate().getNickName());
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void savedTokenSignsInAutomaticallyAndStaleOneToasts() throws Exception {
        // A token minted for a known phone and saved before launch lets the chooser sign in
        // without input, and the phone is filled from the answer.
        UserSaveDate.getSaveDate().setServiceToken(tokenFor("13800138003"));
        Activity chooser = launch().get();
        await(SignInTest::homeStarted);
        assertEquals("13800138003", UserSaveDate.getSaveDate().getUserPhone());
        // Made with the activity alone, the module stores the refreshed user itself.
        UserSaveDate.getSaveDate().setServiceToken(tokenFor("13800138004"));
        new AutoLoginModule(chooser);
        await(() -> "13800138004".equals(UserSaveDate.getSaveDate().getUserPhone()));

        // Without clearing the queue, the Home start from the first half would satisfy
        // `homeStarted` below.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // An unrecognised saved token yields the expiry toast instead of Home.
        UserSaveDate.getSaveDate().setServiceToken("stale-token");
        launch();
        await(() -> "用户信息过期请登录".equals(toastText()));
        assertFalse(homeStarted());
    }
}
