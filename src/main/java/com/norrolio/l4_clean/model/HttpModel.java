package com.norrolio.l4_clean.model;

/**
 * The server's answer envelope: status 1 is success, and data holds the result; any other status
 * is a failure that message explains.
 */
public class HttpModel<T> {
    public static final int SUCCESS = 1;

    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
