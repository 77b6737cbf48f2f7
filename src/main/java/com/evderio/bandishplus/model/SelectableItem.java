/*
 * Holds an id, a title, an optional subtitle and extra text, and flags for whether the item has a
 * checkbox and whether it is checked. Every field is fixed at construction because there are no
 * setters, and the shorter constructors delegate to the six-argument one, passing null for missing
 * text and false for both flags.
 */
package com.evderio.bandishplus.model;

public final class SelectableItem {
    private boolean checkbox, checked;
    private String extra, title, subtitle, id;

    public SelectableItem(String itemId, String titleText) {
        this(itemId, titleText, null, null, false, false);
    }

    public SelectableItem(String itemId, String titleText, String subtitleText) {
        this(itemId, titleText, subtitleText, null, false, false);
    }

    public SelectableItem(String itemId, String titleText, String subtitleText, String extraText, boolean hasCheckbox, boolean isChecked) {
        id = itemId;
        title = titleText;
        subtitle = subtitleText;
        extra = extraText;
        checkbox = hasCheckbox;
        checked = isChecked;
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
