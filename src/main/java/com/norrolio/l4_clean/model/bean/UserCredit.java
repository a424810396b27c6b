package com.norrolio.l4_clean.model.bean;

/**
 * Last month's credit: dateline in unix seconds and that month's score.
 */
public class UserCredit {
    private String dateline;
    private String last_month_score;

    public String getDateline() {
        return dateline;
    }

    public String getLast_month_score() {
        return last_month_score;
    }
}
