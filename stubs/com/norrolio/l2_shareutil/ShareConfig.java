// Stand-in for the sign-in/share module's config (not the original; only keeps the values).
package com.norrolio.l2_shareutil;

public class ShareConfig {
    private String qqId;
    private String wxId;
    private String wxSecret;
    private boolean debug;

    public static ShareConfig instance() {
        return new ShareConfig();
    }

    public ShareConfig qqId(String id) {
        qqId = id;
        return this;
    }

    public ShareConfig wxId(String id) {
        wxId = id;
        return this;
    }

    public ShareConfig wxSecret(String secret) {
        wxSecret = secret;
        return this;
    }

    public ShareConfig debug(boolean isDebug) {
        debug = isDebug;
        return this;
    }
}
