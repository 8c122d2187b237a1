/*
 * Callback through which phone and code input validity toggle two button colors.
 */
package com.velvono.tech.PopPark.login.phone;

public interface LoginCallback {

    /**
     * 通过输入手机号改变获取验证码的颜色
     * @param canSendCode 手机号是否正确
     */
    void changgeCodeColor(boolean canSendCode);


    /**
     *  通过输入验证码改变登录按钮的颜色
     */
    void changgeLoginColor(boolean canLogin);

}
