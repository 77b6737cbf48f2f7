/*
 * Holds a titled group of checkable items plus an active flag and an optional subtitle, which
 * starts null and changes only through setSubtitle.
 */
package com.evderio.bandishplus.model;

import java.util.ArrayList;
import java.util.List;

public final class CheckableGroup {
    private boolean isActive;
    private String title, subtitle;
    private List<CheckableItem> valueList;

    /**
     * The untyped list is stored as is, so getValueList hands back this same list and changes made
     * through either reference show in both.
     */
    public CheckableGroup(String name, boolean active, ArrayList values) {
        title = name;
        subtitle = null;
        isActive = active;
        valueList = values;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final String getTitle() {
        return title;
    }

    public final List<CheckableItem> getValueList() {
        return valueList;
    }

    public final boolean isActive() {
        return isActive;
    }

    public final void setActive(boolean active) {
        isActive = active;
    }

    public final void setSubtitle(String text) {
        subtitle = text;
    }
}
