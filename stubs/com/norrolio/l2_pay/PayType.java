// Stand-in for the payment module's pay type (not the original; there is no payment service here).
package com.norrolio.l2_pay;

public enum PayType {
    ALI, WECHAT
}
