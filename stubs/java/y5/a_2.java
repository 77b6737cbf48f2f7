// Stand-in for Google Play services sign-in (AAR-only, no Maven jar): the sign-in client (a).
package y5;

import com.google.android.gms.common.api.Api;

public interface a_2 extends Api.Client {
}
