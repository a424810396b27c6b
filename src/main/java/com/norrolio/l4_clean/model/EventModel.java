/*
 * Holds three event types; only LoginEvent carries data, the signed-in User, in a final field set
 * at construction.
 */
package com.norrolio.l4_clean.model;

import com.norrolio.l4_clean.model.bean.User;

/**
 * Events posted on Arad.bus.
 */
public class EventModel {

    public static class LoginEvent {
        public final User user;

        public LoginEvent(User user) {
            this.user = user;
        }
    }

    public static class ChangeUserInfoEvent {
    }

    public static class SignOutEvent {
    }
}
