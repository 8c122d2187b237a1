/*
 * Drives the VIP purchase screens against a test server whose billing never reports an order as
 * paid. signIn stores a token, launches the app and waits for auto-login to save the phone, then
 * clears recorded starts. A purchase then creates an order, and awaitPayRequestForTheOrder checks
 * that the intent sent to WeChat carries it. weChatAnswers feeds WeChat's reply back through
 * WXPayEntryActivity. Each reply checked here, success included, shows a toast and leaves the VIP
 * flag at 0.
 */
package com.velvono.tech.PopPark.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.velvono.tech.PopPark.AppTestBase;
import com.velvono.tech.PopPark.R;
import com.velvono.tech.PopPark.user.UserSaveDate;
import com.velvono.tech.PopPark.vip.finally_vip.PayVipActivity;
import com.velvono.tech.PopPark.vip.rechange_vip.RechargeVipActivity;
import com.velvono.tech.PopPark.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** VIP purchase, recharge VIP, pay VIP with phone; billing answers unpaid. */
public class VipTest extends AppTestBase {

    /** Signs the phone user in through the app's auto-login, which saves the user's data. */
    private static void signIn(String phone) throws Exception {
        // The token must be set before launch, because the auto-login reads it. The wait ends when
        // the saved phone equals the one given.
        UserSaveDate.getSaveDate().setServiceToken(tokenFor(phone));
        launch();
        await(() -> phone.equals(UserSaveDate.getSaveDate().getUserPhone()));
        // Launching records started activities, and clearing them keeps those out of the later
        // checks that read the next started activity.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The pay request WeChat got carries the order the server made. */
    private static void awaitPayRequestForTheOrder() {
        // The order id is saved once the server has answered. The intent that follows must go to
        // the WeChat package and carry "prepay:" plus that id as its package value.
        await(() -> !UserSaveDate.getSaveDate().getPayVipOrderId().isEmpty());
        Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals("prepay:" + UserSaveDate.getSaveDate().getPayVipOrderId(),
                toWeChat.getStringExtra("_wxapi_payreq_packagevalue"));
    }

    /** WeChat answers the pay request as it does, through the app's WXPayEntryActivity. */
    private static void weChatAnswers(Activity app, int errCode) {
        // Builds the reply in the form WeChat sends it: the PayResp with the given error code is
        // written to a bundle, the SDK's token key is added, and MMessageActV2 addresses it to the
        // app's WXPayEntryActivity.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // send only starts an activity. The recorded intent is built into a real
        // WXPayEntryActivity, which must have handled the reply and finished itself during setup.
        Intent fromWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), fromWeChat.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat).setup().get().isFinishing());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void purchaseShowsGoodsPaysThroughWeChatAndHandlesItsAnswers() throws Exception {
        signIn("13800138030");
        ActivityController<PayVipActivity> controller = Robolectric.buildActivity(PayVipActivity.class).setup();
        PayVipActivity pay = controller.get();
        RecyclerView goods = pay.findViewById(R.id.vip_package);
        // The goods list fills after the server answers, with one package here.
        await(() -> goods.getChildCount() == 1);
        assertEquals("年度会员", ((TextView) goods.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("12个月会员", ((TextView) goods.getChildAt(0).findViewById(R.id.date)).getText().toString());
        assertEquals("98.00元", ((TextView) goods.getChildAt(0).findViewById(R.id.price)).getText().toString());
        RecyclerView ways = pay.findViewById(R.id.pay_way);
        assertEquals("微信支付", ((TextView) ways.getChildAt(0).findViewById(R.id.payname)).getText().toString());
        assertEquals("User8030", text(pay, R.id.username));

        // The agreement box gates the pay button: unchecking it disables the button, and checking
        // it again enables the button.
        pay.findViewById(R.id.check).performClick();
        await(() -> !pay.findViewById(R.id.sure).isEnabled());
        pay.findViewById(R.id.check).performClick();
        await(() -> pay.findViewById(R.id.sure).isEnabled());
        installWeChat();
        pay.findViewById(R.id.sure).performClick();
        awaitPayRequestForTheOrder();

        // Even with a success code, billing answers unpaid. The screen shows its failure toast,
        // the VIP flag stays 0, and the screen stays open.
        weChatAnswers(pay, BaseResp.ErrCode.ERR_OK);
        await(() -> "支付失败如果已经付款请致电客服处理".equals(toastText()));
        assertEquals(0, UserSaveDate.getSaveDate().getVip());
        assertFalse(pay.isFinishing());
        // A cancel code gives a different toast.
        weChatAnswers(pay, BaseResp.ErrCode.ERR_USER_CANCEL);
        await(() -> "取消支付将失去享宝乐园的特权哟".equals(toastText()));
        controller.destroy();
    }

    @Test
    public void rechargeShowsGoodsAndPrivilegesAndPayOpensPhonePay() throws Exception {
        signIn("13800138031");
        RechargeVipActivity recharge = Robolectric.buildActivity(RechargeVipActivity.class).setup().get();
        RecyclerView privileges = recharge.findViewById(R.id.privilege_group);
        // Three privilege rows arrive from the server. Each row's second child holds the privilege
        // text, and the second row's text is checked.
        await(() -> privileges.getChildCount() == 3);
        assertEquals("12个月", text(recharge, R.id.currency_date));
        assertEquals("¥98.00", text(recharge, R.id.currency_string));
        assertEquals("无广告", ((TextView) ((ViewGroup) privileges.getChildAt(1)).getChildAt(1)).getText().toString());
        recharge.showGroud(null); // an answer without a role list
        // The adapter ends up with zero items instead of failing.
        assertEquals(0, privileges.getAdapter().getItemCount());
        // The pay button opens the pay_vip PayVipActivity, a different class from the finally_vip
        // one used above.
        recharge.findViewById(R.id.pay).performClick();
        follow(recharge, com.velvono.tech.PopPark.vip.pay_vip.PayVipActivity.class).finish();
    }

    @Test
    public void phonePayAsksForACodeAndSendsTheOrderWithPhoneAndCode() throws Exception {
        String phone = "13800138032";
        signIn(phone);
        ActivityController<com.velvono.tech.PopPark.vip.pay_vip.PayVipActivity> controller = Robolectric.buildActivity(
                com.velvono.tech.PopPark.vip.pay_vip.PayVipActivity.class).setup();
        // Rotated, the old screen leaves the bus, so WeChat's answer is handled once.
        Activity old = controller.get();
        // recreate destroys the first instance and builds a new one, and the old instance must be
        // off the EventBus afterwards.
        controller.recreate();
        assertFalse(EventBus.getDefault().isRegistered(old));
        com.velvono.tech.PopPark.vip.pay_vip.PayVipActivity pay = controller.get();
        TextView sendCode = pay.findViewById(R.id.sendcode_tv);
        // The wait covers the screen's setup. The phone field then shows the signed-in number and
        // cannot be edited.
        await(sendCode::isEnabled);
        assertEquals(phone, text(pay, R.id.phone));
        assertFalse(pay.findViewById(R.id.phone).isEnabled());
        // Sending a code shows the server's toast and starts a 60-second countdown on the button,
        // which stays disabled while it runs. Advancing the main looper by one second moves the
        // countdown from 60 to 59.
        sendCode.performClick();
        await(() -> ("Verification code sent to " + phone).equals(toastText()));
        assertFalse(sendCode.isEnabled());
        assertEquals("60秒", sendCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒", sendCode.getText().toString());

        ((EditText) pay.findViewById(R.id.sms)).setText(server.captchaFor(phone));
        installWeChat();
        pay.findViewById(R.id.pay_vip).performClick();
        awaitPayRequestForTheOrder();
        weChatAnswers(pay, BaseResp.ErrCode.ERR_OK);
        // This screen's failure toast differs from the other pay screen's. The VIP flag stays 0 in
        // both cases.
        await(() -> "支付失败如若已支付请在反馈页面中反馈".equals(toastText()));
        weChatAnswers(pay, BaseResp.ErrCode.ERR_USER_CANCEL);
        await(() -> "取消支付将失去享宝乐园的特权哟".equals(toastText()));
        assertEquals(0, UserSaveDate.getSaveDate().getVip());
        pay.finish();
    }
}
