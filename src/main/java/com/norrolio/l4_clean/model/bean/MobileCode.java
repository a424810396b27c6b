package com.norrolio.l4_clean.model.bean;

/**
 * An SMS code request: guid names it at login, where the server checks the code it sent.
 */
public class MobileCode {
    private String guid;

    public String getGuid() {
        return guid;
    }
}
