// Stand-in for the base library's string helper (not the original; mainland China mobile number check only).
package com.norrolio.arad.utils;

public class StringUtils {
    public static boolean isPhoneFormat(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
