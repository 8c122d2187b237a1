package com.velvono.tech.PopPark.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.velvono.tech.PopPark.R;
import com.velvono.tech.PopPark.vip.finally_vip.PayVipActivity;

/**
 * 开通会员提示框：非会员点播付费音频时弹出。
 * <p>
 * One dialog is made per adapter and shown again on each paid tap, so callers check isShowing()
 * first. Its button closes the dialog and opens the VIP payment screen, the same screen the
 * settings VIP row opens; tapping outside or pressing back just closes it.
 */
public class VipDL extends Dialog {
    private final Activity activity;

    public VipDL(Activity activity) {
        super(activity);
        this.activity = activity;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_vip);
        Button openVip = findViewById(R.id.dialog_vip_open);
        openVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                activity.startActivity(new Intent(activity, PayVipActivity.class));
            }
        });
    }
}
