package com.obrorix.torderex.model;

import d.e.e.z.b_2;

import java.util.List;

/**
 * Response wrapper; each field is bound to the JSON key named in its annotation.
 */
public class DripEffectModel {
    @b_2("success")
    private boolean success;

    @b_2("message")
    private String message;

    @b_2("data")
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
