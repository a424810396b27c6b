package com.norrolio.l4_clean.util;

public class LoginUtil {

    /**
     * A user is signed in while AppHolder holds one.
     */
    public static boolean isLogin() {
        return AppHolder.getInstance().user != null;
    }
}
