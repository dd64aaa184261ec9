package com.obrorix.torderex.service;

/**
 * Response wrapper {"success", "message", "data"}; only the payload is read.
 */
public class ResponseData<T> {

    /**
     * Parsed but not read here; a response without a data field leaves getData null.
     */
    public boolean success;
    public String message;
    public T data;

    public T getData() {
        return data;
    }
}
