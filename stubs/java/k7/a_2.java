// Stand-in for Firebase (AAR-only, no Maven jar): the analytics connector (a) and its listener (a.a) of analytics messages.
package k7;

import android.os.Bundle;

public interface a_2 {
    interface a_3 {
        void a(int id, Bundle extras);
    }
}
