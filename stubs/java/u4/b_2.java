// Stand-in for Google Play services sign-in (AAR-only, no Maven jar): a sign-in result (b): its status and account.
package u4;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class b_2 {
    public final Status v;
    public final GoogleSignInAccount w;

    public b_2(GoogleSignInAccount account, Status status) {
        this.w = account;
        this.v = status;
    }
}
