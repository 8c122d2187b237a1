/*
 * Each session value is stored under a fixed key in the app-private "user" preferences file.
 * Strings read "" and ints read 0 when they were never saved, so an unset value cannot be told
 * from an empty or zero one. Setters write with apply(), which updates the in-memory copy at once
 * and saves to disk later. A get right after a set therefore sees the new value.
 */
package com.velvono.tech.PopPark.user;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's session, kept in SharedPreferences so it outlives the process. init must
 * run before getSaveDate; MyAppliction does it first thing.
 */
public class UserSaveDate {

    /**
     * Static and null until init. getSaveDate returns null before init has run, and each new init
     * replaces the instance.
     */
    private static UserSaveDate saveDate;
    private final SharedPreferences preferences;

    private UserSaveDate(Context context) {
        preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        saveDate = new UserSaveDate(context);
    }

    public static UserSaveDate getSaveDate() {
        return saveDate;
    }

    /**
     * A key must always hold the same type. getString on a key that was saved with setInt throws
     * ClassCastException instead of returning "".
     */
    public String getDate(String key) {
        return preferences.getString(key, "");
    }

    public void setDate(String key, String value) {
        // Every setter runs its own edit. Saving several fields one after another is several
        // separate writes, not one atomic change.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * The 0 default means a user id, sex or vip of 0 reads the same as one never saved.
     */
    private int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    private void setInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public String getServiceToken() { return getDate("serviceToken"); }

    public void setServiceToken(String serviceToken) { setDate("serviceToken", serviceToken); }

    public String getNickName() { return getDate("nickName"); }

    public void setNickName(String nickName) { setDate("nickName", nickName); }

    public String getUserIcon() { return getDate("userIcon"); }

    public void setUserIcon(String userIcon) { setDate("userIcon", userIcon); }

    public int getSex() { return getInt("sex"); }

    public void setSex(int sex) { setInt("sex", sex); }

    public int getVip() { return getInt("vip"); }

    public void setVip(int vip) { setInt("vip", vip); }

    public int getUserId() { return getInt("userId"); }

    public void setUserId(int userId) { setInt("userId", userId); }

    public String getUserPhone() { return getDate("userPhone"); }

    public void setUserPhone(String userPhone) { setDate("userPhone", userPhone); }

    public String getVipData() { return getDate("vipData"); }

    public void setVipData(String vipData) { setDate("vipData", vipData); }

    public int getEdgeNumber() { return getInt("edgeNumber"); }

    public void setEdgeNumber(int edgeNumber) { setInt("edgeNumber", edgeNumber); }

    public String getPayVipOrderId() { return getDate("payVipOrderId"); }

    public void setPayVipOrderId(String payVipOrderId) { setDate("payVipOrderId", payVipOrderId); }

    public String getQrcodeString() { return getDate("qrcodeString"); }

    /**
     * The setter is spelled with a capital C, but it writes the same "qrcodeString" key that
     * getQrcodeString reads.
     */
    public void setQrCodeString(String qrcodeString) { setDate("qrcodeString", qrcodeString); }

    public String getRechangeVipDate() { return getDate("rechangeVipDate"); }

    public void setRechangeVipDate(String rechangeVipDate) { setDate("rechangeVipDate", rechangeVipDate); }

    public String getRechangeVipPrice() { return getDate("rechangeVipPrice"); }

    public void setRechangeVipPrice(String rechangeVipPrice) { setDate("rechangeVipPrice", rechangeVipPrice); }

    /** Null until a choice is saved, which HomeActivity reads as "no timer". */
    public String getAutostopSettingString() { return preferences.getString("autostopSettingString", null); }

    /**
     * Goes through setDate. Passing null there removes the key, so the getter returns null again,
     * meaning no timer.
     */
    public void setAutostopSettingString(String autostopSettingString) { setDate("autostopSettingString", autostopSettingString); }
}
