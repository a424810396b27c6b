package com.norrolio.l4_clean.model.bean;

/**
 * Totals over the claimed vehicles: amount in yuan and riding time in seconds.
 */
public class TolClaim {
    private String totalamount;
    private String totaltime;

    public String getTotalamount() {
        return totalamount;
    }

    public String getTotaltime() {
        return totaltime;
    }
}
