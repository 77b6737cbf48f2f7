// Stand-in for Google Play services base (AAR-only, no Maven jar): the API exception maker (b).
package a5;

import com.google.android.gms.common.api.Status;

public final class b_2 {
    public static y4.b_2 d(Status status) {
        return new y4.b_2(status);
    }
}
