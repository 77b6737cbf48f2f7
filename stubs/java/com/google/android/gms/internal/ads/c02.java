// Stand-in for a Mobile Ads SDK internal string helper (obfuscated c02): joins two strings.
package com.google.android.gms.internal.ads;

public final class c02 {
    public static String b(String first, String second) {
        return first + second;
    }
}
