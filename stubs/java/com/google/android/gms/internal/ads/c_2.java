// Stand-in for a Mobile Ads SDK internal string helper (obfuscated c): joins three strings.
package com.google.android.gms.internal.ads;

public final class c_2 {
    public static String b(String first, String second, String third) {
        return first + second + third;
    }
}
