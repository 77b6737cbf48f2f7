package app.ui;

import app.sound.ZipExtractor;

import base.ActivityContext;

/**
 * Receives the end of the sound file extraction for the activity that started it.
 */
public final class ExtractHost implements ZipExtractor.ExtractListener {
    public final ActivityContext activity;

    public ExtractHost(ActivityContext activity) {
        this.activity = activity;
    }
}
