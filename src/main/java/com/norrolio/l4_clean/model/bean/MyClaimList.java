package com.norrolio.l4_clean.model.bean;

/**
 * A claimed vehicle; verified is "1" once reviewed.
 */
public class MyClaimList {
    private String imei;
    private String verified;

    public String getImei() {
        return imei;
    }

    public String getVerified() {
        return verified;
    }
}
