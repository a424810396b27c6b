// Stand-in for the payment module's result callback (not the original; there is no payment service here).
package com.norrolio.l2_pay;

public interface PayResultCallBack {
    void onSuccess(PayType type);

    void onDealing(PayType type);

    void onError(PayType type, int errorCode);

    void onCancel(PayType type);
}
