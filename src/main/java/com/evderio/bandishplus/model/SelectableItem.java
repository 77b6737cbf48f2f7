package com.evderio.bandishplus.model;

public final class SelectableItem {
    private boolean checkbox, checked;
    private String extra, title, subtitle, id;

    public SelectableItem(String str, String str2) {
        this(str, str2, null, null, false, false);
    }

    public SelectableItem(String str, String str2, String str3) {
        this(str, str2, str3, null, false, false);
    }

    public SelectableItem(String str, String str2, String str3, String str4, boolean z, boolean z2) {
        id = str;
        title = str2;
        subtitle = str3;
        extra = str4;
        checkbox = z;
        checked = z2;
    }

    public final String getExtra() {
        return extra;
    }

    public final String getId() {
        return id;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean isCheckbox() {
        return checkbox;
    }

    public final boolean isChecked() {
        return checked;
    }
}
