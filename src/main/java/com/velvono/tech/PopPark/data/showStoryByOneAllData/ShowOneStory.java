/*
 * Response envelope Gson fills for the single-story request: a success flag, an error code, a
 * message and the entry list; NetModule reads the list only when success is true.
 */
package com.velvono.tech.PopPark.data.showStoryByOneAllData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShowOneStory {

    @SerializedName("success")
    private Boolean success;
    @SerializedName("error_code")
    private int errorCode;
    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<Datum> data = null;

    public ShowOneStory(Boolean success, int errorCode, String message, List<Datum> data) {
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

    public List<Datum> getData() {
        return data;
    }

}
