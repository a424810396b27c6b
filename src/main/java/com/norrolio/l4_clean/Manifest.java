/*
 * Holds the custom JPush message permission name as a string constant.
 */
package com.norrolio.l4_clean;

public final class Manifest {
    public static final class permission {
        /**
         * 自定义权限
         */
        public static final String JPUSH_MESSAGE = "com.tuoyan.wuerbike.permission.JPUSH_MESSAGE";
    }
}
