// Stand-in for the Material Dialogs library's MaterialDialog (AAR-only library): a Dialog with title, content, single-choice list, progress bar and buttons.
package b2;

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

import app.dialog.ProgressUpdate;

import java.text.NumberFormat;

public class h_2 extends Dialog {

    // Told when an item of the single-choice list is chosen
    public interface c_2 {
        void a();
    }

    // Told when a button is pressed
    public interface d_2 {
        void a(h_2 dialog);
    }

    public final a_2 x;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ProgressBar progressBar;
    // Percentage of the progress, shown when the builder has a number format
    public TextView progressPercent;
    // "progress/max", shown when the builder asks for it
    public TextView progressMinMax;

    public h_2(a_2 builder) {
        super(builder.context);
        x = builder;
        Context context = builder.context;
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);

        if (builder.b != null) {
            TextView title = new TextView(context);
            title.setId(android.R.id.title);
            title.setText(builder.b);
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
            if (builder.A >= 0 && builder.A < builder.items.length) {
                choices.check(builder.A + 1);
            }
            choices.setOnCheckedChangeListener((group, checkedId) -> {
                builder.A = checkedId - 1;
                if (builder.w != null) {
                    builder.w.a();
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
                progressBar.setMax(builder.max);
                progressBar.setProgress(builder.progress);
                root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                LinearLayout labels = new LinearLayout(context);
                if (builder.N != null) {
                    progressPercent = new TextView(context);
                    labels.addView(progressPercent, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                }
                if (builder.J) {
                    progressMinMax = new TextView(context);
                    progressMinMax.setGravity(Gravity.END);
                    labels.addView(progressMinMax, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                }
                root.addView(labels);
                new ProgressUpdate(this).run();
            }
        }
        if (builder.m != null || builder.negative != null) {
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            if (builder.negative != null) {
                buttons.addView(button(context, android.R.id.button2, builder.negative, builder.v));
            }
            if (builder.m != null) {
                buttons.addView(button(context, android.R.id.button1, builder.m, builder.u));
            }
            root.addView(buttons);
        }

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        setCancelable(builder.y);
        setCanceledOnTouchOutside(builder.z_3);
    }

    private Button button(Context context, int id, CharSequence text, d_2 callback) {
        Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(view -> {
            if (callback != null) {
                callback.a(this);
            }
            dismiss();
        });
        return button;
    }

    public static class a_2 {
        public final Context context;
        // Title
        public CharSequence b;
        CharSequence content;
        CharSequence[] items;
        // Text of the positive button
        public CharSequence m;
        CharSequence negative;
        // Positive and negative button callbacks
        public d_2 u;
        public d_2 v;
        // Single-choice callback and the chosen index (-1: none)
        public c_2 w;
        public int A = -1;
        // Cancelable, and cancelled by a touch outside
        public boolean y = true;
        public boolean z_3 = true;
        // Shows "progress/max" under a determinate bar
        public boolean J;
        // Format of the percentage under a determinate bar, none when null
        public NumberFormat N;
        // Below -2: no progress bar; -2: indeterminate; 0 and up: the determinate bar's progress
        public int progress = -3;
        int max = 100;

        public a_2(Context context) {
            this.context = context;
        }

        // Content text
        public a_2 a(CharSequence content) {
            this.content = content;
            return this;
        }

        // Items of the single-choice list
        public a_2 c(CharSequence... items) {
            this.items = items;
            return this;
        }

        // Negative button text
        public a_2 d(int textRes) {
            negative = context.getText(textRes);
            return this;
        }

        // Positive button text
        public a_2 e(int textRes) {
            m = context.getText(textRes);
            return this;
        }

        // A progress bar going up to max
        public a_2 f(int max, boolean indeterminate) {
            if (indeterminate) {
                progress = -2;
            } else {
                progress = 0;
                this.max = max;
            }
            return this;
        }

        // Builds and shows the dialog
        public h_2 g() {
            h_2 dialog = new h_2(this);
            dialog.show();
            return dialog;
        }
    }
}
