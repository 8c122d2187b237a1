/*
 * Gson envelope for the story list response: a success flag, an error code and message, and the
 * list of CLBDatum entries. ChoseListBottom shows the data only when success is true. It also
 * stores the whole envelope as JSON and reads it back later.
 */
package com.velvono.tech.PopPark.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CLBNetResult {

    @SerializedName("success")
    private Boolean success;
    @SerializedName("error_code")
    private int errorCode;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<CLBDatum> data = null;

    public CLBNetResult(Boolean success, int errorCode, String message, List<CLBDatum> data) {
        this.success = success;
        this.errorCode = errorCode;
        this.message = message;
        this.data = data;
    }

    public Boolean getSuccess() {
        return success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public List<CLBDatum> getData() {
        return data;
    }
}
