package com.norrolio.l4_clean.model.bean;

/**
 * A help item shown to guests in the user center.
 */
public class UserNotLoginHelp {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
