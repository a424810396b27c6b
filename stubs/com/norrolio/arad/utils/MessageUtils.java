// Stand-in for the base library's toast helper (not the original; plain android.widget.Toast).
package com.norrolio.arad.utils;

import android.content.Context;
import android.widget.Toast;

public class MessageUtils {
    public static void showShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
