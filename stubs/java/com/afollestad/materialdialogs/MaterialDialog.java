// Stand-in for the Material Dialogs library's MaterialDialog (AAR-only library): a Dialog with title, content, single-choice list, progress bar and buttons.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.NumberFormat;

/**
 * The constructor builds the whole view tree from the builder's fields at once: title, content, a
 * radio list whose choice writes back to selectedIndex, an indeterminate or determinate progress
 * bar with optional labels, and buttons that run their callback and then dismiss. Builder.show
 * constructs the dialog and shows it.
 */
public class MaterialDialog extends Dialog {

    // Told when an item of the single-choice list is chosen
    public interface ListCallbackSingleChoice {
        /**
         * Here onSelection takes no arguments and returns nothing, unlike Material Dialogs, where
         * it receives the dialog, item view, index and text and returns a boolean.
         */
        void onSelection();
    }

    // Told when a button is pressed
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog);
    }

    public final Builder builder;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ProgressBar progressBar;
    // Percentage of the progress, shown when the builder has a number format
    public TextView progressPercent;
    // "progress/max", shown when the builder asks for it
    public TextView progressMinMax;

    public MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        Context context = builder.context;
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);

        if (builder.title != null) {
            TextView title = new TextView(context);
            title.setId(android.R.id.title);
            title.setText(builder.title);
            title.setTextSize(20);
            title.setPadding(0, 0, 0, padding / 2);
            root.addView(title);
        }
        if (builder.content != null) {
            TextView content = new TextView(context);
            content.setId(android.R.id.message);
            content.setText(builder.content);
            root.addView(content);
        }
        if (builder.items != null) {
            RadioGroup choices = new RadioGroup(context);
            for (int i = 0; i < builder.items.length; i++) {
                RadioButton choice = new RadioButton(context);
                choice.setId(i + 1);
                choice.setText(builder.items[i]);
                choices.addView(choice);
            }
            if (builder.selectedIndex >= 0 && builder.selectedIndex < builder.items.length) {
                choices.check(builder.selectedIndex + 1);
            }
            // The callback runs on every change of choice, unlike Material Dialogs, which by
            // default calls it only when the positive button is pressed.
            choices.setOnCheckedChangeListener((group, checkedId) -> {
                builder.selectedIndex = checkedId - 1;
                if (builder.listCallbackSingleChoice != null) {
                    builder.listCallbackSingleChoice.onSelection();
                }
            });
            ScrollView scroll = new ScrollView(context);
            scroll.addView(choices);
            root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        if (builder.progress >= -2) {
            if (builder.progress == -2) {
                progressBar = new ProgressBar(context);
                progressBar.setIndeterminate(true);
                root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 0f));
            } else {
                progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
                progressBar.setMax(builder.progressMax);
                progressBar.setProgress(builder.progress);
                root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                LinearLayout labels = new LinearLayout(context);
                if (builder.progressPercentFormat != null) {
                    progressPercent = new TextView(context);
                    labels.addView(progressPercent, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                }
                if (builder.showMinMax) {
                    progressMinMax = new TextView(context);
                    progressMinMax.setGravity(Gravity.END);
                    labels.addView(progressMinMax, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                }
                root.addView(labels);
                new ProgressUpdate(this).run();
            }
        }
        if (builder.positiveText != null || builder.negativeText != null) {
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            if (builder.negativeText != null) {
                buttons.addView(button(context, android.R.id.button2, builder.negativeText, builder.onNegativeCallback));
            }
            if (builder.positiveText != null) {
                buttons.addView(button(context, android.R.id.button1, builder.positiveText, builder.onPositiveCallback));
            }
            root.addView(buttons);
        }

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    private Button button(Context context, int id, CharSequence text, SingleButtonCallback callback) {
        Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(view -> {
            if (callback != null) {
                callback.onClick(this);
            }
            dismiss();
        });
        return button;
    }

    public static class Builder {
        public final Context context;
        public CharSequence title;
        CharSequence content;
        CharSequence[] items;
        public CharSequence positiveText;
        CharSequence negativeText;
        public SingleButtonCallback onPositiveCallback;
        public SingleButtonCallback onNegativeCallback;
        // Single-choice callback and the chosen index (-1: none)
        public ListCallbackSingleChoice listCallbackSingleChoice;
        public int selectedIndex = -1;
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;
        // Shows "progress/max" under a determinate bar
        public boolean showMinMax;
        // Format of the percentage under a determinate bar, none when null
        public NumberFormat progressPercentFormat;
        // Below -2: no progress bar; -2: indeterminate; 0 and up: the determinate bar's progress
        public int progress = -3;
        int progressMax = 100;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        // Items of the single-choice list
        public Builder items(CharSequence... items) {
            this.items = items;
            return this;
        }

        public Builder negativeText(int textRes) {
            negativeText = context.getText(textRes);
            return this;
        }

        public Builder positiveText(int textRes) {
            positiveText = context.getText(textRes);
            return this;
        }

        // A progress bar going up to max
        public Builder progress(boolean indeterminate, int max) {
            if (indeterminate) {
                progress = -2;
            } else {
                progress = 0;
                progressMax = max;
            }
            return this;
        }

        // Builds and shows the dialog
        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
