package com.norrolio.l4_clean.model.bean;

/**
 * Addresses of the pages WebActivity shows: terms of service and credit rules.
 */
public class Web {
    private String fwtk;
    private String xygzjx;

    public String getFwtk() {
        return fwtk;
    }

    public String getXygzjx() {
        return xygzjx;
    }
}
