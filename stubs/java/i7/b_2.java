// Stand-in for Firebase (AAR-only, no Maven jar): the bundle receiver used before analytics is available (b); drops the bundle.
package i7;

import android.os.Bundle;

public final class b_2 implements r7.a_2 {
    @Override
    public final void b(Bundle bundle) {
    }
}
