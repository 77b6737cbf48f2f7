/*
 * Holds one named item with a checked flag that starts false and changes only through setChecked,
 * while the title is fixed at construction.
 */
package com.evderio.bandishplus.model;

public final class CheckableItem {
    private boolean isChecked;
    private String title;

    public CheckableItem(String name) {
        title = name;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean isChecked() {
        return isChecked;
    }

    public final void setChecked(boolean checked) {
        isChecked = checked;
    }
}
