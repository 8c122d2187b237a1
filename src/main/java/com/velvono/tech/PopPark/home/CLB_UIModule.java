/*
 * Supplies the list sheet's bound ui object; its dismiss click handler forwards to
 * PlayerCallBack.choseListDismiss.
 */
package com.velvono.tech.PopPark.home;

import android.view.View;

public class CLB_UIModule {
    private PlayerCallBack playerCallBack;

    public CLB_UIModule(PlayerCallBack playerCallBack) {
        this.playerCallBack = playerCallBack;
    }

    public void dismiss(View view) {
        playerCallBack.choseListDismiss();
    }
}
