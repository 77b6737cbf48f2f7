// Stand-in for Google Play services base (AAR-only, no Maven jar): a handler callback (j).
package w4;

import android.os.Handler;

public interface j_2 extends Handler.Callback {
}
