// Stand-in for Firebase (AAR-only, no Maven jar): a listener of analytics events by name (b).
package r7;

import android.os.Bundle;

public interface b_2 {
    void a(Bundle params, String name);
}
