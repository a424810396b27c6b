package com.norrolio.l4_clean.model.bean;

/**
 * A vehicle that can be claimed; selected is the row's state on screen only.
 */
public class ClaimList {
    private String imei;
    private boolean selected;

    public String getImei() {
        return imei;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
