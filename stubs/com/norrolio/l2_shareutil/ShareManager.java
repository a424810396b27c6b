// Stand-in for the sign-in/share module's manager (not the original; only keeps the config).
package com.norrolio.l2_shareutil;

public class ShareManager {
    private static ShareConfig config;

    public static void init(ShareConfig shareConfig) {
        config = shareConfig;
    }
}
