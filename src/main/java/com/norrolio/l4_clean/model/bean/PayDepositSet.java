package com.norrolio.l4_clean.model.bean;

import java.util.List;

/**
 * The deposit's amount, its description and the payment methods offered.
 */
public class PayDepositSet {
    private String amount;
    private String deposit_desc;
    private List<PayWay> payment_method;

    public String getAmount() {
        return amount;
    }

    public String getDeposit_desc() {
        return deposit_desc;
    }

    public List<PayWay> getPayment_method() {
        return payment_method;
    }
}
