// Stand-in for Google Play services base (AAR-only, no Maven jar): an API exception (b) carrying its status.
package y4;

import com.google.android.gms.common.api.Status;

public class b_2 extends Exception {
    public final Status v;

    public b_2(Status status) {
        super(String.valueOf(status.w));
        this.v = status;
    }
}
