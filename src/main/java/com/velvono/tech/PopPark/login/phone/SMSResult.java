package com.velvono.tech.PopPark.login.phone;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the "captcha" request. Only the message is read: it is toasted, or on an error
 * status passed back to sendSMS.
 */
public class SMSResult {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
