// Stand-in for AndroidX AppCompat's AppCompatActivity (AAR-only library): a plain Activity base.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
