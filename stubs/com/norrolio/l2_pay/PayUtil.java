// Stand-in for the payment SDK (not the original; no payment service exists, so every payment
// answers unpaid: callBack.onError(type, -1) on the main thread). answerPaid(true) is for tests
// only: it makes the next payments answer onSuccess(type) instead.
package com.norrolio.l2_pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelpay.PayReq;

public class PayUtil {
    private static String wxAppId;
    private static boolean paid;

    public static void answerPaid(boolean answerPaid) {
        paid = answerPaid;
    }

    public static void initWx(String appId) {
        wxAppId = appId;
    }

    public static void pay(Activity activity, PayType type, String signInfo, PayResultCallBack callBack) {
        answer(type, callBack);
    }

    public static void wxPay(Activity activity, PayReq req, PayResultCallBack callBack) {
        answer(PayType.WECHAT, callBack);
    }

    private static void answer(final PayType type, final PayResultCallBack callBack) {
        final boolean success = paid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callBack.onSuccess(type);
                } else {
                    callBack.onError(type, -1);
                }
            }
        });
    }
}
