/*
 * Drives the signed-in account screens under Robolectric against the test server from AppTestBase.
 * openSettings stores a member's token and profile, builds SettingActivity, then waits until the
 * server refresh has renamed the stored user to "User" plus the phone's last four digits, so each
 * test starts only after that network call. Each test then clicks a row, follows the screen it
 * starts and checks what that screen shows or saves. Each test passes its own phone number to
 * openSettings.
 */
package com.velvono.tech.PopPark.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.velvono.tech.PopPark.AppTestBase;
import com.velvono.tech.PopPark.R;
import com.velvono.tech.PopPark.agreement.ServiceAgreementActivity;
import com.velvono.tech.PopPark.login.wxlogin.ChoseLoginActivity;
import com.velvono.tech.PopPark.user.Invite.InviteActivity;
import com.velvono.tech.PopPark.user.about.AboutActivity;
import com.velvono.tech.PopPark.user.feedback.FeedbackActivity;
import com.velvono.tech.PopPark.user.setting.PromoteDetailActivity;
import com.velvono.tech.PopPark.user.setting.SettingActivity;
import com.velvono.tech.PopPark.user.setting.my.MyActivity;
import com.velvono.tech.PopPark.vip.finally_vip.PayVipActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** Settings, redeem code, my account and logout, invite, and the account's other screens. */
public class AccountTest extends AppTestBase {

    /** A signed-in member: SettingActivity opened with an Intent, as Home's settings button does. */
    private static SettingActivity openSettings(String phone) {
        // SettingActivity reads these stored values when it is built, so they must be set before
        // buildActivity for the header checks to see them.
        UserSaveDate user = UserSaveDate.getSaveDate();
        user.setServiceToken(tokenFor(phone));
        user.setNickName("Anna");
        user.setEdgeNumber(12345);
        user.setVip(1);
        user.setVipData("2030-01-31 12:00:00");
        // setup runs onCreate, onStart and onResume, and the refresh they start is asynchronous,
        // which is why the wait below polls the stored nickname. For 13800138101, substring(7) is
        // "8101", so the wait ends once the nickname reads "User8101".
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
        // onStart refreshes the stored user from the server's "info"; the screen keeps what it showed.
        await(() -> ("User" + phone.substring(7)).equals(user.getNickName()));
        return settings;
    }

