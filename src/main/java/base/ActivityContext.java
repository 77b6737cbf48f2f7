/*
 * onCreate fixes the order that subclasses rely on. The context field and analytics are set first,
 * then the layout from getLayoutId, then the title if getTitleText is non-null, and only then the
 * onSetup hook, so the views exist when onSetup runs. Permission results are checked against
 * permissionMessages, and a refusal shows the mapped string as a long toast. One progress dialog
 * is built lazily and reused by showProgress and hideProgress. The other helpers log analytics
 * events, show dialogs, read the app version, open store or web links, place button icons and
 * empty directories.
 */
package base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.HashMap;

/**
 * Base of every screen: sets the layout and title, and holds the helpers the screens share.
 */
public abstract class ActivityContext extends AppCompatActivity {

    /**
     * Points at this activity once onCreate has run; it is null before then.
     */
    public ActivityContext context;
    public FirebaseAnalytics analytics;
    /**
     * Created on the first showProgress call and kept for reuse; null until then.
     */
    public MaterialDialog progressDialog;
    // Permission request code -> string id of the message shown when the permission is refused
    public final HashMap<Integer, Integer> permissionMessages = new HashMap<>();

    public abstract int getLayoutId();

    public abstract String getTitleText();

    /**
     * Hook that runs last in onCreate, after the layout and title are set; empty by default.
     */
    public void onSetup() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        analytics = FirebaseAnalytics.getInstance(this);
        setContentView(getLayoutId());
        if (getTitleText() != null) {
            setTitle(getTitleText());
        }
        onSetup();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Integer message = permissionMessages.get(requestCode);
        // The message appears only for codes registered in permissionMessages and only when the
        // first result is not granted. An empty result array counts as refused.
        if (message != null && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            showMessage(getString(message));
        }
    }

    public final void logEvent(String name, String value) {
        Bundle bundle = new Bundle();
        // The value travels under the key "value", so logEvent("play", "song1") logs an event
        // named play with value song1.
        bundle.putString("value", value);
        analytics.logEvent(name, bundle);
    }

    public final void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public final void showActionMessage(String message, String action, View.OnClickListener listener) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.content(message);
        builder.positiveText = action;
        builder.onPositiveCallback = new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog) {
                // The listener receives null instead of a view, so listeners must not rely on
                // their argument.
                listener.onClick(null);
            }
        };
        builder.show();
    }

    public final void showProgress() {
        if (progressDialog == null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.content("Please wait ...");
            builder.progress = -2;
            // The user cannot dismiss this dialog, so hideProgress must be called to close it.
            builder.cancelable = false;
            progressDialog = new MaterialDialog(builder);
        }
        progressDialog.show();
    }

    public final void hideProgress() {
        // Does nothing if showProgress was never called or if the dialog is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public final String getAppVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string means the package info could not be found.
            return "";
        }
    }

    public final void openPlayStore(String packageName) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // With no app to handle the market scheme, the store's web page is opened instead.
            openUrl("https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    public final void openUrl(String url) {
        // Throws ActivityNotFoundException if nothing can open the URL, including when called as
        // the store fallback.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    // Gravity.LEFT puts the icon on the left of the text, Gravity.RIGHT on the right
    public static void setButtonIcon(Button button, int gravity, Drawable drawable) {
        if (drawable != null) {
            // Bounds must be set first, because setCompoundDrawables does not size the drawable
            // itself.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        // Any gravity other than LEFT or RIGHT, such as Gravity.TOP, removes both icons.
        button.setCompoundDrawables(gravity == Gravity.LEFT ? drawable : null, null, gravity == Gravity.RIGHT ? drawable : null, null);
    }

    /**
     * Deletes everything inside the directory, depth first, but keeps the directory itself. A
     * missing directory or a failed listing gives null, and then nothing happens.
     */
    public static void clearDirectory(File directory) {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                // Subdirectories are emptied first, because File.delete fails on a directory that
                // is not empty.
                if (file.isDirectory()) {
                    clearDirectory(file);
                }
                // A failed delete leaves the file in place, and the loop moves on to the next
                // entry.
                file.delete();
            }
        }
    }
}
