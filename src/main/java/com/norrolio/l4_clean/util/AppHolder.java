package com.norrolio.l4_clean.util;

import com.norrolio.l4_clean.model.bean.User;

/**
 * Holds the signed-in user for every screen; user is null while nobody is signed in.
 */
public class AppHolder {

    private static final AppHolder INSTANCE = new AppHolder();

    public User user;

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
