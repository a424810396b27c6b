/*
 * Holds the signed-in user's profile and credentials as Gson fills them. register_step has both a
 * getter and a setter; truename, idcard, vtruename, deposit and deposit_pay have only setters, and
 * every other field has only a getter, so a held copy can be updated only through those six
 * fields.
 */
package com.norrolio.l4_clean.model.bean;

/**
 * The signed-in user as the server sends it; field names are the JSON names.
 */
public class User {
    /**
     * These two field names match the accessToken and accessSecret headers that APIFactory sends
     * with each request.
     */
    private String accessToken;
    private String accessSecret;
    private String money;
    private String avatar;
    private String score;
    private String unickname;
    private String mobile;
    /**
     * register_step, vtruename and deposit_pay are ints; all other fields are strings, so callers
     * parse any numbers they need from them.
     */
    private int register_step;
    private String total_juli;
    private String total_paitan;
    private String total_haoneng;
    private String status;
    private String truename;
    private String idcard;
    private int vtruename;
    private String deposit;
    private int deposit_pay;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAccessSecret() {
        return accessSecret;
    }

    public String getMoney() {
        return money;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getScore() {
        return score;
    }

    public String getUnickname() {
        return unickname;
    }

    public String getMobile() {
        return mobile;
    }

    public int getRegister_step() {
        return register_step;
    }

    public void setRegister_step(int register_step) {
        this.register_step = register_step;
    }

    public String getTotal_juli() {
        return total_juli;
    }

    public String getTotal_paitan() {
        return total_paitan;
    }

    public String getTotal_haoneng() {
        return total_haoneng;
    }

    public String getStatus() {
        return status;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setVtruename(int vtruename) {
        this.vtruename = vtruename;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public void setDeposit_pay(int deposit_pay) {
        this.deposit_pay = deposit_pay;
    }
}
