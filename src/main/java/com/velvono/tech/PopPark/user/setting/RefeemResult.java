package com.velvono.tech.PopPark.user.setting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the "refeemResult" request. SettingModule reads success!!; only true closes the dialog.
 */
public class RefeemResult {

    @SerializedName("success")
    @Expose
    private Boolean success;

    public Boolean getSuccess() {
        return success;
    }
}
