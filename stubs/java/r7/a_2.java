// Stand-in for Firebase (AAR-only, no Maven jar): a receiver of analytics bundles (a).
package r7;

import android.os.Bundle;

public interface a_2 {
    void b(Bundle bundle);
}
