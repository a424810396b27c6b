package com.norrolio.l4_clean.model.bean;

/**
 * An SMS code request: guid names it at login, code is what was sent.
 */
public class MobileCode {
    private String guid;
    private String code;

    public String getGuid() {
        return guid;
    }

    public String getCode() {
        return code;
    }
}
