/*
 * Carries a reply with a success flag, a message and a list of strings, and Gson binds each field
 * to the JSON key named in its annotation.
 */
package com.obrorix.torderex.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DripEffectModel {
    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<String> data;

    public boolean isSuccess() {
        return success;
    }
    public String getMessage() {
        return message;
    }

    public List<String> getData() {
        return data;
    }
}
