package com.norrolio.l4_clean.model.bean;

/**
 * A payment method offered for the deposit; payment is "alipay" or "wechat".
 */
public class PayWay {
    private String icon;
    private String name;
    private String payment;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getPayment() {
        return payment;
    }
}