    /**
     * Throws ClassCastException if the id names another kind of view, and NullPointerException if
     * the activity has no view with that id.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowTheStoredUserAndSaveTheSleepTimer() {
        // The header keeps the values stored before the screen opened: the name is still the
        // preset nickname although the stored user now reads "User8101".
        SettingActivity settings = openSettings("13800138101");
        assertEquals("Anna", text(settings, R.id.name));
        // 12345 is shown in units of ten thousand with two decimals: 12345 / 10000 = 1.2345,
        // written as 1.23 followed by the unit character.
        assertEquals("1.23万", text(settings, R.id.edge_tv));
        assertEquals("会员中心", text(settings, R.id.vip_tv1));
        // Only the date part of the stored expiry "2030-01-31 12:00:00" is shown, and the time of
        // day is dropped.
        assertEquals("2030-01-31 到期", text(settings, R.id.vip_tv2));

        settings.findViewById(R.id.autostop).performClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The timer dialog is an AlertDialog list. The click goes to position 2, the third item,
        // and the stored string is polled rather than read once. Picking an item must also close
        // the dialog.
        items.performItemClick(items.getAdapter().getView(2, null, items), 2, 2);
        await(() -> "20分钟".equals(UserSaveDate.getSaveDate().getAutostopSettingString()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRefusedCodeWritesTheServersMessageIntoTheDialog() {
        SettingActivity settings = openSettings("13800138102");
        // The redeem-code row opens a dialog with an input and an OK button.
        settings.findViewById(R.id.code).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("GIFT-1");
        dialog.findViewById(R.id.dialog_ok_tv).performClick();
        TextView message = dialog.findViewById(R.id.dialog_message);
        // The server's answer arrives asynchronously, so the test waits until the message view has
        // text. The refusal's reason phrase is written there, and the dialog stays open
        // afterwards.
        await(() -> message.length() > 0);
        assertEquals("Payment Required", message.getText().toString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void logoutClearsTheUserAndReturnsToChooseLogin() {
        SettingActivity settings = openSettings("13800138103");
        // Tapping the avatar opens the account screen, which shows the refreshed nickname,
        // "User8103" for this phone.
        settings.findViewById(R.id.icon).performClick();
        MyActivity my = follow(settings, MyActivity.class);
        assertEquals("User8103", text(my, R.id.userid));
        // Logging out must start the login chooser, empty the token and nickname, reset the VIP
        // flag to 0, and finish both this screen and the settings screen beneath it.
        my.findViewById(R.id.loginout).performClick();
        assertEquals(ChoseLoginActivity.class.getName(), shadowOf(my).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", UserSaveDate.getSaveDate().getServiceToken());
        assertEquals("", UserSaveDate.getSaveDate().getNickName());
        assertEquals(0, UserSaveDate.getSaveDate().getVip());
        assertTrue(my.isFinishing());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void inviteShowsTheServersLinkAsAQrCode() throws Exception {
        SettingActivity settings = openSettings("13800138104");
        settings.findViewById(R.id.promotion).performClick();
        InviteActivity invite = follow(settings, InviteActivity.class);
        // The invite screen fetches the link from the server and stores it, so the test waits
        // until that string is non-empty.
        await(() -> !UserSaveDate.getSaveDate().getQrcodeString().isEmpty());
        String link = UserSaveDate.getSaveDate().getQrcodeString();
        // The link itself is the assertion message, so a failure shows what was received.
        assertTrue(link, link.startsWith(server.url() + "join?kind=vip&inviter="));
        // The QR image is decoded back to text. getPixels copies the bitmap into an ARGB array row
        // by row, with a stride equal to the width. RGBLuminanceSource turns it into brightness,
        // HybridBinarizer turns that into black and white, and QRCodeReader reads it; the result
        // must equal the stored link exactly.
        Bitmap qr = ((BitmapDrawable) ((ImageView) invite.findViewById(R.id.qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        assertEquals(link, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
        assertEquals("我是 User8104", text(invite, R.id.nickname));

        // The card goes to WeChat as an image, to a chat and then to the timeline.
        installWeChat();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        int[] scenes = {SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline};
        int[] buttons = {R.id.wx, R.id.wxf};
        // buttons[i] and scenes[i] pair up by index: the first button must share to a chat and the
        // second to the timeline.
        for (int i = 0; i < 2; i++) {
            invite.findViewById(buttons[i]).performClick();
            // A one-slot array lets the lambda keep the intent it finds, since a lambda can only
            // capture effectively final locals.
            Intent[] sent = new Intent[1];
            await(() -> (sent[0] = app.getNextStartedActivity()) != null);
            // The request is rebuilt from the intent's extras to check its scene and that it
            // carries an image.
            SendMessageToWX.Req req = new SendMessageToWX.Req(sent[0].getExtras());
            assertEquals(scenes[i], req.scene);
            assertTrue(req.message.mediaObject instanceof WXImageObject);
        }
    }

    @Test
    public void rowsAndTheAgreementLinkOpenTheirScreens() {
        SettingActivity settings = openSettings("13800138105");
        settings.findViewById(R.id.feed).performClick();
        FeedbackActivity feedback = follow(settings, FeedbackActivity.class);
        // The send button is taken as the fourth child (index 3) of the input's parent, so a
        // change to that layout's child order breaks this lookup. It stays disabled until the
        // input has text.
        View send = ((android.view.ViewGroup) feedback.findViewById(R.id.adjust).getParent()).getChildAt(3);
        assertFalse(send.isEnabled());
        ((EditText) feedback.findViewById(R.id.adjust)).setText("more stories");
        await(send::isEnabled);

        settings.findViewById(R.id.about).performClick();
        assertTrue(text(follow(settings, AboutActivity.class), R.id.version).startsWith("当前版本"));

        settings.findViewById(R.id.promot_score).performClick();
        PromoteDetailActivity promote = follow(settings, PromoteDetailActivity.class);
        // The promotion score is loaded from the server and reads 0 here.
        await(() -> text(promote, R.id.score).equals("推广积分：0"));

        settings.findViewById(R.id.promotion2).performClick();
        // The second promotion row opens the same invite screen with the extra "type" set to
        // "try".
        assertEquals("try", follow(settings, InviteActivity.class).getIntent().getStringExtra("type"));

        settings.findViewById(R.id.vip).performClick();
        PayVipActivity pay = follow(settings, PayVipActivity.class);
        TextView agreement = pay.findViewById(R.id.agreement);
        // The agreement text holds clickable spans. Calling the first span's onClick, as a tap on
        // it would, must start ServiceAgreementActivity.
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        links[0].onClick(agreement);
        follow(pay, ServiceAgreementActivity.class);
    }
}
