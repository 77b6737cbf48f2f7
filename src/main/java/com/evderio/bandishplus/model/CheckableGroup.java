package com.evderio.bandishplus.model;

import java.util.ArrayList;
import java.util.List;

public final class CheckableGroup {
    private boolean isActive;
    private String title, subtitle;
    private List<CheckableItem> valueList;

    public CheckableGroup(String str, boolean z, ArrayList arrayList) {
        title = str;
        subtitle = null;
        isActive = z;
        valueList = arrayList;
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

    public final void setActive(boolean z) {
        isActive = z;
    }

    public final void setSubtitle(String str) {
        subtitle = str;
    }
}
